/*
 * Receives Xiaomi push callbacks. Arrived and clicked notifications and pass-through messages are
 * handed to the notification dispatcher as their raw content. A registration result is checked
 * before its token is recorded and distributed: a successful register sends the token to the token
 * store and the device-info uploader, and with a "xiaomi:" prefix to the app token callback, plus
 * a Hiido event saying whether that callback existed. Each rejected registration only records a
 * failed register state and logs.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

import java.util.List;

public class PushXiaomiPushReceiver extends PushMessageReceiver {
  public static final String TAG = "PushXiaomiPushReceiver";

  @Override
  public final void onNotificationMessageArrived(Context context, MiPushMessage msg) {
    // Throwable, not just Exception, is caught, so any error from the payload or the dispatcher is
    // logged instead of propagating out of the receiver.
    try {
      NotificationDispatcher.dispatchNotification(
          context, "NotificationArrived", "Xiaomi", msg.getContent());
    } catch (Throwable t) {
      PushLog.inst().log(TAG + "- onNotificationMessageArrived: " + Log.getStackTraceString(t));
    }
  }

  @Override
  public final void onNotificationMessageClicked(Context context, MiPushMessage msg) {
    try {
      NotificationDispatcher.dispatchNotification(
          context, "NotificationClicked", "Xiaomi", msg.getContent());
    } catch (Throwable t) {
      PushLog.inst().log(TAG + "- onNotificationMessageClicked: " + Log.getStackTraceString(t));
    }
  }

  @Override
  public final void onReceivePassThroughMessage(Context context, MiPushMessage msg) {
    try {
      // Pass-through messages take the dispatcher's message path instead of the notification path
      // and carry no event name.
      NotificationDispatcher.dispacthMsg(context, "Xiaomi", msg.getContent());
    } catch (Throwable t) {
      PushLog.inst().log(TAG + "- onReceivePassThroughMessage:" + Log.getStackTraceString(t));
    }
  }

  @Override
  public final void onReceiveRegisterResult(Context context, MiPushCommandMessage msg) {
    String command = msg.getCommand();
    List<String> args = msg.getCommandArguments();
    // The token is the first command argument; a null or empty argument list leaves it null.
    String xiaomiToken = (args != null && args.size() > 0) ? args.get(0) : null;
    if ("register".equals(command)) {
      // Only result code 0 counts as success; for example, code 0 with arguments ["abc"] records
      // success and sends "xiaomi:abc" to the callback.
      if (msg.getResultCode() == 0L) {
        PushLog.inst().log(TAG + "- onReceiveRegisterResult" + " xiaomiToken=" + xiaomiToken);
        if (xiaomiToken != null) {
          TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", true, null, null, "300");
        }
        // A success code without a token is still recorded as a failure with error "401", and the
        // method returns before any token is dispatched.
        if (xiaomiToken == null) {
          TokenRegisterState.getInstance()
          .addRegisterTokenState("Xiaomi", false, "401", "xiaomiToken is null," + msg.getReason(), "310");
          return;
        }

        TokenStore.getInstance().dispatchToken(context, "Xiaomi", xiaomiToken);
        YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("Xiaomi", xiaomiToken);
        String token = "xiaomi:" + xiaomiToken;
        if(YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
        	YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
        	PushReporter.getInstance().newReportSucEvtToHiido(TokenStore.getInstance().getBindAccount(), "XiaomiCallbackEvt", "");
        } else {
			PushReporter.getInstance().newReportFailEvtToHiido(TokenStore.getInstance().getBindAccount(), "XiaomiCallbackEvt", String.valueOf(msg.getResultCode()), msg.getReason(), "");
        	PushLog.inst().log(TAG + "- onReceiveRegisterResult, IYYPushTokenCallback is null");
        }
      } else {
    	TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", false, String.valueOf(msg.getResultCode()), msg.getReason(), "310");
        PushLog.inst().log(
            TAG
                + "- onReceiveRegisterResult failed, errorcode = "
                + msg.getResultCode()
                + ", message = "
                + msg.toString());
      }
    } else {
    	// A command other than "register" is recorded as a failure with the command itself in the
    	// error-code field.
    	TokenRegisterState.getInstance().addRegisterTokenState("Xiaomi", false, command, msg.getReason(), "310");
      PushLog.inst().log(TAG + "- onReceiveRegisterResult failed, command = " + command);
    }
  }
}
