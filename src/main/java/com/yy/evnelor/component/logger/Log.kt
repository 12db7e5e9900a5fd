package com.yy.evnelor.component.logger

import shared.core.kit.logging.logger.Logger2

/** Writes a line to the app's log under the tag. */
fun log(tag: String, message: () -> Any?) = Logger2.log(tag, message)
