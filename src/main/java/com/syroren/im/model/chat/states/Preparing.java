package com.syroren.im.model.chat.states;

import com.syroren.im.model.chat.Message;

/** The message's content is being prepared (e.g. uploaded), with its progress if known. */
public final class Preparing implements Message.State {
    /** How far preparing has come. */
    public interface Progress {
    }

    /** Progress as a fraction from 0 to 1. */
    public static final class ScalarProgress implements Progress {
        public final float value;

        public ScalarProgress(float value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public final Progress progress;

    public Preparing() {
        this(null);
    }

    public Preparing(Progress progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "Preparing{" + progress + "}";
    }
}
