/*
 * Builds the app's HTTP service once. init fetches IHttpService through ServiceFinder (the !!
 * throws if none is registered), adds one request and one response interceptor and two request
 * adapter factories, then applies the config and stores the result in service.
 */
package com.yy.evnelor.http

import app.http.adapter.RequestAdapterFactory
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.io.IOException
import sdk.base.core.service.finder.ServiceFinder
import shared.account.session.UserSession
import tv.athena.http.CoroutineCallAdapterFactory
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.IRequestInterceptor
import tv.athena.http.api.IResponse
import tv.athena.http.api.IResponseInterceptor

/**
 * Sets up the http service for the app's API: each request names the signed-in user in its "uid"
 * header, and each answer's Date sets KoHttp.timeOffset.
 */
object HttpInit {
    /**
     * Reading this before init has run throws UninitializedPropertyAccessException.
     */
    lateinit var service: IHttpService

    @JvmStatic
    fun init() {
        service = ServiceFinder.getService(IHttpService::class.java)!!.config()
            .addRequestInterceptor(object : IRequestInterceptor {
                override fun intercept(request: IRequest<*>): Boolean {
                    request.addHeader("uid", UserSession.currentUid().toString())
                    return true
                }
            })
            .addResponseInterceptor(object : IResponseInterceptor {
                override fun intercept(request: IRequest<*>, response: IResponse<*>?, costTime: Long, e: IOException?) {
                    // Failed calls with a null response and answers without a Date header leave
                    // the offset unchanged; a Date that is not RFC 1123 makes parse throw
                    // DateTimeParseException.
                    response?.getHeader("Date")?.let {
                        // Example: a local clock at 1,000,500 ms and a Date parsing to 1,000,000
                        // ms give an offset of 500. Date has whole-second precision, so the offset
                        // also carries up to a second of rounding plus the answer's travel time.
                        KoHttp.timeOffset = System.currentTimeMillis() -
                            ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli()
                    }
                }
            })
            .addRequestAdapterFactory(RequestAdapterFactory())
            .addRequestAdapterFactory(CoroutineCallAdapterFactory.create())
            .apply()
    }
}
