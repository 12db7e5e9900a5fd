package com.thunder.livesdk;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** Stand-in for the Thunder media engine's multi-video layout: a background and the seats' positions. */
public class ThunderMultiVideoViewParam {
    public Bitmap mBgBitmap;
    public Object mBgPosition;
    public ArrayList<Object> mVideoPositions = new ArrayList<>();
    public int mViewId;
    public Object mView;
}
