/*
 * Takes GeTui's client id and pass-through messages. A non-null client id is stored as the GeTui
 * token, added to the device-info report and passed to the app's token callback as "getui:" plus
 * the id. Each message payload is decoded and handed to NotificationDispatcher under the channel
 * "GeTui".
 */
package com.yy.pushsvc.GTPush;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

/**
 * The service GeTui hands its messages to (registered with registerPushIntentService): its client
 * id becomes the GeTui token, its pass-through messages go to NotificationDispatcher like the
 * other vendors' receivers do.
 */
public class PushGTIntentService extends GTIntentService {
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        PushLog.inst().log("PushGTIntentService.onReceiveClientId " + clientId);
        // Recorded before the null check, so a null id is still recorded, with false as its
        // success flag.
        TokenRegisterState.getInstance().addRegisterTokenState("GeTui", clientId != null, null, null, "900");
        if (clientId == null) return;
        TokenStore.getInstance().dispatchToken(context, "GeTui", clientId);
        YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("GeTui", clientId);
        if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
            YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess("getui:" + clientId);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        if (msg.getPayload() != null) {
            // A null payload is ignored; the bytes are decoded with the platform's default
            // charset.
            NotificationDispatcher.dispacthMsg(context, "GeTui", new String(msg.getPayload()));
        }
    }
}
