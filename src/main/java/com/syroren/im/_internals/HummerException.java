package com.syroren.im._internals;

import com.syroren.im.Error;

/** Thrown while building a request; carries the SDK error to report. */
public class HummerException extends Exception {
    public final Error error;

    public HummerException(int code, String desc) {
        super(desc);
        this.error = new Error(code, desc);
    }
}
