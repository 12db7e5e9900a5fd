package com.thunder.livesdk.video;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Thunder media engine's view that several remote videos are laid out in (an empty frame here). */
public class ThunderPlayerMultiView extends FrameLayout {
    public ThunderPlayerMultiView(Context context) {
        super(context);
    }
}
