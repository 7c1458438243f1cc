/*
 * Tracks the brightness screen's title animation. Controls are off while it runs, and at the end
 * the hidden flag is set to the value fixed at construction.
 */
package s2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obberen.ui.activity.SimpleScreenBrightnessActivity;

/**
 * Follows the title sliding back in: taps wait until it is back, then the title counts as shown.
 */
public class TitleHideListener2 extends AnimatorListenerAdapter {
    public final SimpleScreenBrightnessActivity activity;
    /**
     * The value titleHidden takes when the animation ends.
     */
    public final boolean hiddenAtEnd;

    public TitleHideListener2(SimpleScreenBrightnessActivity activity) {
        // The one-argument form is for the slide back in, so the title ends as shown.
        this(activity, false);
    }

    public TitleHideListener2(SimpleScreenBrightnessActivity activity, boolean hiddenAtEnd) {
        this.activity = activity;
        this.hiddenAtEnd = hiddenAtEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.controlsEnabled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The hidden state is written before the controls come back, so a tap never sees the old
        // state.
        activity.titleHidden = hiddenAtEnd;
        activity.controlsEnabled = true;
    }
}
