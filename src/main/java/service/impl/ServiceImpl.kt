/*
 * Wraps one SDK channel, created in start, and exposes bind, RPC sends and broadcast
 * subscriptions, turning each SDK callback into the caller's callback type. start must run first:
 * until channel is set, every operation's call on channel is skipped and no callback fires. start
 * registers the listener objects for unicast, broadcast, status and packet errors, installs a
 * metrics bridge, and applies default headers and route args. Each send traces the request under a
 * time-based key plus a second key around unpacking, and finishes both with "0", "UnPackFail" or
 * "RpcFail". ChannelStatusListener writes connectStatus through setConnectStatus.
 */
package service.impl

import android.os.Bundle
import lib.base.util.AppContext
import base.util.stat.MetricsReporter
import base.util.trace.RequestTracer
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.yy.platform.baseservice.IChannel
import com.yy.platform.baseservice.IChannelListener
import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.YYServiceCore
import com.yy.platform.baseservice.profile.ChannelProfile
import com.yy.platform.baseservice.profile.ServiceProfileFactory
import com.yy.platform.baseservice.task.BindTask
import com.yy.platform.baseservice.task.BroadSubOrUnSubTask
import com.yy.platform.baseservice.task.BroadSubOrUnSubTaskV2
import com.yy.platform.baseservice.task.RPCTask
import com.yy.platform.baseservice.task.UnBindTask
import com.yy.platform.baseservice.utils.UserGroupType
import com.yy.platform.baseservice.utils.UserGroupTypeString
import service.impl.log.ServiceLogProfile
import tv.athena.klog.api.KLog
import tv.athena.service.api.BindResponse
import tv.athena.service.api.ByteArrayResponse
import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.DataResponse
import tv.athena.service.api.GroupType
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.IByteArrayCallback
import tv.athena.service.api.IByteArrayCusRetryCallback
import tv.athena.service.api.IDataCallback
import tv.athena.service.api.IDataCusRetryCallback
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.IMessageCusRetryCallback
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.IUnPack
import tv.athena.service.api.IUnbindCallback
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.Service
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.hide.IService

object ServiceImpl : IService {

    /**
     * Null until start assigns it; every method reaches it through ?., so a call made earlier is
     * dropped without invoking its callback.
     */
    private var channel: IChannel? = null
    /**
     * Starts as UNKNOWN and changes only through setConnectStatus.
     */
    private var connectStatus: ConnectStatus = ConnectStatus.UNKNOWN
    /**
     * start overwrites this default. The metrics bridge sends a second copy of each report here
     * only while it is above 0, and ReportPktApiListener reports under it.
     */
    internal var hiidoAppId: Int = 50230
    /**
     * App id used for RequestTracer spans and for the counts posted by the listener objects; no
     * method here changes it.
     */
    internal var appKey: Int = 50230

    /**
     * Held as fields so the same instances are passed to both unregister and register, which lets
     * the register methods be called more than once.
     */
    private val unicastListener: IChannelListener.IServiceUnicastNotify = UnicastListener
    private val strGroupBroadcastListener: IChannelListener.IServiceStrGroupBroadcastNotify = StrGroupBroadcastListener
    private val broadcastListener: IChannelListener.IServiceBroadcastNotify = BroadcastListener
    private val reportPktApi: IChannelListener.IReportPktApi = ReportPktApiListener

    /**
     * The wrapper converts the caller's string token to UTF-8 bytes each time the SDK asks for
     * one. Response fields the SDK leaves null become "", -1 or an empty map.
     */
    override fun bind(uid: Long, type: Int, tokenProvider: ITokenProvider, callback: IBindCallback) {
        channel?.bind(uid, type, object : IChannelListener.ITokenProvider {
            override fun getToken(uid: Long): ByteArray {
                return tokenProvider.getToken(uid).toByteArray(charset("utf-8"))
            }
        }, object : IRPCChannel.RPCCallback<BindTask.ResponseParam> {
            override fun onSuccess(requestId: Int, param: BindTask.ResponseParam?) {
                // The kick-out listener is installed before the caller hears of success, so a
                // force-out that follows the bind already has a target.
                setKickByService(callback)
                callback.onBindSuccess(
                    BindResponse(
                        param?.mContext ?: "", param?.mResCode ?: -1,
                        param?.mResMsg ?: "", param?.mServerHeaders ?: mapOf()
                    )
                )
            }

            override fun onFail(requestId: Int, sdkCode: Int, srvResCode: Int, e: Exception?) {
                KLog.e(
                    "ServiceImpl",
                    "bind fail requestId: $requestId, sdkcode: $sdkCode, srvResCode:$srvResCode",
                    e
                )
                // The third code is 0 for SDK failures; the message is empty when no exception is
                // given.
                callback.onBindFail(ServiceFailResult(sdkCode, srvResCode, 0, e?.message?:"", requestId), e)
            }
        })
    }

