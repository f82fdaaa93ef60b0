/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: how an ad's video plays.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {
    private final boolean muted;

    private TTVideoOption(boolean muted) {
        this.muted = muted;
    }

    public static class Builder {
        private boolean muted;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption(muted);
        }
    }
}
