package com.thunder.livesdk.video;

/** Stand-in for the Thunder media engine's observer of decoded remote video frames. */
public interface IVideoDecodeObserver {
}
