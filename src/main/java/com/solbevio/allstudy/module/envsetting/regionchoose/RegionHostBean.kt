package com.solbevio.allstudy.module.envsetting.regionchoose

/** A region's API hosts: its calling code, country code and name, and its release and test hosts. */
data class RegionHostBean(val areaCode: String, val code: String, val name: String, val host: String, val test: String)
