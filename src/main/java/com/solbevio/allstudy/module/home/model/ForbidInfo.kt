/*
 * Describes a restriction window, with times kept as strings, plus keyed tip texts.
 */
package com.solbevio.allstudy.module.home.model

import java.io.Serializable

data class ForbidInfo(
    // 适用区服
    val levelIds: Array<Int>,
    // 限制使用开始时间
    val startTime: String,
    // 限制使用结束时间
    val endTime: String,
    // 提示文案
    val toastTip: Map<String, String>
): Serializable
