/*
 * Base for one request/response call: a subclass supplies the service name, the request object and
 * a success handler, and declares its response class as the type argument. getRequestBytes
 * marshals the request, stamps startTs and logs it. handleResponse later rebuilds the declared
 * response from the reply bytes, reads its result code, calls handleSuccess or handleError, then
 * reports the code and elapsed time. Both calls share flow and startTs, so getRequestBytes must
 * run first on the same instance for the duration to mean anything.
 */
package com.syroren.im._internals.yyp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.shared.HiidoReporter;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Receiver;
import com.syroren.im._internals.yyp.packet.Sender;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im.service.Channel;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Locale;

public abstract class YYPRPC<Response extends Marshallable> implements Channel.RPC {
    public static final String TAG = "YYPRPC";
    /**
     * Trace flow shared by the outgoing and incoming logs, so both sides of one call can be
     * matched.
     */
    public Trace.Flow flow = new Trace.Flow();
    public long startTs;

    @Override
    public String serviceName() {
        // Adds a prefix to the subclass name, so "chat" yields "svc_chat".
        return String.format(Locale.US, "svc_%s", getServiceName());
    }

    public abstract String getServiceName();

    @Override
    public String protoType() {
        return null;
    }

    public abstract Marshallable requestObj();

    @Override
    public byte[] getRequestBytes() {
        Sender sender = new Sender(this.requestObj());
        // Must come before getBytes so the pack buffer is bounded to the marshalled body.
        sender.endPack();
        // Start of the interval measured in handleResponse.
        startTs = System.currentTimeMillis();
        Log.i(TAG, flow.method(this.getFunctionName()).msg("-> {" + this.requestObj().toString() + "}"));
        return sender.getBytes();
    }

    public abstract void handleSuccess(@NonNull Response response) throws Throwable;

    /**
     * The default ignores the decoded response and delegates to the single-argument handleError;
     * override it to inspect the failed response.
     */
    public void handleError(@Nullable Response response, @NonNull com.syroren.im.Error error) {
        this.handleError(error);
    }

    @Override
    public void handleResponse(@NonNull byte[] result) throws Throwable {
        // Instantiate the concrete response type declared by the subclass
        Type chc = getClass().getGenericSuperclass();
        // Works only when the runtime class directly extends YYPRPC with a concrete type argument;
        // otherwise the cast fails. newInstance also needs an accessible no-argument constructor.
        Class<?> clz = (Class<?>) ((ParameterizedType) chc).getActualTypeArguments()[0];
        Response response = (Response) clz.newInstance();

        Receiver receiver = new Receiver(result);
        // The whole reply is handed to the response; no header is parsed here.
        receiver.unmarshallWrap2(response);

        Field resCodeField;
        try {
            // Response classes name their result code either res or rescode. If neither exists,
            // the NoSuchFieldException from the second lookup propagates. The field must hold a
            // Uint32.
            resCodeField = response.getClass().getDeclaredField("res");
        } catch (Exception e) {
            resCodeField = response.getClass().getDeclaredField("rescode");
        }
        if (resCodeField == null) {
            Log.e(TAG, Trace.method("handleResponse").msg("resCodeField is <null>"));
        }

        int resCode = ((Uint32) resCodeField.get(response)).intValue();

        Log.i(TAG, Trace.method("YYPRPC.handleResponse").info("code", resCode).info("resCls", response.getClass().getSimpleName()));
        long duration = System.currentTimeMillis() - startTs;
        // Zero means success; any other code takes the error path.
        if (resCode == 0) {
            this.handleSuccess(response);
            Log.i(TAG, flow.method(this.getFunctionName()).msg("<- Succeed {" + response.toString() + "}"));
        } else {
            // On failure the response must also declare msg; a null value keeps the default text.
            Field resMsgField = response.getClass().getDeclaredField("msg");
            String errMsg = "service error";
            if (resMsgField != null && resMsgField.get(response) != null) {
                errMsg = (String) resMsgField.get(response);
            }
            com.syroren.im.Error error = new com.syroren.im.Error(resCode, errMsg);
            this.handleError(response, error);
            Log.e(TAG, error, flow.method(this.getFunctionName()).msg("<- Failed {" +
                    new StringChain()
                            .add("logId", flow.logId)
                            .add("response", response.toString())
                            .add("msg", errMsg)
                            .toString()
                    + "}"
            ));
        }

        // Reached only if the handler did not throw, so an exception from handleSuccess or
        // handleError skips this report.
        HiidoReporter.batchReportReturnCode(this.getFunctionName(), duration, resCode);
    }
}
