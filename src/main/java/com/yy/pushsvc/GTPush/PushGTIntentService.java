package com.yy.pushsvc.GTPush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service GeTui hands its messages to (registered with registerPushIntentService); it binds nothing. */
public class PushGTIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
