/*
 * Holds the save-profile reply, where either limit field may be absent.
 */
package com.solbevio.allstudy.module.user.repo

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class SaveUserModel(val limitReason: Int?, val limitToTime: Long?)
