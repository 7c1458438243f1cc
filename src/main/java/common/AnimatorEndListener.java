/*
 * Listens to the screen-light fragment's fade animation and hides its guide image when the fade
 * ends.
 */
package common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.obberen.ui.fragment.ScreenLightFragment;

/**
 * Removes the screen-light guide once it has faded out.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final ScreenLightFragment fragment;

    public AnimatorEndListener(ScreenLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE takes the faded image out of layout, so it no longer covers the screen or takes
        // taps.
        fragment.guideImage.setVisibility(View.GONE);
    }
}
