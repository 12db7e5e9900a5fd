/*
 * Plain holder of a third-party login result, with public fields that are read and written
 * directly and no behaviour of its own.
 */
package com.yy.platform.loginlite;

public class ThirdInfo {
    public long mUid;
    public String mCredit;
    // 渠道
    public String mChannel;
    // 第三方授权信息
    public String mThirdInfo;
    // 是否新注册用户
    public boolean mIsNewUser;
    // 时间戳
    public long mTS = 0;
    // 扩展字段
    public String mExt = "";
    // 业务参数
    public String mBizParam;
}
