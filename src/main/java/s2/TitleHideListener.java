/*
 * Tracks the screen check's title animation with two activity flags. The activity reads them
 * before acting on taps.
 */
package s2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obberen.ui.activity.ScreenCheckActivity;

/**
 * Follows the title sliding back in on the screen check: taps wait until it is back.
 */
public class TitleHideListener extends AnimatorListenerAdapter {
    public final ScreenCheckActivity activity;

    public TitleHideListener(ScreenCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Cleared at the start so that taps during the slide are held off.
        activity.titleAnimationIdle = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The title counts as shown before taps are allowed again, so the next tap sees the final
        // state.
        activity.titleHidden = false;
        activity.titleAnimationIdle = true;
    }
}
