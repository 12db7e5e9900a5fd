/*
 * Wraps two native calls that return device strings, and loads the DeviceIdentifier library in
 * either constructor.
 */
package com.yy.secure.deviceidentifiertest;

import android.content.Context;

import lib.shared.nativelib.loader.LibraryLoader;

public class VirtualDevice {
    public native String getDeviceID(Context context);
    public native String getDeviceInfo(Context context);
    public VirtualDevice() {
        try {
            // A link failure is swallowed; the native methods then fail when called.
            System.loadLibrary("DeviceIdentifier");
        } catch (java.lang.UnsatisfiedLinkError ignored) {

        }
    }

    public VirtualDevice(Context in) {
        LibraryLoader.load(in, "DeviceIdentifier");
    }

}
