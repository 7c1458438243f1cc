// Stand-in for the splash-ad SDK (not served by any registry): only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A placeholder splash ad: a plain view reading "AD". A tap skips it; otherwise it is over after
 * SHOW_MILLIS. It supports no click-eye mode.
 */
public class TTSplashAd {
    public static final long SHOW_MILLIS = 3000L;

    private final TextView splashView;
    private AdInteractionListener interactionListener;
    private ISplashClickEyeListener clickEyeListener;

    TTSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("AD");
        splashView.setTextSize(48);
        splashView.setTextColor(Color.WHITE);
        splashView.setBackgroundColor(Color.rgb(63, 81, 181));
        splashView.setGravity(Gravity.CENTER);
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdSkip();
                }
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    interactionListener.onAdTimeOver();
                }
            }
        }, SHOW_MILLIS);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEyeListener = listener;
        listener.isSupportSplashClickEye(false);
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeAnimationFinish();
        }
    }

    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }
}
