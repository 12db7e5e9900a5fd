/*
 * Builds the failure log text lazily, so it is formatted only when invoked.
 */
package com.solbevio.allstudy.config

class GetConfigFailureMessage(private val e: Throwable?): () -> String {
    override fun invoke(): String {
        return "getConfig onError $e"
    }
}
