package e.q.f.b;

import android.content.Context;
import android.util.Log;

import com.yy.hiidostatis.defs.obj.Property;

import e.q.f.a.e0;
import e.q.f.a.f0;

/**
 * Stand-in for the Hiido SDK's statistics API instance (obfuscated name kept as referenced, got
 * through HiidoSDK.x().c()): each event is written to logcat (tag "HiidoStatis"); no Hiido server.
 */
public class d_2 {
    private static final String TAG = "HiidoStatis";

    public void init(Context context, f0 options) {
        Log.i(TAG, "init appKey=" + options.appKey);
    }

    /** App start. */
    public void a(long uid) {
        Log.i(TAG, "start uid=" + uid);
    }

    /** App run. */
    public void c(long uid) {
        Log.i(TAG, "run uid=" + uid);
    }

    public void a(long uid, String event, String code, String label, String key, String value) {
        Log.i(TAG, event + " code=" + code + " " + label + " " + key + "=" + value);
    }

    public void a(long uid, String event, String code, long time, String value) {
        Log.i(TAG, event + " code=" + code + " time=" + time + " " + value);
    }

    public void a(String act, e0 content, boolean now, boolean encrypt) {
        Log.i(TAG, act + " " + content);
    }

    public void a(long uid, String event, String label, Property property) {
        Log.i(TAG, event + " " + label + " " + property);
    }
}
