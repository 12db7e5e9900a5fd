package com.tallania.login.repo

import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import lib.country.picker.bean.CountryCode
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 国家列表 DataStore
 */
class CountryCodeRepo {

    /**
     * Each asset line is split on '>' and must have at least four fields. Any failure, such as a
     * missing asset or a short line, resolves to null rather than throwing.
     */
    suspend fun getCountryList(): MutableList<CountryCode>? = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            Logger2.e("CountryCodeRepo") {"cancel $it"}
        }
        var index = 0
        try {
            val open = AppEnv.sApplication.assets.open("country_code.txt")
            val br = BufferedReader(InputStreamReader(open))
            val result = mutableListOf<CountryCode>()
            while (true) {
                val code = br.readLine()?:break
                // One-based count of lines read, used to locate the bad line in the log.
                index++
                val item = code.split(">")
                // A non-numeric fourth field gives a null code rather than an error.
                val countryCode = item[3].toIntOrNull()
                val ret = CountryCode(item[0],item[1],item[2],countryCode)
                // Code 86 is always dropped.
                if (countryCode == 86) {
                    continue
                }
                result.add(ret)
            }
            continuation.resume(result)
        }catch (e:Throwable){
            Logger2.d("CountryCodeRepo") {"line:$index error \n${e.message}"}
            val result = null
            continuation.resume(result)
        }
    }

}
