// Stand-in for the splash-ad SDK (not served by any registry): only what the app calls.
package com.bytedance.sdk.openadsdk;

/**
 * What the app asks the ad SDK for: an ad placement id and the image size it takes.
 */
public class AdSlot {
    public String codeId;
    public int imageWidth;
    public int imageHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
