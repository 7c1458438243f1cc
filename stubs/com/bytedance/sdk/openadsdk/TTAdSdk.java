// Stand-in for the splash-ad SDK (not served by any registry): only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry of the ad SDK: the application starts it once, then asks it for the ad manager.
 */
public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context) {
        adManager = new TTAdManager();
    }

    /**
     * Null until init has run.
     */
    public static TTAdManager getAdManager() {
        return adManager;
    }
}
