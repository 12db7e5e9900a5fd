/*
 * Opens the search screen on any tap and then reports a click event; being a single object, one
 * listener instance is shared by every view that uses it.
 */
package com.solbevio.allstudy.module.home.view

import android.view.View
import com.solbevio.allstudy.module.search.SearchFragment
import com.yy.evnelor.manager.NavManager
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

object SearchClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        NavManager.instance.navigate(SearchFragment::class)
        ReportManager.report(
            EventBuilder.create().eventId("10501")
                .eventType("0001")
        )
    }
}
