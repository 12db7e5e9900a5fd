package tv.athena.service.api

import com.google.protobuf.nano.MessageNano

import tv.athena.service.api.hide.IService

/**
 * 对外的api
 */
object Service {
    /**
     * While this is null, every call below does nothing and its callback never fires, and
     * getConnectStatus reports UNKNOWN.
     */
    var serviceImpl: IService? = null

    /**
     * 绑定
     * @param appId  业务对应的appid
     * @param sCode  业务对应的scode
     * @param callback  成功回调
     */
    @JvmStatic
    fun bind(appId: Long, sCode: Int, tokenProvider: ITokenProvider, callback: IBindCallback) {
        serviceImpl?.bind(appId, sCode, tokenProvider, callback)
    }

    /**
     * 解除绑定     解绑定前，需要先完成反注册
     * @param callback  成功回调
     */
    @JvmStatic
    fun unbind(callback: IUnbindCallback) {
        serviceImpl?.unbind(callback)
    }

    /**
     * Registers the callback that receives onKickOut. Per BINDED, reason 0 comes with the CLOSED
     * state.
     */
    @JvmStatic
    fun setKickByService(callback: IBindCallback) {
        serviceImpl?.setKickByService(callback)
    }

    /**
     * 业务处理
     * @param context  业务的前缀，避免传输并发  建议格式： 10位自增长  + 类似rpc字段格式
     * @param message  交互的数据
     * @param callback  成功回调
     */
    @JvmStatic
    fun <T : MessageNano> send(context: String, serverName: String, funcName: String, message: MessageNano, clientHeader: Map<String, String>, callback: IMessageCallback<T>) {
        // The overload is picked by argument types: MessageNano with IMessageCallback here, and
        // ByteArray with IByteArrayCallback or IDataCallback below. T comes from the callback, not
        // from the message's class.
        serviceImpl?.send(context, serverName, funcName, message, clientHeader, callback)
    }

    /**
     * 业务处理
     * @param context  业务的前缀，避免传输并发  建议格式： 10位自增长  + 类似rpc字段格式
     * @param message  交互的数据
     * @param callback  成功回调
     */
    @JvmStatic
    fun <K : IUnPack> send(context: String, serverName: String, funcName: String, message: ByteArray, clientHeader: Map<String, String>, callback: IByteArrayCallback<K>) {
        serviceImpl?.send(context, serverName, funcName, message, clientHeader, callback)
    }

    /**
     * 业务处理
     * @param context  业务的前缀，避免传输并发  建议格式： 10位自增长  + 类似rpc字段格式
     * @param message  交互的数据
     * @param callback  成功回调
     */
    @JvmStatic
    fun send(context: String, serverName: String, funcName: String, message: ByteArray, protoType: String, tranceid: String, clientHeader: Map<String, String>, callback: IDataCallback) {
        // Only this overload takes protoType and tranceid, and its reply arrives as raw bytes in
        // DataResponse.
        serviceImpl?.send(context, serverName, funcName, message, protoType, tranceid, clientHeader, callback)
    }


    /**
     * 查看连接状态
     */
    @JvmStatic
    fun getConnectStatus(): ConnectStatus {
        // UNKNOWN here means serviceImpl is unset, not a state reported by the connection.
        return serviceImpl?.getConnectStatus() ?: ConnectStatus.UNKNOWN
    }

    //订阅
    @JvmStatic
    fun subscribeBroadcast(groupList: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback) {
        // GroupType compares by groupType and groupId, so repeated pairs in the list are equal.
        serviceImpl?.subscribeBroadcast(groupList, callback)
    }

    //退订
    @JvmStatic
    fun unsubscribeBroadcast(groupList: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback) {
        serviceImpl?.unsubscribeBroadcast(groupList, callback)
    }

    /**
     * 字符串订阅服务器广播
     */
    @JvmStatic
    fun subscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        // Being a Set, the string form already drops duplicate group names.
        serviceImpl?.subscribeStrBroadcast(groupList, callback)
    }

    /**
     * 退取消订阅字符串方式的服务器广播
     */
    @JvmStatic
    fun unSubscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        serviceImpl?.unSubscribeStrBroadcast(groupList, callback)
    }
}
