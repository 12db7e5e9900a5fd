package com.thunder.livesdk.video;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Thunder media engine's view that remote video is rendered into (an empty frame here). */
public class ThunderPlayerView extends FrameLayout {
    public ThunderPlayerView(Context context) {
        super(context);
    }
}
