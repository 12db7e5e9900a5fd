/*
 * Lazily formats the response bean, including null, into a log line.
 */
package com.solbevio.allstudy.config

import com.yy.evnelor.component.http.KoBean

class GetConfigResponseMessage(private val response: KoBean<*>?): () -> String {
    override fun invoke(): String {
        return "getConfig response $response"
    }
}
