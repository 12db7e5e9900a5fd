package com.thunder.livesdk.video;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** Stand-in for the Thunder media engine's local preview view: a plain frame holding a surface (no camera here). */
public class ThunderPreviewView extends FrameLayout {
    private final SurfaceView surfaceView;

    public ThunderPreviewView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
