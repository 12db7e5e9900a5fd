package com.yy.evnelor.utils.network

/** Told the network type (as NetworkUtils2.getNetworkType gives it) each time the connection is checked again. */
abstract class NetworkChangeListener {
    abstract fun onChange(netType: Int)
}
