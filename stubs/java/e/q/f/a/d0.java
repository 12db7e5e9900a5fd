package e.q.f.a;

import android.content.Context;
import android.util.Log;

import e.q.f.b.f.i_2;

/** Stand-in for the Hiido SDK's metrics worker (obfuscated name kept as referenced): reports go to logcat. */
public class d0 {
    public d0(Context context, int type, i_2 sender, int expire, String appKey, String deviceId, String ver, int mode) {
    }

    public void reportCount(int scode, String uri, String key, long count) {
        Log.i("HiidoMetrics", "count " + scode + " " + uri + " " + key + "=" + count);
    }

    public void reportCount(int scode, String uri, String key, long count, int delaySend) {
        reportCount(scode, uri, key, count);
    }

    public void reportReturnCode(int scode, String uri, long code, String extra) {
        Log.i("HiidoMetrics", "code " + scode + " " + uri + " " + code + " " + extra);
    }
}
