package com.thunder.livesdk;

/** Stand-in for the Thunder media engine's transcoding (mixing) setting. */
public class LiveTranscoding {
    public int transcodingMode;
}
