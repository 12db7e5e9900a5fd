/*
 * Adapts typed protobuf request and response classes to the channel's byte-level RPC interface by
 * reflection. The concrete subclass names its Request and Response types as type arguments of its
 * direct superclass. getRequestBytes creates a Request builder, fills the shared fields logId,
 * appId and (when present) selfUid, lets the subclass fill the rest, then serializes it.
 * handleResponse parses the payload into Response, reads code and msg, and routes to
 * handleHummerSuccess or handleHummerError. Channel-level failures arrive through handleError
 * instead. startTs is set in getRequestBytes and read in handleResponse, so the request must be
 * produced before its response is handled for the measured duration to mean anything.
 */
package com.syroren.im._internals;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.MessageLite;
import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.shared.HiidoReporter;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.service.Channel;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Locale;

/**
 * Runtime Hummer RPC，需要在运行期确定相关解包方式。
 */
public abstract class IMRPC<Request, RequestBuilder, Response>
    implements Channel.RPC {
    /**
     * Joined with "." to the subclass's function name, so a subclass returning "SendMessage" is
     * called as "cim.proto.ProxyService.SendMessage".
     */
    public static final String FunctionNamePrefix = "cim.proto.ProxyService";
    /**
     * One flow per RPC instance; its logId is written into the request and into failure logs, so
     * both can be matched to the same call.
     */
    public Trace.Flow flow = new Trace.Flow();

    /**
     * Wall-clock milliseconds taken just before the request bytes are returned; handleResponse
     * subtracts it to get the round-trip duration.
     */
    public long startTs;

    /*
     * 获取Hummer的调用名称
     */
    public abstract String getHummerFunction();

    /**
     * 构造Hummer的请求
     *
     * @apiNote 子类必须设置与Hummer Schema相关的属性
     */
    public abstract void buildHummerRequest(@NonNull RequestBuilder builder) throws Throwable;

    /*
     * Hummer请求的描述
     */
    public String describeHummerRequest(Request request) {
        return request.toString();
    }

    /**
     * 当Hummer的服务请求出现异常时处理
     *
     * @param error 当前错误，可能是Hummer服务返回或Hummer-Channel中的错误
     * @param response 请求过后的响应Packet
     */
    public abstract void handleHummerError(@Nullable Response response, @NonNull Error error);

    /*
     * Hummer服务请求成功
     */
    public abstract void handleHummerSuccess(@NonNull Response response) throws Throwable;

    /*
     * Hummer响应的描述
     */
    public String describeHummerResponse(@NonNull Response response) {
        return response.toString();
    }

    @Override
    public String getFunctionName() {
        return FunctionNamePrefix + "." + getHummerFunction();
    }

    @Override
    public byte[] getRequestBytes() throws Throwable {
        Class<?> rpcClass = getClass();
        // Type argument 0 is Request. This works only when the runtime class directly extends
        // IMRPC with concrete type arguments; otherwise the casts to ParameterizedType or Class
        // throw.
        Class<?> requestClass = (Class<?>) ((ParameterizedType) rpcClass.getGenericSuperclass()).getActualTypeArguments()[0];
        Method getRequestBuilderInstance = requestClass.getMethod("newBuilder");
        // newBuilder is a static protobuf factory, so it is invoked with a null receiver.
        Object requestBuilder = getRequestBuilderInstance.invoke(null);
        if(requestBuilder == null){
            Log.e("IMRPC", Trace.method("getRequestBytes").info("RequestBuilder", requestBuilder));
        }

        //logId
        Method setLogId = requestBuilder.getClass().getMethod("setLogId", long.class);

        if(setLogId == null){
            Log.e("IMRPC", Trace.method("getRequestBytes")
                    .info("Method setLogId", setLogId));
        }
        // The logId comes from this call's flow, the same value getLogId returns and handleError
        // logs.
        setLogId.invoke(requestBuilder, getLogId());

        //appId
        Method setAppId = requestBuilder.getClass().getMethod("setAppId", long.class);
        if(setAppId == null){
            Log.e("IMRPC", Trace.method("getRequestBytes")
                    .info("Method setAppId", setAppId));
        }
        // appId is read from the static HMRContext, so every request carries the app configured at
        // startup.
        setAppId.invoke(requestBuilder, HMRContext.appId);

        // 如果有uid，设置当前用户uid
        try {
            // Only some request types have setSelfUid; NoSuchMethodException is swallowed so those
            // are sent without it, while any other failure, such as a null current user,
            // propagates.
            Method setSeflUid = requestBuilder.getClass().getMethod("setSelfUid", long.class);
            setSeflUid.invoke(requestBuilder, HMR.getMe().getId());
        } catch (NoSuchMethodException ignored) {
        }

        Method build = requestBuilder.getClass().getMethod("build");
        if(requestBuilder == null){
            Log.e("IMRPC", Trace.method("getRequestBytes").info("Method"
                    +"builder", null));
        }
        // Runs after the shared fields are set, so a subclass sees them already filled and may
        // overwrite them before build.
        buildHummerRequest((RequestBuilder) requestBuilder);

        MessageLite request = (MessageLite) build.invoke(requestBuilder);

        Log.i("IMRPC", flow.method(getHummerFunction()).msg("-> {" + describeHummerRequest((Request) request)) + "}");
        // The timestamp is taken after logging, so log formatting is not counted in the reported
        // duration.
        startTs = System.currentTimeMillis();
        return request.toByteArray();
    }

    @Override
    public void handleError(@NonNull Error error) {
        // Failures at the channel level carry no payload, so the subclass receives a null
        // response; unlike handleResponse, no return code is reported from here.
        Log.e("IMRPC", error, flow.method(getHummerFunction()).msg("<- Failed {" + new StringChain()
                .add("logId", getLogId())
                .toString() + "}"));
        handleHummerError(null, error);
    }

    @Override
    public void handleResponse(@NonNull byte[] payload) throws Throwable {
        Class<?> rpcClass = getClass();
        // Type argument 2 is Response; index 1 is the builder type and is never read reflectively.
        Class<?> responseClass = (Class<?>) ((ParameterizedType) rpcClass.getGenericSuperclass()).getActualTypeArguments()[2];
        if(responseClass == null){
            Log.e("IMRPC", Trace.method("handleResponse").info("错误的HummerRPC继承实现: ", responseClass));
        }
        Method getResponseBuilderInstance = responseClass.getMethod("newBuilder");
        if(getResponseBuilderInstance == null){
            Log.e("IMRPC", Trace.method("handleResponse").info("Method newBuilder: ", getResponseBuilderInstance));
        }
        Object responseBuilder = getResponseBuilderInstance.invoke(null);
        if(responseBuilder == null){
            Log.e("IMRPC", Trace.method("handleResponse").info("Object builder: ", responseBuilder));
        }
        Method mergeFrom = responseBuilder.getClass().getMethod("mergeFrom", byte[].class);
        if(mergeFrom == null){
            Log.e("IMRPC", Trace.method("handleResponse").info("Method mergeFrom: ", mergeFrom));
        }
        Method build = responseBuilder.getClass().getMethod("build");
        if(build == null){
            Log.e("IMRPC", Trace.method("handleResponse").info("Method build: ", build));
        }
        // Parses the payload into the builder; a malformed payload makes invoke throw, and that
        // propagates out of handleResponse.
        mergeFrom.invoke(responseBuilder, payload);
        //call返回值：Response的子类对象
        Object response = build.invoke(responseBuilder);

        Method getCodeMethod = response.getClass().getMethod("getCode");
        Method getMsgMethod = response.getClass().getMethod("getMsg");
        if(getCodeMethod == null){
            Log.e("IMRPC", Trace.method("handleResponse").info("Method getCode: ", getCodeMethod));
        }
        if(getMsgMethod == null){
            Log.e("IMRPC", Trace.method("handleResponse").info("Method getMsg: ", getMsgMethod));
        }
        // Reflection boxes the protobuf int field, so the cast to Integer works as long as getCode
        // returns int.
        Integer code = (Integer) getCodeMethod.invoke(response);
        String msg = (String) getMsgMethod.invoke(response);

        long duration = System.currentTimeMillis() - startTs;
        // A code of 0 means success; any other value becomes an Error carrying the server's code
        // and msg.
        if (code == 0) {
            //noinspection unchecked
            Log.i("IMRPC", flow.method(getHummerFunction()).msg("<- Succeed {" + describeHummerResponse((Response) response)) + "}");
            //noinspection unchecked
            handleHummerSuccess((Response) response);
        } else {
            // Failed calls report a duration of 0, so only successful calls contribute latency to
            // the report.
            duration = 0;
            Error error = new Error(code, msg);
            Log.e("IMRPC", error, flow.method(getHummerFunction()).msg("<- Failed {" + new StringChain()
                    .add("logId", getLogId())
                    //noinspection unchecked
                    .add("response", describeHummerResponse((Response) response))
                    .toString() + "}"));
            //noinspection unchecked
            handleHummerError((Response) response, error);
        }
        // Reached on both the success and the server-error paths, after the handler runs; if
        // handleHummerSuccess throws, this report is skipped.
        HiidoReporter.batchReportReturnCode(getHummerFunction(), duration, code);
    }

    /*
     * Service Name为 svc_{area}_cim_{type}_{name}_proxy
     */
    @Override
    public String serviceName() {
        // For area "a1", type "t" and name "n", this gives "svc_a1_cim_t_n_proxy".
        return String.format(Locale.US, "svc_%s_cim_%s_%s_proxy",
            HMRContext.region.area, HMRContext.region.type, HMRContext.region.name);
    }

    @Override
    public String protoType() {
        return "yy-rp-pb";
    }

    /**
     * Same id that getRequestBytes puts into the request, which lets request and failure logs be
     * correlated.
     */
    public long getLogId() {
        return flow.logId;
    }


}
