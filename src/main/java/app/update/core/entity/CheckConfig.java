/*
 * Plain holder for the fields an update check sends, set and read through its accessors. Nothing
 * here validates or derives a value.
 */
package app.update.core.entity;

/** What an update check sends: the app's identity, version, channel and the check's mode. */
public class CheckConfig {
    /**
     * Every string starts empty rather than null, so a field never set reads as "". A setter can
     * still store null, since none of them checks its argument.
     */
    private String appId = "", appKey = "", appChannel = "", appSign = "", appVersion = "", downloadUrl = "";
    private String packageSignature = "", appVersionName = "", publicKey = "", apkMd5 = "", diffMd5 = "";
    /**
     * Starts at 0 until set; this class gives no meaning to any mode value.
     */
    private int checkMode;

    /**
     * Setters return void, so fields are set one statement at a time rather than chained.
     */
    public String getAppId() { return appId; }
    public void setAppId(String v) { appId = v; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String v) { appKey = v; }
    public String getAppChannel() { return appChannel; }
    public void setAppChannel(String v) { appChannel = v; }
    public String getAppSign() { return appSign; }
    public void setAppSign(String v) { appSign = v; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String v) { appVersion = v; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String v) { downloadUrl = v; }
    public String getPackageSignature() { return packageSignature; }
    public void setPackageSignature(String v) { packageSignature = v; }
    public String getAppVersionName() { return appVersionName; }
    public void setAppVersionName(String v) { appVersionName = v; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String v) { publicKey = v; }
    public String getApkMd5() { return apkMd5; }
    public void setApkMd5(String v) { apkMd5 = v; }
    public String getDiffMd5() { return diffMd5; }
    public void setDiffMd5(String v) { diffMd5 = v; }
    public int getCheckMode() { return checkMode; }
    public void setCheckMode(int v) { checkMode = v; }
}
