/*
 * Read view of user data: uno and uid numbers, signapotp, accesstoken, credit, mobilemask and
 * regRegion strings, and an extmap from string keys to string values.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface ProtoUserDataOrBuilder extends MessageOrBuilder {

    long getUno();

    long getUid();

    String getSignapotp();

    ByteString getSignapotpBytes();

    String getAccesstoken();

    ByteString getAccesstokenBytes();

    String getCredit();

    ByteString getCreditBytes();

    String getMobilemask();

    ByteString getMobilemaskBytes();

    int getExtmapCount();

    boolean containsExtmap(
            String key);

    @Deprecated
    Map<String, String> getExtmap();

    Map<String, String> getExtmapMap();

    /**
     * Returns defaultValue when key is absent, whereas getExtmapOrThrow fails instead;
     * containsExtmap tests a key beforehand.
     */
    String getExtmapOrDefault(
            String key,
            String defaultValue);

    String getExtmapOrThrow(
            String key);

    String getRegRegion();

    ByteString getRegRegionBytes();
}
