/*
 * Builds the request log line lazily, reading the config URL at each invocation.
 */
package com.solbevio.allstudy.config

import base.common.core.config.ServerUrls

import org.json.JSONObject

class GetConfigJsonMessage(private val json: JSONObject): () -> String {
    override fun invoke(): String {
        // The outer braces are literal, so the URL prints wrapped in braces.
        return "getConfig json = $json url = {${ServerUrls.getConfigUrl()}}"
    }
}
