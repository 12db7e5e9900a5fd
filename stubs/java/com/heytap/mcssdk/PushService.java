package com.heytap.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for a vendor push SDK that no registry here serves: the type the push SDK's receiver
 * for this vendor extends or reads, with the members it uses.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, e.j.a.l.a appMessage) {
    }

    public void processMessage(Context context, e.j.a.l.h_2 sptDataMessage) {
    }

    public void processMessage(Context context, e.j.a.l.b commandMessage) {
    }
}
