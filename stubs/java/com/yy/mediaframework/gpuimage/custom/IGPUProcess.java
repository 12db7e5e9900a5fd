package com.yy.mediaframework.gpuimage.custom;

/** Stand-in for the media framework's GPU filter on captured video (beauty filters and the like). */
public interface IGPUProcess {
}
