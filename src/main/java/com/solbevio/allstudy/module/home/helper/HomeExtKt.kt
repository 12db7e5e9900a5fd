/*
 * Home-module helpers. Two of them guard a block of work, one behind network availability and one
 * behind exception catching. The others check a study level against a list and test whether the
 * current time lies outside a daily forbidden window. isNotForbidTime turns the adjusted clock and
 * the ForbidInfo bounds into minutes after midnight via timeToMinutes, then compares them.
 */
@file:JvmName("HomeExtKt")

package com.solbevio.allstudy.module.home.helper

import base.app.kit.AppContextHolder
import shared.core.kit.logging.logger.Logger2
import network.util.NetworkUtils2
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.model.ForbidInfo
import com.solbevio.allstudy.module.live.helper.showTip
import com.yy.evnelor.http.KoHttp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun runWhenNetworkAvailable(doWork: () -> Unit) {
    if (NetworkUtils2.isNetworkAvailable(AppContextHolder.appContext)) {
        doWork()
    } else {
        // When offline, doWork never runs and only the tip is shown.
        showTip(R.string.network_offline_tip)
    }
}

/**
 * Catches Exception only, logging it with its stack trace; other Throwables still propagate.
 */
fun tryWork(doWork: () -> Unit) {
    Logger2.info("alllive") { "tryWork" }
    try {
        doWork()
    } catch (e: Exception) {
        Logger2.error("alllive", e) { "tryWork fail" }
    }
}

/**
 * "08:30" gives 8*60+30 = 510. A non-numeric part counts as 0, and any string without exactly one
 * colon yields 0.
 */
fun timeToMinutes(time: String): Int {
    val parts = time.split(":")
    return if (parts.size == 2) {
        println("cww_forbid $time ${parts[0]} ${parts[1]}")
        (parts[0].toIntOrNull() ?: 0) * 60 + (parts[1].toIntOrNull() ?: 0)
    } else 0
}

/**
 * True when studyLevel equals any entry. Null entries never match.
 */
fun isMinor(studyLevel: Int, ids: Array<out Int?>): Boolean {
    Logger2.info("HomeTopViewHolder")  { "isMinor studyLevel=$studyLevel $ids" }
    return ids.contains(studyLevel)
}

fun isNotForbidTime(info: ForbidInfo): Boolean {
    // Subtracts KoHttp.timeOffset from the device clock, then formats in the default time zone.
    val current = System.currentTimeMillis() - KoHttp.timeOffset
    val dateStr = SimpleDateFormat("HH:mm", Locale.US).format(Date(current))
    val currentMinutes = timeToMinutes(dateStr)
    val startMinutes = timeToMinutes(info.startTime)
    val endMinutes = timeToMinutes(info.endTime)
    Logger2.info("HomeTopViewHolder")  { "judgeAndLearn $dateStr current=$currentMinutes start=$startMinutes end=$endMinutes" }

    // Across midnight, start 22:00 (1320) and end 06:00 (360): 12:00 (720) is allowed, 23:00 is
    // not. In the same-day branch, start == end is never forbidden. The start minute counts as
    // forbidden, the end minute as allowed.
    return if (startMinutes > endMinutes) {  // 跨天
        startMinutes > currentMinutes && endMinutes <= currentMinutes
    } else {
        startMinutes > currentMinutes || endMinutes <= currentMinutes
    }
}
