package lib.sdk.live.room.component

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.athena.live.base.LiveRoomBzMode

/**
 * Makes the component managers of rooms and activities: each creates the components named in its
 * config when first asked for one of their APIs, and keeps them.
 */
object ComponentManagerFactory {

    private class Manager(val sid: String, val uid: Long?, val names: List<String>, val mode: LiveRoomBzMode) : ComponentProvider {
        private val components by lazy { names.map { Class.forName(it).newInstance() } }

        override fun <T> getComponentApi(api: Class<T>): T? = components.firstOrNull { api.isInstance(it) }?.let(api::cast)
    }

    fun createActivityManager(
        activity: FragmentActivity,
        savedInstanceState: Bundle,
        sid: Long?,
        uid: Long?,
        componentConfigs: List<String>
    ): ComponentProvider = Manager("$sid", uid, componentConfigs, LiveRoomBzMode.NORMAL)

    fun createRoomManagerWithConfig(uid: Long?, config: RoomComponentConfig, mode: LiveRoomBzMode): ComponentProvider =
        Manager(config.sid, uid, config.components, mode)

    fun createRoomManager(sid: String, uid: Long?, componentConfig: List<String>, mode: LiveRoomBzMode): ComponentProvider =
        Manager(sid, uid, componentConfig, mode)
}
