/*
 * Declares the service channel contract: bind with a type, app id and token provider, then send
 * requests and subscribe or unsubscribe to broadcasts. Broadcasts can be named either by a list of
 * numeric GroupType values or by a set of strings. Every call except getConnectStatus returns its
 * result through the callback passed to it.
 */
package tv.athena.service.api.hide

import com.google.protobuf.nano.MessageNano

import java.util.ArrayList

import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.GroupType
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.IByteArrayCallback
import tv.athena.service.api.IDataCallback
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.IUnPack
import tv.athena.service.api.IUnbindCallback

interface IService {
    fun bind(type: Long, appId: Int, token: ITokenProvider, callback: IBindCallback)

    fun unbind(callback: IUnbindCallback)

    /**
     * The reply is parsed into T, a MessageNano type, and passed to callback.
     */
    fun <T : MessageNano> send(context: String, service: String, func: String, paramData: MessageNano, extraHeaders: Map<String, String>, callback: IMessageCallback<T>)

    /**
     * Raw bytes go out, and the reply reaches unPack typed as K, an IUnPack.
     */
    fun <K : IUnPack> send(context: String, service: String, func: String, paramData: ByteArray, extraHeaders: Map<String, String>, unPack: IByteArrayCallback<K>)

    fun subscribeBroadcast(broadcast: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback)

    fun subscribeStrBroadcast(strBroadcast: Set<String>, callback: ISubscribeGroupTypeCallback)

    fun unsubscribeBroadcast(unsubscribeGroup: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback)

    fun unSubscribeStrBroadcast(unsubscribeGroup: Set<String>, callback: ISubscribeGroupTypeCallback)

    fun getConnectStatus(): ConnectStatus

    /**
     * This overload takes its own token and uid strings on each call and answers through
     * IDataCallback with no typed parsing.
     */
    fun send(context: String, service: String, func: String, paramData: ByteArray, token: String, uid: String, extraHeaders: Map<String, String>, callback: IDataCallback)

    fun setKickByService(callback: IBindCallback)
}
