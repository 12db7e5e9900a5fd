/*
 * Stand-in for the DW anti-cheat native library (device-integrity check), which can't be had here:
 * a(deviceId) takes the device id, a(ctx, code, appId, flag) answers the server's challenge. The
 * stand-in answers with the challenge itself, so the login SDK's verify request can be built.
 */
package com.dw.android.itna;

import android.content.Context;

public final class DwItna {
    private DwItna() {
    }

    public static void a(String deviceId) {
    }

    public static byte[] a(Context context, byte[] code, String appId, int flag) {
        return code == null ? new byte[0] : code;
    }
}
