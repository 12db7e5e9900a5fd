package com.syroren.im;

import androidx.annotation.NonNull;

/**
 * An SDK error: a numeric code and a description. The optional third argument is the cause (an
 * RPC, a Throwable or null); it is kept for the log text only.
 */
public class Error {
    public final int code;
    public final String desc;
    public final Object cause;

    public Error(int code, String desc) {
        this(code, desc, null);
    }

    public Error(int code, String desc, Object cause) {
        this.code = code;
        this.desc = desc;
        this.cause = cause;
    }

    @NonNull
    @Override
    public String toString() {
        return "Error{code=" + code + ", desc=" + desc + (cause instanceof Throwable ? ", cause=" + cause : "") + "}";
    }
}
