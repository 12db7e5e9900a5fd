/*
 * A lazy message lambda describing an asset copy's arguments.
 */
package com.yy.evnelor.utils

import java.io.File

class AssertUtilsCopyAssetsToFileMessage(private val assetPath: String,private val outFile: File, private val overwrite: Boolean) :
    () -> String {
    override fun invoke(): String {
        // exists() reflects the file at invoke time, not at construction.
        return "copyAssets2File：assetPath=$assetPath outFile=${outFile.absolutePath} overwrite=$overwrite exist= ${outFile.exists()}"
    }
}
