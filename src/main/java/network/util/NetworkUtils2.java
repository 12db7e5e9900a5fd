/*
 * Caches the device's active network state and classifies it, reports MAC and local IP addresses,
 * and runs a retrying recheck whenever connectivity changes. init or onConnectivityChanged
 * registers one broadcast receiver, and each connectivity broadcast runs startNetworkCheckTask.
 * Its reconnect task refreshes the cached NetworkInfo and gathers address data, then either ends
 * the cycle when the network is up or schedules a retry task with growing delays. The cycle shares
 * static state: the cached activeNetworkInfo, retryCount, retryTask and reconnectTask.
 * Availability and type queries read the cache through getCachedNetworkInfo, and registered
 * listeners receive the numeric network type after each check run.
 */
package network.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.yy.evnelor.framework.R;
import com.yy.evnelor.utils.network.NetworkChangeListener;

import base.app.kit.AppContextHolder;
import shared.platform.core.log.writer.Logger3;
import app.base.core.common.task.TaskScheduler;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkUtils2 {
    /**
     * Counts failed retry attempts in the current check cycle; it is reset to 0 when a cycle
     * starts or succeeds, and the cycle gives up once it reaches 4.
     */
    public static int retryCount = 0;
    /**
     * Pending delayed retry Runnable, or null when none is scheduled; a new connectivity event
     * removes it from the scheduler before re-running the check.
     */
    public static Runnable retryTask;
    /**
     * Non-null while a check cycle is active, so startNetworkCheckTask reuses it instead of
     * building a new one; it is cleared once the network is found available or the retries run
     * out.
     */
    public static Runnable reconnectTask;
    /**
     * Last NetworkInfo read from the ConnectivityManager, volatile because scheduled tasks and
     * callers read it from different threads; null forces a fresh query on next cached use.
     */
    public static volatile NetworkInfo activeNetworkInfo;
    /**
     * Set at most once by registerConnectivityReceiver and left non-null afterwards.
     */
    public static BroadcastReceiver connectivityReceiver = null;
    /**
     * Copy-on-write, so notifyListeners can iterate while other threads add or remove listeners
     * without a ConcurrentModificationException.
     */
    public static final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<NetworkChangeListener>();

    static {
        // Holder declares no members, so this only creates one instance while the class
        // initialises.
        new Holder();
    }

    /**
     * Returns null for a null context, a missing service, or any Throwable from the lookup; it
     * never touches the cache.
     */
    public static NetworkInfo queryActiveNetworkInfo(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    return connectivityManager.getActiveNetworkInfo();
                }
            } catch (Throwable e) {
                Logger3.warn("NetworkUtils", "error on getActiveNetworkInfo " + e);
            }
        }
        return null;
    }

    /**
     * Plain cache read with no refresh, so it may be null or stale, unlike getCachedNetworkInfo.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        return activeNetworkInfo;
    }

    /**
     * Tries getWifiMacAddress, then the WifiManager from the application context, then the fixed
     * marker APP_FAKE_MAC; a non-empty first result is returned even if isValidMac would reject
     * it.
     */
    public static String getMacAddress(Context context) {
        String fakeMac = "APP_FAKE_MAC";
        try {
            String wifiMacAddr = getWifiMacAddress(context);
            if (!TextUtils.isEmpty(wifiMacAddr)) {
                return wifiMacAddr;
            }
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo info = wm.getConnectionInfo();
                if (info != null) {
                    String wm2Mac = info.getMacAddress();
                    if (wm2Mac != null) {
                        return wm2Mac;
                    }
                }
            }
        } catch (Throwable e) {
            Logger3.warn("NetworkUtils", "getMac error! " + e);
        }
        // Reached when both lookups give nothing or throw; the reconnect task turns this marker
        // into an empty string.
        return fakeMac;
    }

    /**
     * Looks for an interface named wlan0, ignoring case, and formats its hardware address; the
     * result is null if there is no such interface, its address is empty, or anything throws.
     */
    @SuppressLint("NewApi")
    public static String getWlanMacAddress() {
        String macAddress = null;
        try {
            if (Build.VERSION.SDK_INT >= 9) {
                Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
                while (enumeration.hasMoreElements()) {
                    NetworkInterface nif = enumeration.nextElement();
                    if (nif.getName().equalsIgnoreCase("wlan0")) {
                        byte[] macAddr = nif.getHardwareAddress();
                        if (macAddr != null && macAddr.length != 0) {
                            StringBuilder buf = new StringBuilder();
                            for (byte b : macAddr) {
                                // Each byte becomes two uppercase hex digits plus a colon, so
                                // bytes 0x0A, 0x1B build "0A:1B:".
                                buf.append(String.format("%02X:", Byte.valueOf(b)));
                            }
                            // Drops the trailing colon, so a six-byte address gives 6 × 3 − 1 = 17
                            // characters.
                            if (buf.length() > 0) {
                                buf.deleteCharAt(buf.length() - 1);
                            }
                            macAddress = buf.toString();
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            Logger3.warnFormat("getMacAddr2", "exception on getMacAddr2 : %s", ex);
        }
        return macAddress;
    }

    /**
     * Rejects null, empty, and the literal 02:00:00:00:00:00 in any letter case.
     */
    public static boolean isValidMac(String mac) {
        return !TextUtils.isEmpty(mac) && !mac.equalsIgnoreCase("02:00:00:00:00:00");
    }

    /**
     * Prefers the WifiInfo address and only tries wlan0 when that one is invalid; if wlan0 is
     * invalid too, the WifiInfo value is still returned, whether null or the rejected literal.
     */
    public static String getWifiMacAddress(Context context) {
        String macAddr = null;
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo info = wm.getConnectionInfo();
                if (info != null) {
                    macAddr = info.getMacAddress();
                }
            }
        } catch (Throwable e) {
            Logger3.warnFormat("getMacAddrV23", "exception on getMacAddr : %s", e);
        }
        // fall back to the wlan0 interface when the WifiManager gives no usable address
        if (!isValidMac(macAddr)) {
            String wlanMacAddr = getWlanMacAddress();
            if (isValidMac(wlanMacAddr)) {
                return wlanMacAddr;
            }
        }
        return macAddr;
    }

    /**
     * Maps the codes from getNetworkType to labels; code 5 or any other value gives "unknown".
     */
    public static String getNetworkTypeName(Context context) {
        switch (getNetworkType(context)) {
            case 1:
                return "wifi";

            case 2:
                return "2g";

            case 3:
                return "3g";

            case 4:
                return "4g";

            default:
                return "unknown";
        }
    }

    /**
     * Returns 1 for Wi-Fi or WiMAX, 2 for GPRS, EDGE, CDMA and iDEN, 3 for UMTS, EVDO, 1xRTT,
     * eHRPD and the HSPA family, 4 for LTE, and 5 otherwise, including no network; for example
     * mobile with subtype HSPAP gives 3.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo network = getCachedNetworkInfo(context);
        if (network != null) {
            int netType = network.getType();
            if (netType == ConnectivityManager.TYPE_WIFI || netType == ConnectivityManager.TYPE_WIMAX) {
                return 1;
            }
            if (netType == ConnectivityManager.TYPE_MOBILE) {
                int subType = network.getSubtype();
                if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_1xRTT
                        || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || subType == TelephonyManager.NETWORK_TYPE_HSPA
                        || subType == TelephonyManager.NETWORK_TYPE_HSUPA
                        || subType == TelephonyManager.NETWORK_TYPE_EVDO_B
                        || subType == TelephonyManager.NETWORK_TYPE_EHRPD
                        || subType == TelephonyManager.NETWORK_TYPE_HSPAP) {
                    return 3;
                }
                if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                        || subType == TelephonyManager.NETWORK_TYPE_EDGE
                        || subType == TelephonyManager.NETWORK_TYPE_CDMA
                        || subType == TelephonyManager.NETWORK_TYPE_IDEN) {
                    return 2;
                }
                if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                    return 4;
                }
            }
        }
        return 5;
    }

    /**
     * Only registers the receiver if it is not yet registered, the same as init.
     */
    public static void onConnectivityChanged(Context context) {
        registerConnectivityReceiver(context);
    }

    /**
     * Lenient test: the network counts if it is connected, or available and still connecting;
     * reading through getCachedNetworkInfo may refresh the cache.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (null == context) {
            return false;
        }
        NetworkInfo activeNetwork = getCachedNetworkInfo(context);
        if (activeNetwork != null && (activeNetwork.isConnected() || (activeNetwork.isAvailable()
                && activeNetwork.isConnectedOrConnecting()))) {
            return true;
        }
        Logger3.warn("NetworkUtils", "isNetworkAvailable network info" + (activeNetwork != null ?
                "network type = " + activeNetwork.getType() + ", " +
                        (activeNetwork.isAvailable() ? "available" : "inavailable") + ", " +
                        (activeNetwork.isConnected() ? "" : "not") + " connected, " +
                        (activeNetwork.isConnectedOrConnecting() ? "" : "not") + " isConnectedOrConnecting"
                : "no active network"));
        return false;
    }

    /**
     * Stricter than isNetworkAvailable: it needs both isAvailable and isConnected, so a network
     * still connecting counts as down; any Throwable is logged and yields false.
     */
    public static boolean isNetworkStrictlyAvailable(Context context) {
        try {
            if (context == null) {
                Logger3.warn("netdev", "isNetworkStrictlyAvailable context is NULL");
                return false;
            } else {
                NetworkInfo activeNetwork = getCachedNetworkInfo(context);
                if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                    return true;
                } else {
                    Logger3.warn("NetworkUtils", "isNetworkStrictlyAvailable network info" + (activeNetwork != null ?
                            "network type = " + activeNetwork.getType() + ", " +
                                    (activeNetwork.isAvailable() ? "available" : "inavailable") + ", " +
                                    (activeNetwork.isConnected() ? "" : "not") + " connected, " +
                                    (activeNetwork.isConnectedOrConnecting() ? "" : "not") + " isConnectedOrConnecting"
                            : "no active network"));
                    return false;
                }
            }
        } catch (Throwable e) {
            Logger3.error("NetworkUtils", e);
            return false;
        }

    }

    public static void scheduleNetworkCheck(Context context) {
        startNetworkCheckTask(context);
    }

    public static void refreshNetworkInfo(Context context) {
        updateActiveNetworkInfo(context);
    }

    public static String queryMacAddress(Context context) {
        return getMacAddress(context);
    }

    /**
     * Starts or restarts a check cycle: with no active cycle it builds a reconnect task capturing
     * this context and runs it now, otherwise it re-runs the existing task, which keeps the
     * context it captured when built.
     */
    public static void startNetworkCheckTask(final Context context) {
        // Resetting here makes each connectivity event restart the backoff from its shortest
        // delay.
        retryCount = 0;
        if (reconnectTask == null) {
            reconnectTask = new Runnable() {
                @Override
                public void run() {
                    // Refresh first, so the availability test and the type sent to listeners below
                    // see current data.
                    NetworkUtils2.refreshNetworkInfo(context);
                    // The returned strings are discarded; these calls only run the IP and MAC
                    // lookups.
                    NetworkUtils2.returnString(NetworkUtils2.getLocalIpAddressOrEmpty());
                    NetworkUtils2.keepString(NetworkUtils2.queryMacAddress(context));
                    String newMac = NetworkUtils2.queryMacAddress(context);
                    if ("APP_FAKE_MAC".equals(newMac)) {
                        NetworkUtils2.passString("");
                    } else {
                        NetworkUtils2.passString(newMac);
                    }

                    // Success ends the cycle; clearing reconnectTask makes the next event build a
                    // fresh task with its own context.
                    if (NetworkUtils2.isNetworkAvailable(context)) {
                        NetworkUtils2.setReconnectTask((Runnable) null);
                        NetworkUtils2.setRetryCount(0);
                        NetworkUtils2.setRetryTask((Runnable) null);
                    } else {
                        // Keeps one retry chain at a time; a pending retry is not duplicated.
                        if (NetworkUtils2.getRetryTask() == null) {
                            NetworkUtils2.setRetryTask(new Runnable() {
                                @Override
                                public void run() {
                                    Context appContext = AppContextHolder.appContext;
                                    // Refreshes with the application context when one is held,
                                    // else with the captured context.
                                    Context ctx = appContext == null ? context : appContext;
                                    NetworkUtils2.refreshNetworkInfo(ctx);
                                    if (NetworkUtils2.isNetworkAvailable(context)) {
                                        NetworkUtils2.setReconnectTask((Runnable) null);
                                        NetworkUtils2.setRetryCount(0);
                                        NetworkUtils2.setRetryTask((Runnable) null);
                                    } else {
                                        NetworkUtils2.incrementRetryCount();

                                        // The delay is retryCount × 5000 + 5000 ms: after the
                                        // first try at 5000 ms, failures reschedule at 10000,
                                        // 15000 and 20000 ms for counts 1 to 3, and the fourth
                                        // failure reaches count 4 and stops.
                                        if (NetworkUtils2.getRetryCount() < 4) {
                                            TaskScheduler.executeDelayed(NetworkUtils2.getRetryTask(), (NetworkUtils2.getRetryCount() > 0 ? NetworkUtils2.getRetryCount() * 5000 : 0) + 5000);
                                        } else {
                                            // Giving up clears the cache, so the next cached read
                                            // queries the ConnectivityManager again, and clears
                                            // both tasks so a later event starts a fresh cycle.
                                            NetworkUtils2.setActiveNetworkInfo((NetworkInfo) null);
                                            NetworkUtils2.setReconnectTask((Runnable) null);
                                            NetworkUtils2.setRetryTask((Runnable) null);
                                        }
                                    }

                                    if (NetworkUtils2.getActiveNetworkInfo() != null) {
                                        Logger3.info("NetworkUtils", new StringBuilder().append("onNetConnectChanged retry:").append(NetworkUtils2.getActiveNetworkInfo().isConnected() || (NetworkUtils2.getActiveNetworkInfo().isAvailable() && NetworkUtils2.getActiveNetworkInfo().isConnectedOrConnecting())).toString());
                                    } else {
                                        Logger3.info("NetworkUtils", "onNetConnectChanged:");
                                    }

                                }
                            });
                            // retryCount is 0 here, so the first retry runs 5000 ms later.
                            TaskScheduler.executeDelayed(NetworkUtils2.getRetryTask(), (NetworkUtils2.getRetryCount() > 0 ? NetworkUtils2.getRetryCount() * 5000 : 0) + 5000);
                        }
                    }
                    // Listeners get the type on every run, success or failure, on whatever thread
                    // runs this task.
                    NetworkUtils2.notifyNetworkChange(NetworkUtils2.getNetworkType(context));

                    if (NetworkUtils2.getActiveNetworkInfo() != null) {
                        Logger3.info("NetworkUtils", new StringBuilder().append("onNetConnectChanged:").append(NetworkUtils2.getActiveNetworkInfo().isConnected() || (NetworkUtils2.getActiveNetworkInfo().isAvailable() && NetworkUtils2.getActiveNetworkInfo().isConnectedOrConnecting())).toString());
                    } else {
                        Logger3.info("NetworkUtils", "onNetConnectChanged:");
                    }
                }

            };
            TaskScheduler.execute(reconnectTask);
        } else {
            // Cancelling and nulling retryTask lets the re-run task start a new retry chain from
            // count 0.
            TaskScheduler.remove(retryTask);
            retryTask = null;
            TaskScheduler.remove(reconnectTask);
            TaskScheduler.execute(reconnectTask);
        }
    }

    public static void init(Context context) {
        registerConnectivityReceiver(context);
    }

    /**
     * Registers only once; later calls are no-ops even with a different context.
     */
    public static void registerConnectivityReceiver(Context context) {
        if (connectivityReceiver == null) {
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Uses the context delivered with the broadcast, not the one given at
                    // registration.
                    NetworkUtils2.scheduleNetworkCheck(context);
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectivityReceiver, filter);
        }
    }

    /**
     * Unlike getCachedNetworkInfo, this always overwrites the cache, possibly with null; a null
     * context leaves the cache untouched.
     */
    public static void updateActiveNetworkInfo(Context context) {
        if (context == null) return;
        activeNetworkInfo = queryActiveNetworkInfo(context);
    }

    /**
     * Returns the host address of the first non-loopback address in enumeration order, which may
     * be IPv6 or link-local; null if none is found or a SocketException occurs.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Logger3.warn("NetworkUtils getLocalIpAddress:", ex.toString());
        }
        return null;
    }

    /**
     * Passes getLocalIpAddress's result through unchanged, null included.
     */
    public static String getLocalIpAddressOrEmpty() {
        String ip = getLocalIpAddress();
        return ip;
    }

    public static void removeListener(NetworkChangeListener listener) {
        listeners.remove(listener);
    }


    /**
     * Adds a {@link NetworkChangeListener} listener
     *
     * @param listener Listener to add
     */
    public static void addListener(NetworkChangeListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // notification.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Uses the strict check and shows the short toast only when it fails; the result is returned
     * either way.
     */
    public static boolean checkNetworkCapable(Context context) {
        boolean networkAvailable = isNetworkStrictlyAvailable(context);
        if (!networkAvailable) {
            Toast.makeText(context, R.string.str_network_not_capable, Toast.LENGTH_SHORT).show();
        }
        return networkAvailable;
    }

    /**
     * Reuses the cache only while it is available and connected or connecting, otherwise queries
     * and stores the result; a null result is stored too, so every call re-queries until a network
     * appears.
     */
    public static NetworkInfo getCachedNetworkInfo(Context context) {
        NetworkInfo currentNetwork = getActiveNetworkInfo();
        if (currentNetwork == null) {
            currentNetwork = setActiveNetworkInfo(queryActiveNetworkInfo(context));
        } else if (!currentNetwork.isAvailable() || !currentNetwork.isConnectedOrConnecting()) {
            currentNetwork = setActiveNetworkInfo(queryActiveNetworkInfo(context));
        }
        return currentNetwork;
    }

    /**
     * Returns its argument so callers can store and use the value in one expression.
     */
    public static NetworkInfo setActiveNetworkInfo(NetworkInfo activeNetwork) {
        NetworkUtils2.activeNetworkInfo = activeNetwork;
        return activeNetwork;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static Runnable getRetryTask() {
        return retryTask;
    }

    /**
     * Calls listeners in order on the caller's thread; an exception from one propagates and skips
     * the rest.
     */
    public static void notifyListeners(int netType) {
        for (NetworkChangeListener listener : listeners) {
            if (listener != null) {
                listener.onChange(netType);
            }
        }
    }

    public static void notifyNetworkChange(final int netType) {
        notifyListeners(netType);
    }

    /**
     * Post-increment returns the old value, e.g. it returns 2 and leaves retryCount at 3; the
     * retry task ignores the return value.
     */
    public static int incrementRetryCount() {
        return retryCount++;
    }

    public static Runnable setRetryTask(Runnable heardbeatRetryTask) {
        NetworkUtils2.retryTask = heardbeatRetryTask;
        return heardbeatRetryTask;
    }

    public static Runnable setReconnectTask(Runnable reconnectTask) {
        NetworkUtils2.reconnectTask = reconnectTask;
        return reconnectTask;
    }

    public static int setRetryCount(int newRetryCount) {
        retryCount = newRetryCount;
        return newRetryCount;
    }

    /**
     * Returns its argument unchanged; the reconnect task discards the result.
     */
    public static String returnString(String value) {
        return value;
    }

    public static String keepString(String value) {
        return value;
    }

    public static String passString(String value) {
        return value;
    }

    public static class Holder {
    }

    public static class Stub {
    }

}
