/*
 * Binds one country row: a name chosen by UI language, the dialing code prefixed with a plus sign,
 * and a click handler that passes the code as an Int to the listener.
 */
package com.tallania.login.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yy.login.R
import com.yy.evnelor.utils.HardwareUtils
import shared.core.kit.AppEnv
import lib.country.picker.bean.CountryCode as CountryItem
import shared.core.kit.logging.logger.Logger2

class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val countryName = view.findViewById<TextView>(R.id.country_name)
    val countryCode = view.findViewById<TextView>(R.id.country_code)
    /**
     * The language is read once when the holder is created, so each holder keeps that choice for
     * as long as it exists.
     */
    private val isChineseLocale = isChinese(AppEnv.context)

    @SuppressLint("SetTextI18n")
    fun bind(countryItem: CountryItem, position: Int, listener: ((Int) -> Unit)?) {
        countryName.text = if (isChineseLocale) {
            countryItem.chineseName
        } else {
            countryItem.englishName
        }

        countryCode.text = "+${countryItem.code}"
        // For code "86" the row shows "+86" and a tap passes 86; a null code only logs.
        itemView.setOnClickListener { v ->
            countryItem.code?.toInt()?.let {
                itemView.background = v.resources.getDrawable(R.color.color_EBEEF2)
                listener?.invoke(it)
            } ?: run {
                Logger2.error("CountryViewHolder") { "invalid phone code" }
            }
        }
    }

    private fun isChinese(context: Context): Boolean {
        return HardwareUtils.getLanguage(context).equals("zh", ignoreCase = true)
    }
}
