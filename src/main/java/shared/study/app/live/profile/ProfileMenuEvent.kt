package shared.study.app.live.profile

/** Asks the room screen to open the menu of a profile card: report, block or unblock [uid]. */
data class ProfileMenuEvent(val show: Boolean, val uid: Long?, val isBlock: Boolean)
