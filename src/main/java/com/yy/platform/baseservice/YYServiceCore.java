/*
 * Keeps process-wide static state for one communication channel. It loads the native library, sets
 * up device info, statistics, DNS and logging, then creates a Channel and connects it. The Channel
 * is native-backed when native init succeeds and non-native otherwise. init, initWithGSLB and
 * nativeInit each increment initTimes but build the channel only when none exists. deInit
 * decrements initTimes and tears everything down once it reaches zero. initState goes from -1
 * (idle) through 0 and 1 during setup to 2 once native init returned, and deInit reads it to
 * decide on deInitLibrary. The shared instance, passed to every native init call, relays channel
 * status to listeners, tracks connectivity, and offers logging, DNS, DNS-store and hdid methods.
 */
package com.yy.platform.baseservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yy.gslbsdk.HttpDnsService;
import com.yy.platform.baseservice.device.DeviceInfo;
import com.yy.platform.baseservice.profile.DefaultServiceProfile;
import com.yy.platform.baseservice.profile.LogProfile;
import com.yy.platform.baseservice.profile.ServiceProfileFactory;
import com.yy.platform.baseservice.profile.log.DefaultLog;
import com.yy.platform.baseservice.statis.StatisReporter;
import com.yy.platform.baseservice.task.TaskExecutor;
import com.yy.platform.baseservice.utils.LoadLibraryUtils;

import gslb.dns.model.DnsResult;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Global state of the service sdk: native library loading, channel setup and release.
 */
public class YYServiceCore {
	/** The tag of the logcat viewing */
	public static String TAG = "YYSDK_S";
    /**
     * Set from TaskExecutor.getHandler() during setup and handed to every Channel built here,
     * including fallbackChannel; null until the first setup, so TaskExecutor.init must run before
     * createChannel.
     */
    public static Handler handler = null;
    /**
     * Set only by startChannel: the caller's factory, or a DefaultServiceProfile when none is
     * given; it supplies the log profile and the channel ip/port.
     */
    public static ServiceProfileFactory profileFactory = null;
    /**
     * -1 idle or after deInit, 0 when startChannel begins, 1 before native init, 2 once native
     * init returned; deInit treats anything below 1 as not initialized and calls deInitLibrary
     * only at 2.
     */
    public static int initState = -1;
    /**
     * Number of init calls not yet matched by deInit; every init path increments it, even when a
     * channel already exists and nothing new is built.
     */
    public static int initTimes = 0;
    /**
     * Current log sink read by log() at output time; setup may replace it with a profile logger or
     * a DefaultLog(false).
     */
    public static LogProfile.ILog log = new DefaultLog();
    public static Context appContext = null;
    /**
     * Passed as the enableP2P argument of all three native init calls; changed only through
     * setUseTrans.
     */
    public static boolean useTrans = true;
    /**
     * The single active channel; non-null means setup already ran, which is why every init path
     * checks it before building another.
     */
    public static Channel channel = null;
    /**
     * Filled by initDnsService; dnsResolve uses it without a null check, so a failed DNS setup
     * makes dnsResolve return an empty array.
     */
    public static HttpDnsService dnsService = null;
    /**
     * Last resolved result, reused by dnsResolve only when the requested host equals
     * dnsResultHost.
     */
    public static DnsResult dnsResult = null;
    private static String dnsResultHost = null;
    /**
     * Created eagerly; its constructor builds statusDispatcher and networkReceiver, so both exist
     * before any init call.
     */
    public static YYServiceCore instance = new YYServiceCore();
    /*default a/b test plan*/
    public static int abTest = 1;
    /**
     * Read by StatisReporter.init during setup; setReportRegion keeps it non-null.
     */
    public static String reportRegion = "";
    /*returned by getInstance after the channel has been released*/
    public static Channel fallbackChannel=null;

    /**
     * Fans one status callback, given to Channel.startConnect, out to every registered listener;
     * the copy-on-write set lets listeners be added while a dispatch is running and ignores a
     * listener added twice.
     */
    public static class StatusDispatcher implements IChannelListener.IChannelStatusNotify {
        public Set<IChannelListener.IChannelStatusNotify> listeners = new CopyOnWriteArraySet<IChannelListener.IChannelStatusNotify>();

        public void addListener(IChannelListener.IChannelStatusNotify listener) {
            if (listener != null) {
                listeners.add(listener);
                // A listener added after the channel exists gets the current status at once, so a
                // caller subscribing through a repeated init still learns the state.
                if (getChannel() != null) {
                    listener.onStatus(getChannel().getChannelStatus());
                }
            }
        }

