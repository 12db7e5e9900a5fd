// Stand-in for the privacy monitor's call tracker, which can't be had here: it records each
// tracked call to a privacy-sensitive API (which API, from where, how often) in the log.
package monitor.privacy.hook.api.trace;

import android.util.Log;

public final class CallTracker {

    private CallTracker() {
    }

    public static void track(String api, String caller, String detail, int count) {
        Log.i("CallTracker", api + " from " + caller + " (" + detail + ") x" + count);
    }
}
