package com.thunder.livesdk.video;

/** Stand-in for the Thunder media engine's observer of captured video frames. */
public interface IVideoCaptureObserver {
}
