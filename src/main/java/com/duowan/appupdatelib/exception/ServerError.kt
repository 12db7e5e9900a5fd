package com.duowan.appupdatelib.exception

/** The update server or download host answered with a status that is not a success. */
class ServerError(message: String) : Exception(message)
