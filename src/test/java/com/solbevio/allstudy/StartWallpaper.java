package com.solbevio.allstudy;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The start command's wallpaper: none is set. Robolectric 4.18.1's own WallpaperManager shadow
 * names a class that SDK 35 lacks (android.app.wallpaper.WallpaperDescription), so any wallpaper
 * call, such as the lock-screen pager's background, fails with NoClassDefFoundError without this.
 */
@Implements(WallpaperManager.class)
public class StartWallpaper {

    @Implementation
    protected Drawable getDrawable() {
        return null;
    }
}
