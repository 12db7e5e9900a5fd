/*
 * Logs the result of a mute request for the user stored on it, under the channel manager's log
 * tag, without logging the error.
 */
package app.channel

import com.syroren.im.Error
import com.syroren.im.HMR
import com.syroren.im.model.id.User
import tv.athena.live.log.LiveLogger

class MuteMemberCallback : HMR.Completion{

    var user : User? = null
    override fun onFailed(error: Error?) {

        LiveLogger.log(ChannelSdkManager.tag, "muteMember failed user = " + user)
    }

    override fun onSuccess() {
        LiveLogger.log(ChannelSdkManager.tag, "muteMember success user = " + user)
    }

}
