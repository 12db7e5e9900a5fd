/*
 * Wraps the app's foreground or background state in a SlyMessage so it can be sent on the message
 * bus; equality and hashing depend only on the status.
 */
package tv.athena.live.basesdk.liveroom

import tv.athena.core.sly.SlyMessage

/**
 * @Desc:应用的前后台状态
 */
class ApplicationStatus(val status : Status) : SlyMessage {

    /**
     * 应用的前后台状态
     */
    enum class Status{
        /**
         * 在前台
         */
        ONFOREGROUND,

        /**
         * 在后台
         */
        ONBACKGROUND,
    }

    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }
        if(other is ApplicationStatus){
            if(this.status == other.status){
                return true
            }
        }
        return false
    }

    /**
     * Equal statuses give equal hashes, which matches equals.
     */
    override fun hashCode(): Int {
        return status?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ApplicationStatus(status=$status)"
    }
}
