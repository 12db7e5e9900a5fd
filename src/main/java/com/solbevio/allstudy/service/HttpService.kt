/*
 * Routed HTTP service that passes country-code updates to RegionInit and file requests to KoHttp;
 * init only logs, and no state is kept here.
 */
package com.solbevio.allstudy.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.solbevio.allstudy.base.init.RegionInit
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.service.IHttpService
import lib.app.base.log.api.Logger
import java.io.File
import java.util.HashMap

@Route(path = "/service/http")
class HttpService : IHttpService {
    override fun init(context: Context?) {
        Logger.log("HttpService") {
            "init"
        }
    }

    override fun setCountryCode(code: String) {
        RegionInit.updateCountryCode(code)
    }

    override fun requestFile(
        url: String,
        params: HashMap<String, String>,
        file: File,
        callback: ICallBack<String>
    ) {
        // KoHttp takes the file before the params map, the reverse of this method's own parameter
        // order.
        KoHttp.requestFile(url, file, params, callback)
    }
}
