package com.yy.yylite.commonbase.hiido

import shared.core.kit.logging.logger.Logger2

/** Starts the app's statistics; ReportManager writes the events to the log. */
object HiidoStatisInit {

    fun init() {
        Logger2.log("HiidoStatisInit") { "statistics events go to the log" }
    }
}
