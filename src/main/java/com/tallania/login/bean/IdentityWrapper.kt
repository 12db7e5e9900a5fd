/*
 * Holds a nullable list of identity options, kept by @Keep.
 */
package com.tallania.login.bean

import androidx.annotation.Keep

@Keep
class IdentityWrapper(val list: List<IdentityBean>?)
