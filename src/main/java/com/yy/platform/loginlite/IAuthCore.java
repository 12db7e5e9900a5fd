/*
 * Declares the login SDK's asynchronous requests and a few synchronous queries. The int methods
 * return at once and report later through their callbacks, whose onFail carries a type, a code and
 * a description. Callbacks with onNext deliver a NextVerify, whose mDynVer goes back in the dynVer
 * or dynCode argument of the next request.
 */
package com.yy.platform.loginlite;

/** The login SDK's requests; AuthCore is the implementation. Each returns the request id. */
public interface IAuthCore {
    void logout(boolean rmBind);

    int smsLogin(String userPhoneNumber, String verifyCode, String dynVer, ISmsLoginCallback callback);

    int getSms(String userPhoneNumber, String smstype, String ext, String dynVer, IGetSmsCallback callback);

    int getSmsWithBusiType(String phoneNumber, String smstype, String ext, int busiType, String dynVer,
                           String languageCode, IGetSmsCallback callback);

    int verifySmsCode(String userPhoneNumber, String verifyCode, int type, String languageCode, String dynVer,
                      IBaseCallBack callback);

    /**
     * Takes the same arguments as RegisterByVerifyCodeRPC, which sends password only as its SHA-1
     * and languageCode in the request's ext field.
     */
    int registerByVerifyCode(String user, String verifyCode, String password, String languageCode,
                             IAuthInfoCallBack callback);

    /**
     * Takes the same arguments as ModifyPwdByVerifyCodeRPC, which sends newPwd only as its SHA-1.
     */
    int modifyPwdByVerifyCode(String user, String verifyCode, String newPwd, String languageCode, String dynCode,
                              IBaseCallBack callback);

    int getEmailVerifyCode(String user, String email, int sceneType, String ext, String dynCode,
                           IBaseCallBack callback);

    int verifyEmailCode(String user, String email, int sceneType, String ext, String dynCode,
                        IBaseCallBack callback);

    int passwordLogin(String userAccount, String password, String dynVer, IPasswordLoginCallback callback);

    int smsModifyPwd(String userPhoneNumber, String verifyCode, String newPwd, ISmsModifyPwdCallback callback);

    int smsRegister(String userAccount, String verifyCode, String pwd, ISmsRegisterCallback callback);

    int bindMobilePhone(String mobileNumber, long uid, String verifyCode, IBindMobilePhoneCallback callback);

    int bindThirdToken(String channel, String token, int tokenType, String oid, String uid, String optToken,
                       String authUrl, String extInfo, IThirdLoginCallback callback);

    int qrScan(long yyuid, String token, IQrScanCallback callback);

    int qrAuthConfirm(long yyuid, String token, IQrConfirmCallback callback);

    int qrAuthCancel(long yyuid, String token, IQrCancelCallback callback);

    int thirdLogin(String channel, String token, int tokenType, String openId, String activeUrl, String extInfo,
                   IThirdLoginCallback cb);

    int creditLogin(long yyuid, ICreditLoginCallback callback);

    /**
     * Overload that takes the credit explicitly; the other passes only yyuid.
     */
    int creditLogin(long yyuid, String credit, ICreditLoginCallback callback);

    /**
     * Synchronous, unlike the requests: the result comes back as bytes instead of through a
     * callback.
     */
    byte[] getOtp(String uniqueId);

    byte[] getServiceToken();

    /**
     * Takes the same statistics API type that HiidoReport forwards its reports to.
     */
    void setHiidoMetricsApi(ILoginliteListener.ILoginliteHiidoMetricsStatisApi serverMetricsApi);
}
