/*
 * Declares an ARouter provider that sends a file with string parameters to a URL, returning a
 * String via callback, and takes a country code.
 */
package com.yy.evnelor.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.yy.evnelor.component.http.ICallBack
import java.io.File

interface IHttpService : IProvider {

    fun requestFile(url: String, params: HashMap<String, String>, file: File, callBack: ICallBack<String>)

    fun setCountryCode(CountryCode: String)

}
