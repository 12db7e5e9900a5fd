package com.thunder.livesdk;

import android.view.View;

/** Stand-in for the Thunder media engine's canvas: the view a uid's video is drawn into. */
public class ThunderVideoCanvas {
    public View mView;
    public int mRenderMode;
    public String mUid;
    public int mSeatIndex;

    public ThunderVideoCanvas(View view, int renderMode, String uid) {
        mView = view;
        mRenderMode = renderMode;
        mUid = uid;
    }

    public ThunderVideoCanvas(View view, int renderMode, String uid, int seatIndex) {
        this(view, renderMode, uid);
        mSeatIndex = seatIndex;
    }
}
