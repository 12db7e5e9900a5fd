package tv.athena.live.component.business.roominfo

import app.roominfo.RoomInfoApiImpl
import tv.athena.live.api.roominfo.RoomInfoApi
import tv.athena.live.framework.component.ComponentContext

/** The room info component of the platform's first version: its view model follows the room's info and seats. */
class RoomInfoComponent : ComponentContext<RoomInfoApi, Unit, RoomInfoViewModel>() {

    override fun createApi(): RoomInfoApi = RoomInfoApiImpl(this)

    override fun createModel() = Unit

    override fun createController() = RoomInfoViewModel()

    override fun onCreate() {
        controller?.onCreate(this)
    }

    override fun onDestroy() {
        controller?.destroy()
    }
}
