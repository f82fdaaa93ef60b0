/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: how an ad's video
 * plays. The placeholder ads play no video, so no option is kept.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {
    public static class Builder {
        /** No video plays here: it does nothing. */
        public Builder setMuted(boolean muted) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
