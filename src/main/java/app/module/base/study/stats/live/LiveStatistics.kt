/*
 * Each call sends one live_music event, labelled selected and carrying music_id, through
 * ReportManager.
 */
package app.module.base.study.stats.live

import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** Statistics of the study room's settings. */
object LiveStatistics {
    fun reportMusicSelected(musicId: String) = ReportManager.report(
        EventBuilder.create().setEventId("live_music").setLabel("selected").put("music_id", musicId)
    )
}
