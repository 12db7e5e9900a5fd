package tv.athena.auth.api

/**
 *   二次验证页地址
 *   @param  code 二次验证的类型
 *   @param  dynamicVerifyUrl 二次验证的h5页面
 *   @param  descption description
 */
class NextVerify(val code: Int, val dynamicVerifyUrl: String, val descption: String)
