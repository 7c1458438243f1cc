// Stand-in for the splash-ad SDK (not served by any registry): only what the app calls.
package com.bytedance.sdk.openadsdk;

/**
 * Told by a splash ad about its shrink-to-corner ("click-eye") mode.
 */
public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
