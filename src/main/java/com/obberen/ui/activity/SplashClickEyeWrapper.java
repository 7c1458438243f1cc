package com.obberen.ui.activity;

import ads.SplashClickEyeManager;

/**
 * Carries the click-eye listener into the animation callback handed to ClickEyeAnimatorListener.
 */
public class SplashClickEyeWrapper implements SplashClickEyeManager.AnimationCallback {
    public final SplashActivity.SplashClickEye clickEye;

    public SplashClickEyeWrapper(SplashActivity.SplashClickEye clickEye) {
        this.clickEye = clickEye;
    }

    /**
     * Tells the ad that it now sits in its small window.
     */
    @Override
    public void animationEnd() {
        clickEye.splashAd.splashClickEyeAnimationFinish();
    }
}
