/*
 * A fluent holder for update settings. Each setter stores one value and returns this builder so
 * calls chain, and each getter hands the value back to the code that builds the update helper. The
 * string fields start empty, forceCheck and silentInstall start false, and the network service,
 * dialog and check listener stay null until set. Only the download listener has a fallback on
 * read.
 */
package lib.appupdate.core.builder;

import android.content.Context;

import com.duowan.appupdatelib.listener.ICheckListener;
import com.duowan.appupdatelib.listener.IFileDownloadListener;
import com.duowan.appupdatelib.listener.INetWorkService;
import com.duowan.appupdatelib.listener.IUpdateDialog;

/** Collects what an UpdateHelper is made from: the app's identity and version, its network service, dialog and listeners. */
public class DefaultUpdateBuilder {
    private final Context context;
    /**
     * Strings default to empty, so their getters return null only when a setter was given null.
     */
    private String appId = "", appKey = "", appChannel = "", appSign = "", appVersion = "", downloadUrl = "";
    private String packageSignature = "", appVersionName = "", apkMd5 = "", packageName = "", diffMd5 = "";
    private IFileDownloadListener downloadListener;
    private INetWorkService networkService;
    private IUpdateDialog updateDialog;
    private ICheckListener checkListener;
    /**
     * forceCheck has no initializer, so like silentInstall it starts false.
     */
    private boolean forceCheck;
    private boolean silentInstall = false;

    public DefaultUpdateBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() { return context; }
    public String getAppId() { return appId; }
    public DefaultUpdateBuilder setAppId(String v) { appId = v; return this; }
    public String getAppKey() { return appKey; }
    public DefaultUpdateBuilder setAppKey(String v) { appKey = v; return this; }
    public String getAppChannel() { return appChannel; }
    public DefaultUpdateBuilder setAppChannel(String v) { appChannel = v; return this; }
    public String getAppSign() { return appSign; }
    public DefaultUpdateBuilder setAppSign(String v) { appSign = v; return this; }
    public String getAppVersion() { return appVersion; }
    public DefaultUpdateBuilder setAppVersion(String v) { appVersion = v; return this; }
    public String getDownloadUrl() { return downloadUrl; }
    public DefaultUpdateBuilder setDownloadUrl(String v) { downloadUrl = v; return this; }
    public String getPackageSignature() { return packageSignature; }
    public DefaultUpdateBuilder setPackageSignature(String v) { packageSignature = v; return this; }
    public String getAppVersionName() { return appVersionName; }
    public DefaultUpdateBuilder setAppVersionName(String v) { appVersionName = v; return this; }
    public String getApkMd5() { return apkMd5; }
    public DefaultUpdateBuilder setApkMd5(String v) { apkMd5 = v; return this; }
    public String getPackageName() { return packageName; }
    public DefaultUpdateBuilder setPackageName(String v) { packageName = v; return this; }
    public String getDiffMd5() { return diffMd5; }
    public DefaultUpdateBuilder setDiffMd5(String v) { diffMd5 = v; return this; }

    /** Never null: without one set, download events are only dropped. */
    public IFileDownloadListener getDownloadListener() {
        // While no listener is set, each call makes a new do-nothing listener, so two calls return
        // different objects. A listener set later is seen only by later calls.
        return downloadListener != null ? downloadListener : new IFileDownloadListener() {
            @Override public void onStart() { }
            @Override public void onProgress(long current, long total) { }
            @Override public void onCompleted(java.io.File file, app.update.core.entity.UpdateEntity updateEntity) { }
            @Override public void onError(Throwable throwable) { }
        };
    }

    public DefaultUpdateBuilder setDownloadListener(IFileDownloadListener v) { downloadListener = v; return this; }
    /**
     * May return null, with no fallback; DefaultUpdateChecker treats a null service as no new
     * version.
     */
    public INetWorkService getNetworkService() { return networkService; }
    public DefaultUpdateBuilder setNetworkService(INetWorkService v) { networkService = v; return this; }
    public IUpdateDialog getUpdateDialog() { return updateDialog; }
    public DefaultUpdateBuilder setUpdateDialog(IUpdateDialog v) { updateDialog = v; return this; }
    public ICheckListener getCheckListener() { return checkListener; }
    public DefaultUpdateBuilder setCheckListener(ICheckListener v) { checkListener = v; return this; }
    public boolean isForceCheck() { return forceCheck; }
    public DefaultUpdateBuilder setForceCheck(boolean v) { forceCheck = v; return this; }
    public boolean isSilentInstall() { return silentInstall; }
    public DefaultUpdateBuilder setSilentInstall(boolean v) { silentInstall = v; return this; }
}
