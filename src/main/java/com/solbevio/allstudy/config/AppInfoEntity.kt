/*
 * Serializable record of an app version: code, name, download URL, a string-typed mandatory flag
 * and an update message.
 */
package com.solbevio.allstudy.config

import java.io.Serializable

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AppInfoEntity(
        var versionCode: Int,
        var versionName: String,
        var downUrl: String,
        var isMandatory: String,
        var updateMsg: String
) : Serializable
