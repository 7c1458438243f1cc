/*
 * Listener for the splash ad request, tied to one splash activity. Failure and timeout go straight
 * to the main screen. A loaded ad is put into the activity's container and given a click-eye
 * listener, and skip or time-over also lead to the main screen.
 */
package common;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obberen.ui.activity.SplashActivity;

import ads.SplashClickEyeManager;

/**
 * Shows the loaded splash ad in the splash container and goes on to the main screen when the ad
 * ends, is skipped, times out or fails to load.
 */
public class SplashAdCallback implements TTAdNative.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        SplashActivity.jumpToMain(activity);
    }

    @Override
    public void onTimeout() {
        SplashActivity.jumpToMain(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // Kept on the activity so the ad outlives this callback.
        activity.splashAd = ad;
        View splashView = ad.getSplashView();
        // Any earlier content is cleared, so the container holds exactly one ad view.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(splashView);
        // The ad answers isSupportSplashClickEye as soon as it gets the listener.
        SplashActivity.SplashClickEye clickEye = new SplashActivity.SplashClickEye(activity, ad, splashView, false);
        ad.setSplashClickEyeListener(clickEye);
        // Read from the shared manager only after the listener above is set, since the ad fills
        // the flag in during that call.
        clickEye.supportClickEye = SplashClickEyeManager.getInstance().supportClickEye;
        if (clickEye.supportClickEye) {
            // The ad goes into the manager only when the small window is possible, so its slot
            // keeps its old value otherwise.
            SplashClickEyeManager.getInstance().splashAd = ad;
        }
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdSkip() {
                SplashActivity.jumpToMain(activity);
            }

            @Override
            public void onAdTimeOver() {
                SplashActivity.jumpToMain(activity);
            }
        });
    }
}
