/*
 * Listens to the brightness screen's fade animation and takes its guide image off screen when the
 * fade ends.
 */
package s2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.obberen.ui.activity.SimpleScreenBrightnessActivity;

/**
 * Removes the brightness guide once it has faded out.
 */
public class BrightnessFadeListener extends AnimatorListenerAdapter {
    public final SimpleScreenBrightnessActivity activity;

    public BrightnessFadeListener(SimpleScreenBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE, rather than a fully transparent view, removes the image from layout, so it no
        // longer takes taps on the screen.
        activity.guideImage.setVisibility(View.GONE);
    }
}
