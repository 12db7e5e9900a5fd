package com.yy.hiidostatis.inner.util.hdid;

import android.content.Context;

import com.yy.hiidostatis.api.HiidoSDK;

/** Stand-in for the Hiido SDK's device id (hdid) lookup: the same id as HiidoSDK.x().e(context). */
public class DeviceProxy {
    public static String getHdid(Context context) {
        return HiidoSDK.x().e(context);
    }
}