    override fun getConnectStatus(): ConnectStatus {
        return connectStatus
    }

    /**
     * Serializes the protobuf message, tags it "protobuf" and passes the callback's retry Bundle.
     * The trace key joins the send time and names: a send at millisecond 1000 to server "s",
     * function "f" gets key "1000_s_f" under span name "s_f".
     */
    override fun <T : MessageNano> send(
        context: String, serverName: String, funcName: String, message: MessageNano, clientHeader: Map<String, String>,
        callback: IMessageCallback<T>
    ) {
        val key = "${System.currentTimeMillis()}_${serverName}_$funcName"
        RequestTracer.start(appKey, "${serverName}_$funcName", key)
        channel?.rpcCall(RPCTask.RequestParam(
            context, serverName, funcName, MessageNano.toByteArray(message),
            "protobuf", null, clientHeader, null
        ), retryBundle(callback), object : IRPCChannel.RPCCallback<RPCTask.ResponseParam> {

            override fun onSuccess(requestId: Int, param: RPCTask.ResponseParam?) {
                // A new key for the unpack span, which is named "<server>_<func>_Ath_UnPack".
                val unpackKey = "${System.currentTimeMillis()}_${serverName}_${funcName}"
                try {
                    RequestTracer.start(appKey, "${serverName}_${funcName}${"_Ath_UnPack"}", unpackKey)
                    // callback.get() supplies an empty instance for mergeFrom to fill; null
                    // response data is parsed as zero bytes, which leaves the message at its
                    // defaults.
                    val msg = MessageNano.mergeFrom(callback.get(), param?.mResponseData?: ByteArray(0))
                    callback.onMessageSuccess(
                        MessageResponse(
                            param?.mBusinessContext ?: "", param?.mResCode ?: -1,
                            param?.mResMsg ?: "", param?.mServerName ?: "", param?.mFuncName ?: "",
                            msg, param?.mServerHeaders ?: mapOf()
                        )
                    )
                    // Both spans are finished with "0" only after the success callback returns.
                    RequestTracer.finish(appKey, unpackKey, "0")
                    RequestTracer.finish(appKey, key, "0")
                } catch (e: InvalidProtocolBufferNanoException) {
                    // Only InvalidProtocolBufferNanoException is caught here; other exceptions are
                    // not handled in this block.
                    KLog.e("ServiceImpl", "unpack fail", e)
                    RequestTracer.finish(appKey, unpackKey, "UnPackFail")
                    RequestTracer.finish(appKey, key, "UnPackFail")
                    // SDK and server codes are 0 and the arch code is ARCH_PARSE_ERROR; the text
                    // includes the request message, not the response.
                    callback.onMessageFail(ServiceFailResult(0,0,ServiceFailResult.Code.ARCH_PARSE_ERROR, "Parse message fail.msg: $message", requestId), e)
                }
            }

            override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, e: Exception?) {
                KLog.e("ServiceImpl","requestId: $requestId, resultCode: $resultCode srvResCode:$srvResCode", e)
                // Only the outer span is finished, because the unpack span is never started when
                // the RPC itself fails.
                RequestTracer.finish(appKey, key, "RpcFail")
                callback.onMessageFail(ServiceFailResult( resultCode, srvResCode, 0, e?.message?:"", requestId), e)
            }

        })
    }

    /**
     * bind calls this after a successful bind. Force-out notices go to the given callback, with a
     * null message passed as "".
     */
    override fun setKickByService(callback: IBindCallback) {
        channel?.setForceUnBindListener(object : IChannelListener.IForceUnBindNotify {
            override fun onForceOut(uid: Long, code: Int, msg: String?) {
                callback.onKickOut(uid, code, msg ?: "")
            }
        })
    }

    /**
     * Converts the GroupType list to SDK UserGroupType entries. On success the caller gets the
     * context and result code, or "" and -1 when the SDK gives no response.
     */
    override fun subscribeBroadcast(groupList: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback) {
        channel?.subscribeBroadcast(groupList.toUserGroupTypes(), object : IRPCChannel.RPCCallback<BroadSubOrUnSubTask.ResponseParam> {
            override fun onSuccess(requestId: Int, param: BroadSubOrUnSubTask.ResponseParam?) {
                callback.onSuccess(param?.mContext ?: "", param?.mResCode ?: -1)
            }

            override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, e: Exception?) {
                KLog.e("ServiceImpl","subscribeBroadcast fail requestId: $requestId, resultCode: $resultCode， srvResCode：$srvResCode", e)
                callback.onFail(ServiceFailResult(resultCode, srvResCode, 0, e?.message?:"", requestId), e)
            }
        })
    }

    /**
     * Each group string is wrapped as a UserGroupTypeString and the results are collected into a
     * set before subscribing.
     */
    override fun subscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        channel?.subscribeStrBroadcast(groupList.map { UserGroupTypeString(it) }.toSet(), object : IRPCChannel.RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> {
            override fun onSuccess(requestId: Int, param: BroadSubOrUnSubTaskV2.ResponseParam?) {
                callback.onSuccess(param?.mContext ?: "", param?.mResCode ?: -1)
            }

            override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, e: Exception?) {
                KLog.e("ServiceImpl","subscribeStrBroadcast fail requestId: $requestId, resultCode: $resultCode， srvResCode：$srvResCode", e)
                callback.onFail(ServiceFailResult(resultCode, srvResCode, 0, e?.message?:"", requestId), e)
            }
        })
    }

    /**
     * Mirror of subscribeStrBroadcast, using the same wrapping and the same callback mapping.
     */
    override fun unSubscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        channel?.unSubscribeStrBroadcast(groupList.map { UserGroupTypeString(it) }.toSet(), object : IRPCChannel.RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> {
            override fun onSuccess(requestId: Int, param: BroadSubOrUnSubTaskV2.ResponseParam?) {
                callback.onSuccess(param?.mContext ?: "", param?.mResCode ?: -1)
            }

            override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, e: Exception?) {
                KLog.e("ServiceImpl","unSubscribeStrBroadcast fail requestId: $requestId, resultCode: $resultCode， srvResCode：$srvResCode", e)
                callback.onFail(ServiceFailResult(resultCode, srvResCode, 0, e?.message?:"", requestId), e)
            }
        })
    }

    /**
     * Both outcomes are reported through the unbind callback's onBindSuccess and onBindFail. A
     * null response gives "", -1 and "".
     */
    override fun unbind(callback: IUnbindCallback) {
        channel?.unBind(object : IRPCChannel.RPCCallback<UnBindTask.ResponseParam> {
            override fun onSuccess(requestId: Int, param: UnBindTask.ResponseParam?) {
                callback.onBindSuccess(param?.mContext ?: "", param?.mResCode ?: -1, param?.mResMsg ?: "")
            }

            override fun onFail(requestId: Int, sdkCode: Int, srvResCode: Int, e: Exception?) {
                KLog.e("ServiceImpl","unbind fail requestId: $requestId, sdkcode: $sdkCode, srvResCode:$srvResCode", e)
                callback.onBindFail(ServiceFailResult(sdkCode, srvResCode, 0, e?.message?:"", requestId), e)
            }

        })
    }

    /**
     * Mirror of subscribeBroadcast, using the same GroupType conversion.
     */
    override fun unsubscribeBroadcast(groupList: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback) {
        channel?.unSubscribeBroadcast(groupList.toUserGroupTypes(), object : IRPCChannel.RPCCallback<BroadSubOrUnSubTask.ResponseParam> {
            override fun onSuccess(requestId: Int, param: BroadSubOrUnSubTask.ResponseParam?) {
                callback.onSuccess(param?.mContext ?: "", param?.mResCode ?: -1)
            }

            override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, e: Exception?) {
                KLog.e("ServiceImpl","unsubscribeBroadcast fail requestId: $requestId, resultCode: $resultCode， srvResCode：$srvResCode", e)
                callback.onFail(ServiceFailResult(resultCode, srvResCode, 0, e?.message?:"", requestId), e)
            }
        })
    }

    /**
     * Only stores the value; ChannelStatusListener compares against it first and posts the change
     * event itself.
     */
    fun setConnectStatus(status: ConnectStatus) {
        this.connectStatus = status
    }

    /**
     * Removing before adding keeps repeated calls from leaving the same instance registered twice.
     */
    fun registerUnicast() {
        KLog.i("ServiceImpl", "registerUnicast")
        channel?.unregistUnicastListener(unicastListener)
        channel?.registUnicastListener(unicastListener)
    }
    /**
     * 先注销再重新注册普通广播与字符串组广播监听
     */
    fun registerBroadcast() {
        KLog.i("ServiceImpl", "registerBroadcast")
        channel?.unregistBroadcastListener(broadcastListener)
        channel?.unregistBroadcastListener(strGroupBroadcastListener)
        channel?.registBroadcastListener(broadcastListener)
        channel?.registBroadcastListener(strGroupBroadcastListener)
    }

    /**
     * Gives the channel the ReportPktApiListener instance so packet errors are reported under
     * hiidoAppId.
     */
    fun registerReportPktApi() {
        channel?.setReportPktApi(reportPktApi)
    }

    /**
     * Sets Service.serviceImpl to this object, stores hiidoAppId, then creates the channel. The
     * channel must be assigned before the register calls below, because each of them goes through
     * channel?. and would do nothing while it is null.
     */
    fun start(appId: Long, areaCode: String, serverIp: String, servicePort: Int, headers: Map<String, String>
              , routeArgs: Map<String, String>, hiidoAppId: Int) {
        Service.serviceImpl = this
        this.hiidoAppId = hiidoAppId
        KLog.i("ServiceImpl", "Sevice start")
        channel = YYServiceCore.init(
            AppContext.getContext(), appId, areaCode,
            object : ServiceProfileFactory {

                override fun channelProfile(): ChannelProfile? {
                    // A non-empty serverIp yields a profile fixed to that address and port;
                    // otherwise null is returned and the SDK picks the endpoint.
                    if (serverIp.isNotEmpty()) {
                        return object : ChannelProfile() {
                            override fun ipAddress(): String {
                                return serverIp
                            }

                            override fun ipPort(): Int {
                                return servicePort
                            }
                        }
                    }
                    return null
                }

                override fun logProfile(): ServiceLogProfile {
                    return ServiceLogProfile()
                }
            },
            ChannelStatusListener
        )

        // Listeners are registered right after init, so unicasts and broadcasts from the new
        // channel reach the event bus.
        registerUnicast()
        registerBroadcast()

        // 上报到 SDK 给出的 appKey，配置了 hiidoAppId 时再额外上报一份
        channel?.setHiidoMetricsApi("", object : IChannelListener.IServiceHiidoMetricsStatisApi {
            override fun reportCount(appKey: Int, uri: String, countName: String, count: Long) {
                MetricsReporter.reportCount(appKey, uri, countName, count)
                // Example: with SDK appKey 100 and hiidoAppId 50230, the count is recorded under
                // both ids. With hiidoAppId 0, it is recorded only under 100. If the two ids are
                // equal, the same count is recorded twice.
                if (ServiceImpl.hiidoAppId > 0) {
                    MetricsReporter.reportCount(ServiceImpl.hiidoAppId, uri, countName, count)
                }
            }

            override fun reportReturnCode(appKey: Int, uri: String, count: Long, code: String) {
                MetricsReporter.reportReturnCode(appKey, uri, count, code)
                if (ServiceImpl.hiidoAppId > 0) {
                    MetricsReporter.reportReturnCode(ServiceImpl.hiidoAppId, uri, count, code)
                }
            }

            override fun reportStatisticContentTemporary(
                categoryName: String?,
                countMap: Map<String, Int>?,
                totalMap: Map<String, Long>?,
                metricMap: Map<String, String>?
            ) {
                // Copies countMap into a new mutable map, or leaves it empty when countMap is
                // null. Null totals and metrics become empty maps.
                val tmpMap: MutableMap<String, Int> = mutableMapOf()
                countMap?.entries?.forEach {
                    tmpMap[it.key] = it.value
                }
                // This first report takes no app id, unlike the other bridge methods; only the
                // second copy names hiidoAppId.
                MetricsReporter.reportStatisticContent(
                    categoryName ?: "",
                    tmpMap,
                    totalMap ?: mapOf(),
                    metricMap ?: mapOf()
                )
                if (ServiceImpl.hiidoAppId > 0) {
                    MetricsReporter.reportStatisticContent(
                        ServiceImpl.hiidoAppId,
                        categoryName ?: "",
                        tmpMap,
                        totalMap ?: mapOf(),
                        metricMap ?: mapOf()
                    )
                }
            }

            // Overload carrying a dim value, with the same two-id pattern.
            override fun reportCount(appKey: Int, uri: String, countName: String, count: Long, dim: Int) {
                MetricsReporter.reportCount(appKey, uri, countName, count, dim)
                if (ServiceImpl.hiidoAppId > 0) {
                    MetricsReporter.reportCount(ServiceImpl.hiidoAppId, uri, countName, count, dim)
                }
            }
        })
        registerReportPktApi()

        // Empty maps are skipped, so no defaults are set on the channel.
        if (headers.isNotEmpty()) {
            channel?.setDefaultHeaders(headers)
        }

        if (routeArgs.isNotEmpty()) {
            channel?.setDefaultRouteArgs(routeArgs)
        }

    }

    /**
     * Sends caller-encoded bytes with an empty proto type. The response is decoded by the
     * callback's own IUnPack object, whose unPack returns false on failure.
     */
    override fun <K : IUnPack> send(
        context: String,
        serverName: String,
        funcName: String,
        message: ByteArray,
        clientHeader: Map<String, String>,
        callback: IByteArrayCallback<K>
    ) {
        val key = "${System.currentTimeMillis()}_${serverName}_$funcName"
        RequestTracer.start(appKey, "${serverName}_$funcName", key)
        channel?.rpcCall(RPCTask.RequestParam(
            context,
            serverName,
            funcName,
            message,
            "",
            null,
            clientHeader,
            null
        ), retryBundle(callback), object : IRPCChannel.RPCCallback<RPCTask.ResponseParam> {
            override fun onSuccess(requestId: Int, param: RPCTask.ResponseParam?) {
                val unpackKey = "${System.currentTimeMillis()}_${serverName}_${funcName}"
                try {
                    RequestTracer.start(appKey, "${serverName}_${funcName}${"_Ath_UnPack"}", unpackKey)
                    val msg = callback.get()
                    // A false result is treated like a parse error: both spans end with
                    // "UnPackFail" and the caller gets ARCH_PARSE_ERROR with a plain Exception.
                    if (!msg.unPack(param?.mResponseData?: ByteArray(0))) {
                        RequestTracer.finish(appKey, unpackKey, "UnPackFail")
                        RequestTracer.finish(appKey, key, "UnPackFail")
                        callback.onMessageFail(ServiceFailResult(0, 0,
                            ServiceFailResult.Code.ARCH_PARSE_ERROR, "Parse message fail.msg: $message", requestId), Exception("parse result is false."))
                    } else {
                        callback.onMessageSuccess(
                            ByteArrayResponse(
                                param?.mBusinessContext ?: "", param?.mResCode ?: -1,
                                param?.mResMsg ?: "", param?.mServerName ?: "", param?.mFuncName ?: "",
                                msg, param?.mServerHeaders ?: mapOf()
                            )
                        )
                        RequestTracer.finish(appKey, unpackKey, "0")
                        RequestTracer.finish(appKey, key, "0")
                    }
                } catch (e: Exception) {
                    KLog.e("ServiceImpl", "unpack fail", e)
                    RequestTracer.finish(appKey, unpackKey, "UnPackFail")
                    RequestTracer.finish(appKey, key, "UnPackFail")
                    callback.onMessageFail(
                        ServiceFailResult(0,0, ServiceFailResult.Code.ARCH_PARSE_ERROR, "Parse message fail.msg: $message", requestId), e
                    )
                }
            }

            override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, e: java.lang.Exception?) {
                KLog.e(
                    "ServiceImpl",
                    "requestId: $requestId, resultCode: $resultCode srvResCode: $srvResCode",
                    e
                )
                // Only the outer span ends here, because unpacking never started.
                RequestTracer.finish(appKey, key, "RpcFail")
                callback.onMessageFail(ServiceFailResult(resultCode, srvResCode, 0, e?.message?:"", requestId),e)
            }
        })
    }

    /**
     * Sends raw bytes with the caller's proto type and trace id; the response bytes are handed
     * back without decoding. The unpack span therefore only covers building the DataResponse and
     * delivering it.
     */
    override fun send(
        context: String,
        serverName: String,
        funcName: String,
        message: ByteArray,
        protoType: String,
        tranceid: String,
        clientHeader: Map<String, String>,
        callback: IDataCallback
    ) {
        val key = "${System.currentTimeMillis()}_${serverName}_$funcName"
        RequestTracer.start(appKey, "${serverName}_$funcName", key)
        // This is the only send that passes a trace id; the other two pass null in the last slot.
        channel?.rpcCall(RPCTask.RequestParam(
            context, serverName, funcName, message, protoType,
            null, clientHeader, tranceid
        ), retryBundle(callback), object : IRPCChannel.RPCCallback<RPCTask.ResponseParam> {

            override fun onSuccess(requestId: Int, param: RPCTask.ResponseParam?) {
                val unpackKey = "${System.currentTimeMillis()}_${serverName}_${funcName}"
                try {
                    RequestTracer.start(appKey, "${serverName}_${funcName}${"_Ath_UnPack"}", unpackKey)
                    // Response bytes, proto type and trace id are passed through as-is, with null
                    // replaced by an empty array or "".
                    callback.onMessageSuccess(
                        DataResponse(
                            param?.mBusinessContext ?: "", param?.mResCode ?: -1,
                            param?.mResMsg ?: "", param?.mServerName ?: "", param?.mFuncName ?: "",
                            param?.mResponseData ?: ByteArray(0),
                            param?.mProtoType ?: "", param?.mTraceId ?: "",
                            param?.mServerHeaders ?: mapOf()
                        )
                    )
                    RequestTracer.finish(appKey, unpackKey, "0")
                    RequestTracer.finish(appKey, key, "0")
                } catch (e: InvalidProtocolBufferNanoException) {
                    KLog.e("ServiceImpl", "unpack fail", e)
                    RequestTracer.finish(appKey, unpackKey, "UnPackFail")
                    RequestTracer.finish(appKey, key, "UnPackFail")
                    callback.onMessageFail(
                        ServiceFailResult(
                            0,
                            0,
                            ServiceFailResult.Code.ARCH_PARSE_ERROR,
                            "Parse message fail.msg: $message",
                            requestId
                        ), e
                    )
                }
            }

            override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, e: Exception?) {
                KLog.e(
                    "ServiceImpl",
                    "requestId: $requestId, resultCode: $resultCode srvResCode:$srvResCode",
                    e
                )
                // Same failure path as the other sends: the outer span ends with "RpcFail" and the
                // SDK and server codes go to the caller.
                RequestTracer.finish(appKey, key, "RpcFail")
                callback.onMessageFail(ServiceFailResult(resultCode, srvResCode, 0, e?.message?: "", requestId),e)
            }

        })
    }

    /**
     * Builds a new list with one UserGroupType per GroupType, in the same order; an empty input
     * gives an empty list.
     */
    private fun ArrayList<GroupType>.toUserGroupTypes(): ArrayList<UserGroupType> {
        val userGroupTypes = ArrayList<UserGroupType>()
        this.forEach {
            userGroupTypes.add(
                UserGroupType(
                    it.groupType,
                    it.groupId
                )
            )
        }
        return userGroupTypes
    }

    /**
     * Callbacks that also implement the CusRetry interface supply their own retry Bundle; all
     * others get an empty Bundle. Each of the three overloads covers one callback kind.
     */
    private fun <K : IUnPack> retryBundle(callback: IByteArrayCallback<K>) = if (callback is IByteArrayCusRetryCallback) {
        callback.getRetryStrategy()
    } else Bundle()

    private fun retryBundle(callback: IDataCallback) = if (callback is IDataCusRetryCallback) {
        callback.getRetryStrategy()
    } else Bundle()

    private fun <T : MessageNano> retryBundle(callback: IMessageCallback<T>) = if (callback is IMessageCusRetryCallback) {
        callback.getRetryStrategy()
    } else Bundle()
}
