package app.update.core.entity;

import com.duowan.appupdatelib.listener.INetWorkService;

import java.io.Serializable;
import java.util.List;

/**
 * A new version that the update server offers: its version, the APK's download URLs, size and
 * MD5, the update's mode (forced, background download) and, for a patch update, the base and
 * patch files.
 */
public class UpdateEntity implements Serializable {
    public int versionCode;
    public String newVersion = "";
    public String updateMsg = "";
    public List<String> urls;
    public long apkSize;
    public String apkMd5 = "";
    /** 1 forced, 2 background download, else the user is asked. */
    public int updateMode;
    public int ruleId;
    public String targetVersion = "";
    public String sourceVersion = "";
    public String sourceMd5 = "";
    public String diffMd5 = "";
    /** 0 full APK, 1 patch against the installed APK. */
    public int patchType;
    public int patchState;
    private transient INetWorkService networkService;

    public int getVersionCode() { return versionCode; }
    public String getNewVersion() { return newVersion; }
    public String getUpdateMsg() { return updateMsg; }
    public List<String> getUrls() { return urls; }

    public String getUrl() { return getUrl(0); }

    public String getUrl(int index) {
        return urls == null || index < 0 || index >= urls.size() ? null : urls.get(index);
    }

    public long getApkSize() { return apkSize; }
    public String getApkMd5() { return apkMd5; }
    public int getUpdateMode() { return updateMode; }
    public boolean isForceUpdate() { return updateMode == 1; }
    public boolean isBackgroundDownload() { return updateMode == 2; }
    public int getRuleId() { return ruleId; }
    public String getTargetVersion() { return targetVersion; }
    public String getSourceVersion() { return sourceVersion; }
    public String getSourceMd5() { return sourceMd5; }
    public String getDiffMd5() { return diffMd5; }
    public int getPatchType() { return patchType; }
    public int getPatchState() { return patchState; }
    public void setPatchState(int state) { patchState = state; }

    /** The downloaded APK's file name. */
    public String getApkName() { return "update_" + targetVersion + ".apk"; }
    public String getNewFileName() { return getApkName(); }
    /** The installed version's APK kept for patching. */
    public String getSourceApkName() { return "source_" + sourceVersion + ".apk"; }
    public String getBaseFileName() { return getSourceApkName(); }
    /** The patch file from the source to the target version. */
    public String getDiffName() { return "diff_" + sourceVersion + "_" + targetVersion + ".patch"; }

    public INetWorkService getNetworkService() { return networkService; }
    public void setNetworkService(INetWorkService service) { networkService = service; }

    @Override
    public String toString() {
        return "UpdateEntity{version=" + newVersion + "(" + versionCode + "), mode=" + updateMode + ", urls=" + urls + "}";
    }
}