        @Override
        public void onStatus(int status) {
            // The catch wraps the whole loop, so a listener that throws ends this dispatch and
            // listeners after it miss this status.
            try {
                for (IChannelListener.IChannelStatusNotify listener : listeners) {
                	listener.onStatus(status);
                }
            } catch (Throwable ex) {
                Log.e(TAG, "init from native to notify status ex:" + ex.getMessage());
                log("init from native to notify status ex:" + ex.getMessage());
            }
        }

    }
    public StatusDispatcher statusDispatcher = null;

    /**
     * Caches the last ConnectivityManager type (-100 not checked yet, -1 no usable network) and
     * the NetworkInfo.State ordinal. On each connectivity broadcast it tells the channel when the
     * type has changed.
     */
    public static class NetworkReceiver extends BroadcastReceiver {
        //-100: not checked yet
        public int networkType = -100;
        public long lastChangeTime = 0;
        public int changeCount = 0;
        public int networkState = -100;
        public Context context = null;

        /**
         * Used by the init paths to turn the cached type into the 0/1/2 code passed to native init
         * and newChannel.
         */
        public static int getType(NetworkReceiver receiver) {
            return receiver.getTypeCode();
        }

        /**
         * Only a CONNECTED active network updates networkType. No manager, no active network, a
         * null state, any other state, or an exception falls through to set both fields to -1. The
         * wifi and mobile branches store the same value the general branch would and differ only
         * in their log line.
         */
        private void refreshNetwork(Context context) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        if (networkInfo.getState() != null) {
                            final NetworkInfo.State state = networkInfo.getState();
                            networkState = state.ordinal();
                            log("Network value is " + networkInfo.getType() + ",state=" + state);
                            if (state == NetworkInfo.State.CONNECTED) {
                                // Returning here leaves networkType as it was, so notifyIfChanged
                                // sees no change.
                                if (networkType == networkInfo.getType()) {
                                    log("Network type not changed:" + networkType);
                                    return;
                                }
                                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                    log("Network is TYPE_WIFI");
                                    networkType = ConnectivityManager.TYPE_WIFI;
                                    return;
                                }

                                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                    log("Network is TYPE_MOBILE");
                                    networkType = ConnectivityManager.TYPE_MOBILE;
                                    return;
                                }

