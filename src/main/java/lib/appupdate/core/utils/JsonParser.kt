package lib.appupdate.core.utils

import app.update.core.entity.UpdateEntity
import org.json.JSONObject

/**
 * Reads the update server's answer {"code":0,"result":{...}}: the offered version (versionCode,
 * versionName, downUrl or urls, apkSize, apkMd5, updateMode or isMandatory, updateMsg, ruleId,
 * sourceVersion). Null when the answer offers nothing.
 */
object JsonParser {
    fun parse(json: String): UpdateEntity? {
        val root = JSONObject(json)
        if (root.optInt("code", -1) != 0) return null
        val r = root.optJSONObject("result") ?: return null
        val versionCode = r.optInt("versionCode")
        if (versionCode <= 0) return null
        return UpdateEntity().apply {
            this.versionCode = versionCode
            newVersion = r.optString("versionName")
            targetVersion = r.optString("targetVersion", newVersion)
            sourceVersion = r.optString("sourceVersion")
            updateMsg = r.optString("updateMsg")
            val list = r.optJSONArray("urls")
            urls = if (list != null) (0 until list.length()).map { list.getString(it) }
                   else listOfNotNull(r.optString("downUrl").ifEmpty { null })
            apkSize = r.optLong("apkSize")
            apkMd5 = r.optString("apkMd5")
            updateMode = if (r.has("updateMode")) r.optInt("updateMode") else if (r.optString("isMandatory") == "1") 1 else 0
            ruleId = r.optInt("ruleId")
            patchType = r.optInt("patchType")
        }
    }
}
