/*
 * Wires the chat room into the component framework: it creates the API, model and controller,
 * binds the API back to this component once all components are ready, and starts or releases the
 * controller with the component's lifecycle.
 */
package tv.athena.live.component.business.chatroom

import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.framework.component.ComponentContext

class ChatRoomComponent: ComponentContext<ChatRoomApi, ChatRoomModel, ChatRoomController>() {

    private var chatRoomApi: ChatRoomApi? = null

    override fun onAllComponentsReady() {
        (chatRoomApi as ChatRoomImpl).bind(this)
    }

    override fun onCreate() {
        this.controller?.start(mComponentContext)
    }

    override fun onDestroy() {
        this.controller?.release()
    }

    override fun createApi(): ChatRoomApi {
        return ChatRoomImpl().also {
            this.chatRoomApi = it
        }
    }

    override fun createModel(): ChatRoomModel {
        return ChatRoomModel().apply {
            attach(mComponentContext)
        }
    }

    override fun createController(): ChatRoomController {
        return ChatRoomController()
    }
}
