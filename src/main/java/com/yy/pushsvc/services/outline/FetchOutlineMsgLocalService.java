package com.yy.pushsvc.services.outline;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.services.outline.aidl.IPushSvcInterface;
import com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback;
import com.yy.pushsvc.services.outline.aidl.PushUnreadMsg;
import com.yy.pushsvc.util.AppStateTracker;

import org.json.JSONArray;

/**
 * Binds to FetchOutlineMsgService through IPushSvcInterface and registers unreadCallback, through
 * which fetched unread messages come back for dispatch.
 */
public class FetchOutlineMsgLocalService extends Service{

    /**
     * 定义aidl
     */
    public IPushSvcInterface pushSvcInterface;
    /**
     * 定义连接服务的conn方法
     */
    public ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                // After a disconnect no interface reference is held. The next onServiceConnected
                // sets it again and registers the callback again.
                pushSvcInterface = null;
            }catch (Throwable t){
                PushLog.inst().log("FetchOutlineMsgLocalService//onServiceDisconnected//Throwable= "+t);
            }

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The other side keeps only the most recently registered callback, so it is
                // registered again on every connection.
                pushSvcInterface = IPushSvcInterface.Stub.asInterface(service);
                //调用对外方法
                pushSvcInterface.setDispacthUnreadMsg(unreadCallback);
            } catch (Throwable t) {
                PushLog.inst().log("FetchOutlineMsgLocalService setDispacthUnreadMsg failed!!"+ Log.getStackTraceString(t));
            }

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 开启绑定服务
        boolean isEnableFetchOutlineMsg = AppInfo.instance().getOptConfig().optEnableOutline;
        if (isEnableFetchOutlineMsg){
            final Intent remote = new Intent(this,FetchOutlineMsgService.class);
            // startCommand in FetchOutlineMsgService reads these extras only when "isEnable" is
            // present. appid and account are not put here, so it falls back to appid 1 and account
            // 0.
            remote.putExtra("isEnable", AppInfo.instance().getOptConfig().optEnableOutline);
            remote.putExtra("isTestEvn",AppInfo.instance().getOptConfig().optTestModle);
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    String msg = "start bind time= "+System.currentTimeMillis() + ",isEnableFetchOutlineMsg="+isEnableFetchOutlineMsg;
                    // Binds only while this service appears in the running-services list. Work
                    // that runs after it has stopped binds nothing.
                    if (!isServiceRunning(FetchOutlineMsgLocalService.class)) {
                        return;
                    }
                    // BIND_AUTO_CREATE creates the target if needed. Its onBind runs startCommand
                    // with this intent.
                    bindService(remote, conn, Service.BIND_AUTO_CREATE);
                    msg = "end bind time= "+System.currentTimeMillis();
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private boolean isServiceRunning(Class aClass) {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE keeps the returned list from being truncated.
        for(ActivityManager.RunningServiceInfo mRunningService : activityManager.getRunningServices(Integer.MAX_VALUE)){
            if(mRunningService.service.getClassName().equals(aClass.getName())){
                return true;
            }
        }
        return false;
    }

    public IPushUnreadCallback.Stub unreadCallback = new IPushUnreadCallback.Stub() {
        @Override
        public void callback(PushUnreadMsg unreadMsg) throws RemoteException {
            PushLog.inst().log("FetchOutlineMsgLocalService callback " + unreadMsg);
            try {
                // Null or empty JSON and empty arrays are dropped. Parsing runs on the binder
                // thread, and dispatch is moved to the pool.
                if (!TextUtils.isEmpty(unreadMsg.jsonString)) {
                    final JSONArray array = new JSONArray(unreadMsg.jsonString);
                    if (array.length() > 0) {
                        final String type = unreadMsg.type;
                        PushThreadPool.getPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                NotificationDispatcher.dispacthUnreadMsg(getBaseContext(),type, array);
                            }
                        });
                    }
                }
            } catch (Throwable t) {
                PushLog.inst().log("IPushUnreadCallback parse JsonFailed!" + Log.getStackTraceString(t));
            }
        }

        // 应用是否在前台
        @Override
        public boolean isActivityFrontGround() throws RemoteException {
            // Inverted from AppStateTracker. FetchOutlineMsgService sends it as the isFrontGround
            // request parameter.
            return !AppStateTracker.isAppOnBackground();
        }
    };

    /**
     * 服务销毁时执行
     */
    @Override
    public void onDestroy() {
        // 解除绑定
        try {
            // unbindService throws if conn was never bound, for example when the feature is
            // disabled. That is caught and logged here.
            unbindService(conn);
        }catch (Throwable t){
            PushLog.inst().log("FetchOutlineMsgLocalService//unbindService//Throwable= "+t);
        }

    }
}