                                networkType = networkInfo.getType();
                                log("Network is :" + networkType);
                                return;
                            }
                        }
                    }
                }
            } catch (Throwable ex) {
                log("Network ex:" + ex.getMessage());
            }
            // Reached for a disconnected or missing network and after an exception, e.g. airplane
            // mode gives networkType -1 and networkState -1.
            networkState = -1;
            networkType = -1;
            log("Network is invalidate");
        }

        /**
         * Maps the network type to a code: wifi 1, mobile 2, others 0
         * @return the type code
         */
        private int getTypeCode() {
            // ConnectivityManager.TYPE_WIFI is 1 and TYPE_MOBILE is 0, so wifi gives 1, mobile
            // gives 2, and -1, -100 or any other type gives 0.
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }

            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                return 2;
            }
            return 0;
        }

        /**
         * notify network changed
         */
        private void notifyIfChanged() {
            // The type is captured before the refresh because refreshNetwork overwrites
            // networkType; only a differing type counts as a change, and lastChangeTime is stored
            // in seconds.
            final int previousStatus = networkType;
            //refresh type
            refreshNetwork(context);
            try {
                if (previousStatus != networkType) {
                    changeCount++;
                    lastChangeTime = System.currentTimeMillis() / 1000;
                    log("Network type changed,previous status:" + previousStatus);
                    if (getChannel() != null) {
                        // Unlike getTypeCode, any connected type other than wifi (networkType 0 or
                        // above) is reported as 2; only -1, no network, is reported as 0.
                        if (networkType == ConnectivityManager.TYPE_WIFI) {
                        	getChannel().onNetworkChange(1);
                        } else if(networkType>=0) {
                        	getChannel().onNetworkChange(2);
                        }
                        else {
                        	getChannel().onNetworkChange(0);
                        }
                    }

                }

            } catch (Throwable ex) {
                log("Network checkNotifyNetworkChange ex:" + ex.getMessage());
            }

        }

        /**
         * get current type, checking the network on first use
         * @return current type
         */
        public int getCurrentType() {
            // The first call checks the network; later calls return the value kept current by
            // broadcasts, so context must be set before this runs.
            if (networkType == -100) {
                log("init to check Network");
                refreshNetwork(context);
            }
            return networkType;
        }

        /**
         * the context
         */
        public void setContext(Context context) {
            this.context = context;
        }

        /**
         * query the active network type and save the state
         * @return current type
         */
        public int queryType() {
            // Reads the active type without storing it in networkType, so notifyIfChanged still
            // detects the change later; only networkState is updated. On failure it returns the
            // cached networkType and sets networkState to -1.
            int lastType = networkType;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        if (networkInfo.getState() != null) {
                            final NetworkInfo.State state = networkInfo.getState();
                            networkState = state.ordinal();
                            lastType = networkInfo.getType();
                            if (lastType != networkType) {
                                log("Network state type changed,previous status:" + networkType + ",now status:" + lastType);
                            }
                            return lastType;
                        }
                    }
                }
            } catch (Throwable ex) {
                log("Network state ex:" + ex.getMessage());
            }
            networkState = -1;
            log("Network state is invalidate,last type:" + lastType);
            return lastType;
        }

        /**
         * get current state
         * @return state var
         */
        public int getState() {
            // NetworkInfo.State ordinal, -1 when no usable network, -100 before any check.
            return networkState;
        }

        /**
         * @return the time of the last network type change, in seconds
         */
        public long getLastChangeTime() {
            return lastChangeTime;
        }

        /**
         * @return the how many times the network type changed
         */
        public int getChangeCount() {
            return changeCount;
        }

        /**
         * Registers for connectivity change broadcasts
         */
        public void register() {
            // Needs setContext first; the init paths call it last, and deInit unregisters through
            // the same stored context.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(this, intentFilter);
        }

        /**
         * receiver the broadcast that maybe changed
         * @param context the context
         * @param intent the intent
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            log("receive Network broadcast");
            // Every connectivity broadcast re-reads the network; the channel is told only when the
            // type differs from the cached one.
            notifyIfChanged();
        }

    }
    public NetworkReceiver networkReceiver = null;

    public YYServiceCore() {
        // Both helpers are per-instance but only the static instance is used by the init paths.
        statusDispatcher = new StatusDispatcher();
        networkReceiver = new NetworkReceiver();
    }

    public static boolean loadNativeLib(Context context) {
        // A false result makes the init paths build a non-native channel instead of failing.
        if (!LoadLibraryUtils.loadLibrary(context,"yyservicesdk")) {
            Log.e(TAG, "load yyservicesdk failed");
            YYServiceCore.log("load yyservicesdk failed");
            return false;
        }
        return true;
    }

    public static Channel createChannel(long id, int networkType,LogProfile.ILog logListener,boolean useNative) {
        // A native channel is also registered on the native side through newChannel with the 0/1/2
        // network code; a non-native one is only constructed. Uses the static handler, so
        // TaskExecutor must be initialized first.
        Channel channel = new Channel(handler, logListener,useNative);
        if (useNative) {
            newChannel(channel, networkType);
        }
        return channel;
    }

    public static String getAppName(Context context) {
        // labelRes is a resource id; an app with only a literal label or no label makes getString
        // throw, which yields "".
        try {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            final int stringId = applicationInfo.labelRes;
            String name = context.getResources().getString(stringId);
            if (null == name) {
                name = "";
            }
            return name;
        } catch (Throwable ex) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        String version = "";
        try {
            // versionName may be null in the manifest; that case and any lookup failure both give
            // "".
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo.versionName != null) {
                version = packageInfo.versionName;
            }
        } catch (Throwable ex) {
        }
        return version;
    }

    public static void initDnsService(){
    	try{
        // Reuses the HttpDnsService singleton when one exists, such as the one initWithGSLB
        // creates, otherwise creates it.
        dnsService = HttpDnsService.getInstance() != null ? HttpDnsService.getInstance() : HttpDnsService.createInstance(appContext, "servicesdk", null,"","");
        String hostName = new String("aplbs.service.example");
        // The result is cached together with its host, so a dnsResolve call for the same host can
        // return it without resolving first. A failure is only logged and leaves the previous
        // cache.
        dnsResult = dnsService.resolve(hostName);
        dnsResultHost = hostName;
    	}catch(Throwable ex){
    		log("ex:" + ex.getLocalizedMessage());
    	}
    }
    /**
     * Release channel
     */
    public static int releaseChannel() {
        // Returns -1 when there is no channel. Otherwise it releases it, clears the field, and
        // stores a new Channel built from handler and log, which getInstance then returns instead
        // of null.
        Channel channel1 = YYServiceCore.channel;
        if (channel1 == null) {
            return -1;
        }
        channel1.release();
        channel = null;
        fallbackChannel=new Channel(handler,log);
        return 0;
    }

    /**
     * Releases the channel and the native library once every init has been matched by a deInit
     * @return remaining init count, 0 when released, -2 when not initialized, -3 on error
     */
    public static synchronized int deInit() {
        int result;
        try {
            boolean currentMain = isCurrentMain();
            final String msg = "deInit yyservicesdk current state:" + initState + ",isMain=" + (currentMain ? "true" : "false");
            // Below 1 means no setup reached library init, so -2 is returned and initTimes is left
            // unchanged.
            if (initState < 1) {
                result = -2;
            } else {
                initTimes--;
                final String afterMsg = "deInit after yyservicesdk times:" + initTimes;
                // Every init must be matched: after two inits and one deInit, initTimes is 1, that
                // value is returned and everything stays running.
                if (initTimes > 0) {
                    return initTimes;
                }
                // Native teardown only when native init returned; a non-native channel is only
                // released.
                if (initState == 2) {
                    deInitLibrary(instance);
                }
                releaseChannel();
                // Kept in its own try so that a receiver that was never registered, which makes
                // unregisterReceiver throw, does not stop the teardown.
                try {
                    instance.networkReceiver.context.unregisterReceiver(instance.networkReceiver);
                } catch (Throwable ex) {
                    log("Network unregister ex:" + ex.getMessage());
                }
                // Statistics and the task thread stop last, then state goes back to -1 so the next
                // init builds everything again.
                StatisReporter.getInstance().reset();
                TaskExecutor.quit();
                initState = -1;
                result = 0;
            }
        } catch (Throwable ex) {
            final String exMsg = "deInit ex:" + ex.getMessage();
            // Any exception during teardown gives -3; initTimes may already have been decremented.
            result = -3;
        }
        return result;
    }

    /**
     * Sets the a/b test plan
     * @param abTest the a/b test plan
     */
    public static synchronized void setABTest(int abTest) {
    	// Read by StatisReporter.init and the native init calls, so a new value only affects
    	// setups that run after it.
    	YYServiceCore.abTest = abTest;
    }

    /**
     * Sets the region used for reporting
     * @param reportRegion for set region information, null is stored as empty
     */
    public static synchronized void setReportRegion(String reportRegion) {
    	// A null region is stored as "", so later setups never pass null to StatisReporter.init.
    	YYServiceCore.reportRegion = reportRegion;
    	 if (null == YYServiceCore.reportRegion ) {
             YYServiceCore.reportRegion = "";
         }
    }


    public static synchronized void setUseTrans(boolean enableTrans) {
	    // Read as the enableP2P argument at the next native init.
	    useTrans = enableTrans;
    }

    /**
     * The accessor of service sdk version
     * @return The version of YY serviceSDK
     */
    public static String version() {
        // Encoded to bytes and passed to native init and to Channel.initReport.
        return "3.2.17";
    }

    /**
     * Native init variant that receives a log file path; used by startChannel when no Java logger
     * was supplied.
     */
    public static native int initLibrary(Object obj,byte[] appName,byte[] appVer,byte[] version,long appID, byte[] region,int networkType,
                                          byte[] dnsCacheFile, boolean logIsFile,boolean enableP2P,int abTest);



    /**
     * Variant without a path, used when a Java logger was supplied; log text is expected back
     * through nativeLog.
     */
    public static native int initLibraryLogger(Object obj,byte[] appName,byte[] appVer,byte[] version,long appID, byte[] region,int networkType,
                                                boolean logIsFile,boolean enableP2P,int abTest);


    /**
     * Variant used by nativeInit, which takes no log settings.
     */
    public static native int initLibraryFromNative(Object obj,byte[] appName,byte[] appVer,byte[] version,long appID, byte[] region,int networkType,
                                                    boolean enableP2P,int abTest);


    public static native int deInitLibrary(Object obj);
    //forwards log text from native
    public void nativeLog(byte[] text) {
    	// Decoded with the platform default charset and output asynchronously through log().
    	log(new String(text));
    }

    public static synchronized boolean isCurrentMain() {
        // Compares the main looper's thread with the caller's thread; deInit uses it only for its
        // message text.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * The way of using native initSDK to handle the Channel
     * @param appID The app id which assigned by YY server
     * @param region for server region information
     * @param testIp the address to connect to
     * @param testPort the port to connect to
     * @param enableTrans whether to use trans
     * @return true if the channel was created, false if it already existed
     */
    public static synchronized boolean nativeInit(long appID, final String region,final String testIp,final int testPort,boolean enableTrans) {
        // Both run on every call, so useTrans and the init count change even when a channel
        // already exists and false is returned.
        setUseTrans(enableTrans);
        YYServiceCore.initTimes++;

        final String msg = "init nativeInit yyservicesdk times:" + YYServiceCore.initTimes;

        // Only the first call sets up; later calls return false without adding any listener.
        if(YYServiceCore.channel==null){
	        YYServiceCore.initState = 1;
	        instance.networkReceiver.setContext(YYServiceCore.appContext);
	        // TaskExecutor must be initialized before its handler is read, since createChannel
	        // passes that handler to the Channel.
	        TaskExecutor.init();
	        YYServiceCore.handler = TaskExecutor.getHandler();

	        DeviceInfo.INSTANCE.init(YYServiceCore.appContext, appID);
	        //init statistics
	        StatisReporter.getInstance().init(YYServiceCore.abTest, YYServiceCore.reportRegion,instance.networkReceiver);
	        //init dns
	        initDnsService();

	        //init log
	        log = new DefaultLog(false);
	        // Names, versions and region are encoded with the platform default charset; a null
	        // region becomes an empty byte array.
	        final String appName = YYServiceCore.getAppName(YYServiceCore.appContext);
	        final byte[] appNameBytes = appName.getBytes();
	        final String appVersion = YYServiceCore.getAppVersion(YYServiceCore.appContext);
	        final byte[] appVersionBytes = appVersion.getBytes();
	        final byte[] sdkVersionBytes = YYServiceCore.version().getBytes();
	        final byte[] regionBytes = region == null ? "".getBytes() : region.getBytes();

	        try {
	            // Forces the first network check so getType returns a real 0/1/2 code instead of 0
	            // from the unchecked -100.
	            instance.networkReceiver.getCurrentType();
	            int networkType = NetworkReceiver.getType(instance.networkReceiver);
	            YYServiceCore.initLibraryFromNative(instance, appNameBytes, appVersionBytes, sdkVersionBytes, appID, regionBytes, networkType, YYServiceCore.useTrans, YYServiceCore.abTest);

	            // Set as soon as native init returns, so deInit later calls deInitLibrary even if
	            // newChannel throws and the catch builds a non-native channel.
	            YYServiceCore.initState = 2;
	            YYServiceCore.channel = createChannel(appID, networkType,log,true);
        	} catch (Throwable ex) {
	            Log.e(TAG, "initSDK FromNative failed:" + ex.getMessage());
	            final String log1 = "initSDK FromNative failed:" + ex.getMessage();
	            YYServiceCore.log(log1);
	            // Any failure still leaves a non-native channel with network code 0, so the report
	            // and connect steps below always have a channel.
	            channel = createChannel(appID, 0,YYServiceCore.log,false);
	        }

            final String log2 = "initSDK FromNative success:appVer=" + appVersion + ",region=" + region + ",testip=" + testIp;
            YYServiceCore.log(log2);
            // Report data is sent before connecting, then connectivity broadcasts are registered;
            // the dispatcher passed here relays to listeners added later through addListener.
            YYServiceCore.channel.initReport(appID,appName,new String(appVersionBytes),new String(sdkVersionBytes));
            channel.startConnect(testIp,testPort ,instance.statusDispatcher);
            instance.networkReceiver.register();
            return true;
        }
        else{
       	 return false;
        }
    }

    /**
     * Registers a Java Channel on the native side with the 0/1/2 network code; called only by
     * createChannel for native channels.
     */
    public static native int newChannel(Channel channel, int networkType);

    /**
     * Stores the context and loads the native library
     */
    public static synchronized void loadLib(Context context) {
        // Stores the context for later setup; the load result is not returned, so a later init
        // still decides native or non-native by loading again or by its own flag.
        YYServiceCore.appContext = context;
        loadNativeLib(context);
    }

    /**
     * Loads the shared libraries the service library depends on, then the service library
     */
    public static synchronized void loadSharedLib(Context context) {
    	YYServiceCore.appContext = context;
    	if (!LoadLibraryUtils.loadLibrary(context,"gnustl_shared")) {
    	}
    	
    	// If this library fails, the method logs and returns without loading yyservicesdk.
    	if (!LoadLibraryUtils.loadLibrary(context,"YYAccessTransSDK")) {
            Log.e(TAG, "load YYAccessTransSDK failed");
            YYServiceCore.log("load YYAccessTransSDK failed");
            return;
    	}
    	loadNativeLib(context);
    }

    /**
     * Creates the channel on first call; later calls only add the status listener
     * @param initedLib whether the native library is already loaded
     * @param context The android context
     * @param appID The app id which assigned by YY server
     * @param appRegion for server region information
     * @param factory the profiles, or null for the default ones
     * @param status the status listener
     * @return the channel
     */
    public static synchronized IChannel startChannel(boolean initedLib,Context context, long appID, String appRegion,
            ServiceProfileFactory factory, IChannelListener.IChannelStatusNotify status) {
        // Only the first call builds the channel; later calls only subscribe the listener below.
        if(YYServiceCore.channel == null){
            YYServiceCore.initState = 0;
            YYServiceCore.appContext = context;
	        instance.networkReceiver.setContext(YYServiceCore.appContext);
	        TaskExecutor.init();
	        YYServiceCore.handler = TaskExecutor.getHandler();
	        DeviceInfo.INSTANCE.init(YYServiceCore.appContext, appID);
	        StatisReporter.getInstance().init(YYServiceCore.abTest, YYServiceCore.reportRegion,instance.networkReceiver);

            {
                initDnsService();
            }
            // A null factory falls back to DefaultServiceProfile, so profileFactory is never null
            // from here on.
            if (factory == null) {
                profileFactory = new DefaultServiceProfile(YYServiceCore.appContext);
            } else {
            	profileFactory = factory;
            }

            // Order of choice: a profile logger gives 1 and native init through initLibraryLogger;
            // otherwise a non-empty profile log path gives 2; otherwise 3 uses the files dir plus
            // DEFAULT_LOG_FILE. Both 2 and 3 pass the path to initLibrary, and isLogCat is read
            // whenever a log profile exists.
            int logFlag = 3; //1: user log, 2: profile log path, 3: default path under the files dir
            LogProfile.ILog logListener = null;
            boolean logFileFlag = false;

            String strDestPath = "";

            if (null != YYServiceCore.profileFactory.logProfile()) {
            	//user defined
            	if (null != YYServiceCore.profileFactory.logProfile().getLog()) {
                    logListener = YYServiceCore.profileFactory.logProfile().getLog();
                    logFlag = 1;
                } else if (null != YYServiceCore.profileFactory.logProfile().logPath() && !YYServiceCore.profileFactory.logProfile().logPath().isEmpty()) {
                    strDestPath = YYServiceCore.profileFactory.logProfile().logPath();
                    logFlag = 2;
                }
                logFileFlag = YYServiceCore.profileFactory.logProfile().isLogCat();
            }

            //default
            if (logFlag == 3) {
                strDestPath = YYServiceCore.appContext.getFilesDir().getAbsolutePath() + DefaultServiceProfile.DEFAULT_LOG_FILE;
            }

            //use the profile ip/port
            String ipAddress = "";
            int port = 0;
            // Without a channel profile the connect call gets "" and port 0; a profile with a null
            // address keeps "" but still supplies its port.
            if (null != YYServiceCore.profileFactory.channelProfile()) {
                if (null != YYServiceCore.profileFactory.channelProfile().ipAddress()) {
                    ipAddress = YYServiceCore.profileFactory.channelProfile().ipAddress();
                }
                port = YYServiceCore.profileFactory.channelProfile().ipPort();
            }

            // A profile logger replaces the static sink, so every later log() call goes to it.
            if (null != logListener) {
                YYServiceCore.log = logListener;
            }
            final String appName = YYServiceCore.getAppName(YYServiceCore.appContext);
            final byte[] appNameBytes = appName.getBytes();
            String appVersion = YYServiceCore.getAppVersion(YYServiceCore.appContext);
            byte[] appVersionBytes = appVersion.getBytes();
            final byte[] sdkVersionBytes = YYServiceCore.version().getBytes();
            final byte[] regionBytes = appRegion == null ? "".getBytes() : appRegion.getBytes();

            // Set to 1 before the library load so deInit counts this setup as initialized even if
            // only a non-native channel results.
            YYServiceCore.initState=1;
            // init loads the library early only for a custom logger; in every other case the load
            // is attempted here.
            if(!initedLib){
	            initedLib = loadNativeLib(context);
            }

            // Without the native library the channel is a non-native one, which carries its
            // requests itself (see Channel). It is connected below like a native one.
            if (!initedLib) {
                YYServiceCore.channel = YYServiceCore.createChannel(appID, 0,logListener,false);
            } else {
                try {
	                // Forces the first network check so the native call and newChannel get a real
	                // 0/1/2 code.
	                instance.networkReceiver.getCurrentType();
	                int networkType = NetworkReceiver.getType(instance.networkReceiver);
	                // No Java logger means native code writes its own log to strDestPath; with a
	                // logger no path is passed.
	                if (null == logListener) {
	                    YYServiceCore.initLibrary(instance, appNameBytes, appVersionBytes, sdkVersionBytes, appID, regionBytes, networkType, strDestPath.getBytes(), logFileFlag, YYServiceCore.useTrans, YYServiceCore.abTest);
	                } else {
	                    YYServiceCore.initLibraryLogger(instance, appNameBytes, appVersionBytes, sdkVersionBytes, appID, regionBytes, networkType, logFileFlag, YYServiceCore.useTrans, YYServiceCore.abTest);
	                }

                    //update state
                    YYServiceCore.initState = 2;
                    YYServiceCore.channel = YYServiceCore.createChannel(appID, networkType,YYServiceCore.log,true);
                } catch (Throwable ex) {
                    Log.e(TAG, "init yyservicesdk failed");
                    final String log1 = "init yyservicesdk failed";
                    YYServiceCore.log(log1);
                    // Cleared: the fallback channel is a non-native one.
                    initedLib = false;
                    // Any failure in native init or newChannel ends in a non-native channel with
                    // network code 0.
                    YYServiceCore.channel = YYServiceCore.createChannel(appID, 0,YYServiceCore.log,false);
                }
            }

            // Strings are rebuilt from the same encoded bytes that went to native init, so both
            // sides get identical values.
            YYServiceCore.channel.initReport(appID,new String(appNameBytes),new String(appVersionBytes),new String(sdkVersionBytes));

            // The listener is added before connecting so it receives every status from the start;
            // addListener also sends the current status at once because the channel now exists.
            instance.statusDispatcher.addListener(status);
            channel.startConnect(ipAddress,port ,instance.statusDispatcher);
            instance.networkReceiver.register();

        }
        else{
       	 // The context, factory and region of this call are ignored; only the listener is
       	 // subscribed.
       	 instance.statusDispatcher.addListener(status);
        }
        return YYServiceCore.channel;
    }



    /**
     * Loads the native library when a custom log is set, then starts the channel
     */
    public static synchronized IChannel init(Context context, long appID, String appRegion,
            ServiceProfileFactory factory, IChannelListener.IChannelStatusNotify status) {
        // Counted even when a channel already exists, so each call needs its own deInit.
        YYServiceCore.initTimes++;
        final String msg = "init yyservicesdk times:" + YYServiceCore.initTimes;
        boolean initedLib = false;
        {
            // Only a factory with a custom logger loads the library here, so JNI logging can be
            // enabled before native init. The static log is replaced only while it is still the
            // default one; otherwise startChannel loads the library itself.
            if (null != factory
                    && null != factory.logProfile()
                    && null != factory.logProfile().getLog()) {
                        if (null != YYServiceCore.log && YYServiceCore.log instanceof DefaultLog) {
                    YYServiceCore.log = factory.logProfile().getLog();
                }
                initedLib = loadNativeLib(context);
                if (initedLib) {
                    enableJNILog();
                }
            }
        }
        // startChannel takes initedLib so it skips a second load when the library was loaded
        // above.
        IChannel channel = YYServiceCore.startChannel(initedLib,context,appID, appRegion,
        factory,status);
        return channel;    
    }

     /**
     * Like init, but makes sure the dns service exists before the channel is created
     * @param context The android context
     * @param appID The app id which assigned by YY server
     * @param appRegion for server region information
     * @param factory the profiles, or null for the default ones
     * @param status the status listener
     * @return the channel
     */
    public static synchronized IChannel initWithGSLB(Context context, long appID, String appRegion,
            ServiceProfileFactory factory, IChannelListener.IChannelStatusNotify status) {
        // Counted before anything else, so a call that only subscribes a listener still needs its
        // own deInit.
        YYServiceCore.initTimes ++;
        final String msg = "init WithGSLB yyservicesdk times:" + YYServiceCore.initTimes;
        boolean initedLib = false;
        {
            // Same early library load as init, so a custom logger gets JNI logging before native
            // init.
            if (null != factory
                    && null != factory.logProfile()
                    && null != factory.logProfile().getLog()) {
                if (null != YYServiceCore.log && YYServiceCore.log instanceof DefaultLog) {
                    YYServiceCore.log = factory.logProfile().getLog();
                }
                initedLib = loadNativeLib(context);
                if (initedLib) {
                	enableJNILog();
                }
            }
        }
        
        if(YYServiceCore.channel==null){
	        // Creates the HttpDnsService singleton before the channel exists, so initDnsService
	        // inside startChannel reuses it instead of creating its own.
	        if (HttpDnsService.getInstance() == null){
	        	HttpDnsService.createInstance(context, "servicesdk", null,"","");
	        }
	
	        IChannel channel = YYServiceCore.startChannel(initedLib,context,appID, appRegion,
	        factory,status);
	      
	        return channel;
        }else{
	        // With an existing channel only the listener is subscribed, as startChannel would do.
	        instance.statusDispatcher.addListener(status);
	        return channel;
        }
    }

    /**
     * Native counter; not used in the shown setup paths.
     */
    public native static long increaseId();

    /**
     * Called only after a successful library load in init and initWithGSLB.
     */
    public native static int enableJNILog();

    
    /**
     * Get a channel info
     * @return returnValue Target instance
     */
    public static synchronized IChannel getInstance() {
        // Null before any setup; after releaseChannel the fallback channel is returned instead of
        // null.
        if (null == YYServiceCore.channel) {
        	return YYServiceCore.fallbackChannel;
        }
        return YYServiceCore.channel;
    }

    public static void log(final String text) {
    	// Output is asynchronous on the TaskExecutor thread, so text logged before
    	// TaskExecutor.init or after deInit's quit may never be written.
    	TaskExecutor.post(new Runnable()
        {
            @Override
            public void run()
            {
                try{
                    // log2() is read when the task runs, so a logger swapped in after posting
                    // still receives the text; exceptions from the logger are dropped.
                    log2().outputLog(text);
                }catch(Throwable ex){
                	String msg = "ex:" + ex.getLocalizedMessage();
                }
            }
        });
    }

    public static LogProfile.ILog log2() {
        return log;
    }

    /**
     * @return the current channel, or null
     */
    public static Channel getChannel() {
        // Unlike getInstance, this returns null when there is no channel, never the fallback
        // channel.
        return YYServiceCore.channel;
    }
    
    
    /**
     * result starts as an empty array, so a failed resolve returns {} rather than null to the
     * caller.
     */
    public String[] dnsResolve(byte[] hostname) {
        String[] result = {};
        try {
        	// A non-empty cached result for the same host is preferred. Either way the cache is then
        	// replaced by a fresh resolve. An exception, including a null dnsService, yields an empty array.
        	if(YYServiceCore.dnsResult!=null&&YYServiceCore.dnsResult.ips!=null&&YYServiceCore.dnsResult.ips.length!=0&&new String(hostname).equals(YYServiceCore.dnsResultHost)){
        		result = YYServiceCore.dnsResult.ips;
        	}else{
	            String strhostName = new String(hostname);
	            final DnsResult dnsResult = YYServiceCore.dnsService.resolve(strhostName);
	            if (null != dnsResult && null != dnsResult.ips) {
	                result = dnsResult.ips;
	            }
        	}
        	//refresh the cached result
        	YYServiceCore.dnsResult = YYServiceCore.dnsService.resolve(new String(hostname));
        	// The host is stored only after the fresh resolve succeeds, so dnsResult and
        	// dnsResultHost stay paired.
        	YYServiceCore.dnsResultHost = new String(hostname);
        } catch (Throwable ex) {
        	YYServiceCore.log("ex:" + ex.getLocalizedMessage());
        }
        return result;
    }

	public int dnsStoreFlush(String[] hosts) {
		DeviceInfo dinfo=DeviceInfo.INSTANCE;
        // Delegates to DeviceInfo, which init sets up with the app id; its return value is passed
        // through unchanged.
        return dinfo.flushDnsStore(hosts);
	}

    /**
     * The api of loading address from some local storage
     */
    public String[] dnsStoreLoad() {
        // Reads addresses back from the store written through dnsStoreFlush, via DeviceInfo.
        return DeviceInfo.INSTANCE.loadDnsStore();
    }

    /**
     * The api of get hdid from local storage
     */
    public byte[] hdid() {
        byte[] result;
        // A null hdid or any DeviceInfo failure falls into the catch, so callers always get a byte
        // array, possibly empty.
        try {
            final DeviceInfo inst = DeviceInfo.INSTANCE;
            final String string = inst.getHdid();
            result = string.getBytes();
        } catch (Throwable ex) {
            YYServiceCore.log("ex:" + ex.getMessage());
            result = "".getBytes();
        }
        return result;
    }

}
