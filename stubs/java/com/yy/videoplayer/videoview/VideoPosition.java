package com.yy.videoplayer.videoview;

/** Stand-in for the video player's layout position: an index and a rectangle in pixels. */
public class VideoPosition {
    public int mIndex;
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
}
