package com.yy.pushsvc.facknotification;

import android.content.Context;

/** Where a banner waits while it can't be shown (app in front, screen locked) until the next unlock. */
public interface IScreenCache {
    NotificationEntity getEntity(Context context);

    boolean saveEntity(NotificationEntity entity, Context context);
}
