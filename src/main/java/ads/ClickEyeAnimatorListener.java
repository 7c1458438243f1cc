/*
 * Finishes the splash ad's shrink animation by moving the ad view into the small floating window.
 * The view is taken out of the content area and reset to full size at the origin. The container is
 * then sized from the shared manager and placed at the target offsets, and the callback fires
 * last.
 */
package ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Ends the shrink of the splash ad: the ad view moves, at full scale, into the small window at the
 * target spot of the content area, and the callback is told. The view's starting location is
 * not needed for that.
 */
public class ClickEyeAnimatorListener extends AnimatorListenerAdapter {
    public final SplashClickEyeManager manager;
    public final SplashClickEyeManager.AnimationCallback callback;
    public final View view;
    public final ViewGroup content;
    public final float targetX;
    public final float targetY;
    public final FrameLayout clickEyeContainer;

    public ClickEyeAnimatorListener(SplashClickEyeManager manager, SplashClickEyeManager.AnimationCallback callback,
                                    View view, ViewGroup content, float targetX, int[] location, float targetY,
                                    FrameLayout clickEyeContainer) {
        this.manager = manager;
        this.callback = callback;
        this.view = view;
        this.content = content;
        this.targetX = targetX;
        this.targetY = targetY;
        this.clickEyeContainer = clickEyeContainer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A view can have only one parent, so it must leave the content area before it is added to
        // the container.
        content.removeView(view);
        // The shrink left scale and position changed on the view. Resetting them lets the view
        // fill its small container instead of staying shrunk and offset inside it.
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setX(0f);
        view.setY(0f);
        clickEyeContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container must have no parent at this point, or adding it throws. Its size comes
        // from the manager, for example 324 by 576 pixels on a screen 1080 pixels wide.
        content.addView(clickEyeContainer, new FrameLayout.LayoutParams(manager.clickEyeViewWidth, manager.clickEyeViewHeight));
        clickEyeContainer.setTranslationX(targetX);
        clickEyeContainer.setTranslationY(targetY);
        // Called only after the view is in place, so the callback sees the finished window.
        callback.animationEnd();
    }
}
