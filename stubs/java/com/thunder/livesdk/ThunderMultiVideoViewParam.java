package com.thunder.livesdk;

import android.graphics.Bitmap;

import com.yy.videoplayer.videoview.VideoPosition;

import java.util.ArrayList;

/** Stand-in for the Thunder media engine's multi-video layout: a background and the seats' positions. */
public class ThunderMultiVideoViewParam {
    public Bitmap mBgBitmap;
    public VideoPosition mBgPosition;
    public ArrayList<VideoPosition> mVideoPositions = new ArrayList<>();
    public int mViewId;
    public Object mView;
}
