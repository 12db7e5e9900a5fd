/*
 * Plain holder of a login result whose toString prints every field, the credit included, in one
 * line.
 */
package com.yy.platform.loginlite;

import java.util.Map;

public class YYInfo {
    public long mUid = 0;
    public long mUno = 0;
    public boolean mIsNewUser = false;
    public String mUrl= "";
    public long mTS = 0;
    public String mCredit = "";
    public String mobileMask = "";
    /**
     * mExtMap has no initialiser, so it stays null until set and toString then prints "null".
     */
    public Map<String,String> mExtMap;
    public String regRegion = "";
    /**
     * Still printed by toString even though it is deprecated.
     */
    @Deprecated
    public String mExt = "";


    @Override
    public String toString() {
        return "YYInfo{" +
                "mUid=" + mUid +
                ", mUno=" + mUno +
                ", mIsNewUser=" + mIsNewUser +
                ", mUrl='" + mUrl + '\'' +
                ", mTS=" + mTS +
                ", mCredit='" + mCredit + '\'' +
                ", mobileMask='" + mobileMask + '\'' +
                ", mExtMap=" + mExtMap +
                ", regRegion='" + regRegion + '\'' +
                ", mExt='" + mExt + '\'' +
                '}';
    }
}
