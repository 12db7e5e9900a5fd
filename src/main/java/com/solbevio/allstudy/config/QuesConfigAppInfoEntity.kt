/*
 * One config entry: key, value, name and an AppInfoEntity in ext, kept from shrinking.
 */
package com.solbevio.allstudy.config

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class QuesConfigAppInfoEntity(
        var configKey: String,
        var configValue: String,
        var name: String,
        var ext: AppInfoEntity
)
