/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: an ad request. Only its image
 * size is used, to size the placeholder ad.
 */
package com.bytedance.msdk.api;

public class AdSlot {
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;

    private AdSlot(Builder builder) {
        imgAcceptedWidth = builder.imgAcceptedWidth;
        imgAcceptedHeight = builder.imgAcceptedHeight;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static class Builder {
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;

        public Builder setImageAdSize(int width, int height) {
            imgAcceptedWidth = width;
            imgAcceptedHeight = height;
            return this;
        }

        /** No ad style is chosen here: it does nothing. */
        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        /** The placeholder takes its size from setImageAdSize: it does nothing. */
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        /** The placeholder plays no video: it does nothing. */
        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
