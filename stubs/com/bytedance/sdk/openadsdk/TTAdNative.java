// Stand-in for the splash-ad SDK (not served by any registry): only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads ads. This stand-in has no ad network: the splash ad is a placeholder, ready on the next
 * turn of the main thread, well within any timeout.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Ignores slot and timeout and never calls onError or onTimeout, unlike the SDK on failed or
     * late requests.
     */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
