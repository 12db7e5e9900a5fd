package com.yy.spidercrab.model;

import androidx.annotation.NonNull;

import lib.shared.sclog.entity.LogMessage;

/**
 * Turns a LogMessage into the text stored for it; l must not be null.
 */
public interface LogFormatter {

    /**
     * format a log message into its text form
     *
     * @param l log message
     * @return message
     */
    String logMessage(@NonNull LogMessage l);
}
