package com.thunder.livesdk;

/** Stand-in for the Thunder media engine's video encoder setting: a play type and a publish mode. */
public class ThunderVideoEncoderConfiguration {
    public int playType;
    public int publishMode;

    public ThunderVideoEncoderConfiguration() {
    }

    public ThunderVideoEncoderConfiguration(int playType, int publishMode) {
        this.playType = playType;
        this.publishMode = publishMode;
    }
}
