/*
 * Sets up and exposes the push service's directory tree under the app cache directory and hands
 * logging configuration to PushLog. init must run first: it records the context, fills the static
 * path fields, creates the base, log and config directories, and in the main process removes the
 * temp directory. setLogConfig depends on that context and on mInit, builds a LogConfig from
 * stored preferences when none is given, and persists the final settings. The singleton instance
 * and the path fields are static and shared across the process.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.core.constant.YYPushConsts;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.ILogHandler;
import com.yy.pushsvc.core.log.KLogHandler;
import com.yy.pushsvc.core.log.LogConfig;
import com.yy.pushsvc.core.log.PushLog;

import java.io.File;

/**
 * 维护push文件目录结构
 */
public class PushFileHelper {
    //文件根目录
    public static String pushDir;
    //log文件目录
    public static String pushDirLog;
    //配置文件目录
    public static String pushDirConfig;
    //临时文件目录
    public static String pushTmpFileDir;
    /**
     * Lazily created singleton; volatile so that the double-checked locking in instance publishes
     * a fully built object.
     */
    public volatile static PushFileHelper mInstance;
    /**
     * Static while mContext belongs to the instance; set at the start of the first init that gets
     * a non-null context, before the directories are created, so a failed directory creation still
     * blocks later init calls.
     */
    public volatile static boolean mInit = false;
    public Context mContext = null;

    public static PushFileHelper instance() {
        if (null == mInstance) {
            synchronized (PushFileHelper.class) {
                if (null == mInstance) {
                    mInstance = new PushFileHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Removes a file or directory tree depth first: files and empty directories are deleted at
     * once, otherwise children go first and then the directory itself. If listing returns null the
     * directory is left in place; a throwable is printed and ends the walk.
     */
    private void deleteAll(File file) {
        if (null == file) {
            return;
        }
        try {
            if (file.isFile() || (null != file.list() && 0 == file.list().length)) {
                file.delete();
            } else {
                File[] files = file.listFiles();
                if (null != files) {
                    for (File file2 : files) {
                        deleteAll(file2);
                    }
                    file.delete();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static String getPushDir(Context ctx) {
        try {
            // Builds cacheDir/identification once and caches it in pushDir; later calls return the
            // cached value without touching ctx. On a throwable it returns an empty string and
            // leaves pushDir unset.
            if (TextUtils.isEmpty(pushDir)) {
                pushDir = ctx.getCacheDir() + File.separator + YYPushConsts.getPushIdentification();
            } else {
                return pushDir;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
        return pushDir;
    }

    /**
     * 使用前必须先调init
     * 逻辑：建立目录，logPath到此路径下
     * 设置context,需要对转入的context做过滤处理
     */
    synchronized public PushFileHelper init(Context ctx) {
        try {
            String template = "init start,context = %s,mInit=%s";
            String msg = String.format(template, ctx, mInit);
            // Only the first call with a non-null context proceeds; later calls, or any call with
            // null, return this without changes.
            if (null != ctx && !mInit) {
                mContext = ctx;
                mInit = true;
            } else {
                return this;
            }

            try {
                pushDir = getPushDir(ctx);
            } catch (Throwable e) {
                msg = "Environment，Throwable=" + e;
            }

            // The log directory is the base directory itself with a trailing slash, so log files
            // sit alongside the config and temp directories.
            pushDirLog = pushDir + "/";
            pushDirConfig = pushDir + "/config";
            pushTmpFileDir = pushDir + "/temp";

            // 创建目录失败时，提前退出其余初始化动作
            if (!mkdir(pushDir) || !mkdir(pushDirLog) || !mkdir(pushDirConfig)) {
                return this;
            }

            // Temp files are cleared only in the main process; the temp directory itself is
            // removed rather than emptied and is not recreated here.
            if (AppRuntimeUtil.isMainProcess(ctx)) {
                try {
                    // 主线程时，换到线程池处理
                    if (AppRuntimeUtil.isMainThread()) {
                        PushThreadPool.getPool().execute(new Runnable() {

                            @Override
                            public void run() {
                                deleteAll(new File(pushTmpFileDir));
                            }
                        });
                    } else {
                        deleteAll(new File(pushTmpFileDir));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * @param lc
     * if LogConfig is null, so log path use default,encrypt and debug used from PushSPHelper
     */
    public void setLogConfig(LogConfig lc) {
        try {
            if (mInit) {
                final LogConfig cf;
                //configure is null,must use default log path
                if ( null == lc) {
                    // The stored log path is read with the push directory as its default when
                    // nothing has been saved yet.
                    String strPath = PushFileHelper.getPushDir(mContext);
                    PushSPHelper helper = PushSPHelper.getInstance();
                    boolean bDebug = helper.getConfPushLogDebug(mContext);
                    boolean bEncrypt = helper.getConfPushLogEncrypt(mContext);
                    lc = new LogConfig(helper.getConfPushLogPath(mContext, strPath), bEncrypt, bDebug);
                }
                // An already installed log handler is kept, so the new config only reaches a fresh
                // KLogHandler when PushLog has no handler yet.
                ILogHandler handler = PushLog.inst().getLogHandler();
                PushLog.inst().init(mContext, null == handler ? new KLogHandler(mContext, lc) : handler);
                cf = lc;
                // In the main process the final config is written back to PushSPHelper on the
                // thread pool, so a later call with a null config rebuilds the same settings.
                if (AppRuntimeUtil.isMainProcess(mContext)) {
                    PushThreadPool.getPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            PushSPHelper helper = PushSPHelper.getInstance();
                            helper.setConfPushLogDebug(mContext, cf.isDebug);
                            helper.setConfPushLogEncrypt(mContext, cf.isNeedEncrypt);
                            helper.setConfPushLogPath(mContext, cf.logpath);
                        }
                    });
                }

            } else {
                Log.e("PushFileHelper", "setLogPath must after init()");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the directory and any parents if absent, then checks existence again because the
     * result of mkdirs is ignored; an existing path, even a plain file, counts as success.
     */
    private boolean mkdir(String strPath) {
        try {
            File file = new File(strPath);
            if (!file.exists()) {
                file.mkdirs();
                if (!file.exists()) {
                    return false;
                }
            }

            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null until the first init that passes its context check has run.
     */
    public String getPushTmpFileDir() {
        return pushTmpFileDir;
    }
}
