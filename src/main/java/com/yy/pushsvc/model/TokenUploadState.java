/*
 * Pairs a token string with a flag telling whether it has been uploaded; the constructor sets both
 * fields.
 */
package com.yy.pushsvc.model;

public class TokenUploadState {
    public String token;
    public boolean isUploaded;

    public TokenUploadState(String tk, boolean state) {
        token = tk;
        isUploaded = state;
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public String getToken() {
        return token;
    }
}
