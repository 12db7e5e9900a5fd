/*
 * Immutable holder for a chat room's name, description, bulletin and extra app data, with getters
 * over the public final fields.
 */
package com.syroren.im.chatroom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChatRoomInfo {

    @NonNull public final String name;
    @Nullable public final String description;
    @Nullable public final String bulletin;
    @Nullable public final String appExtra;

    public ChatRoomInfo(
        @NonNull String name,
        @Nullable String description,
        @Nullable String bulletin,
        @Nullable String appExtra
    ) {
        super();
        this.name = name;
        this.description = description;
        this.bulletin = bulletin;
        this.appExtra = appExtra;
    }

    public String getAppExtra() { return appExtra; }

    public String getBulletin() { return bulletin; }

    public String getDescription() { return description; }

    public String getName() { return name; }

    /**
     * Names the four room fields. RPCCreateChatRoom uses each constant's name() as the request
     * property key for the matching field, and changeBasicInfo takes a map keyed by these values.
     */
    public enum BasicInfoType {
        Name,
        Description,
        Bulletin,
        AppExtra,
    }

}
