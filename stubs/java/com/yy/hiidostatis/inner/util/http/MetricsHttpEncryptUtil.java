package com.yy.hiidostatis.inner.util.http;

/** Stand-in for the Hiido SDK's metrics HTTP client; it only keeps the two addresses it is given. */
public class MetricsHttpEncryptUtil {
    public final String host;
    public final String backupHost;

    public MetricsHttpEncryptUtil(String host, String backupHost) {
        this.host = host;
        this.backupHost = backupHost;
    }
}
