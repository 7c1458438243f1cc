/*
 * Holds one process-wide, mutable set of values that the splash screen and the animation listener
 * read. These are the support flag, the loaded ad, and the window geometry in pixels. The geometry
 * is computed from the system display metrics when the instance is built.
 */
package ads;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Shared state of the splash ad's shrink-to-corner ("click-eye") window: whether the ad supports
 * it, the ad itself, and where and how big the small window is.
 */
public class SplashClickEyeManager {
    /**
     * Created lazily by getInstance. Other classes may also read or replace it directly.
     */
    public static SplashClickEyeManager instance;

    public boolean supportClickEye;
    public TTSplashAd splashAd;
    public int screenWidth;
    public int screenHeight;
    /**
     * The small window: 30 % of the screen width, 16:9 upright, 16 dp from the side (0 left, 1
     * right) and 100 dp from the bottom.
     */
    public int clickEyeViewWidth;
    public int clickEyeViewHeight;
    public int clickEyeViewMargin;
    public int clickEyeViewMarginBottom;
    public int clickEyeViewPos = 1;
    public long clickEyeViewAnimationTime = 300L;

    public SplashClickEyeManager() {
        // The system resources give the display size once, so later rotation or resizing does not
        // change these fields.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        clickEyeViewWidth = Math.round(screenWidth * 0.3f);
        // Integer maths on 1080 pixels wide at density 3: round(324.0) gives 324 wide, 324 * 16 /
        // 9 gives 576 high, the side margin is 48 and the bottom margin is 300.
        clickEyeViewHeight = clickEyeViewWidth * 16 / 9;
        clickEyeViewMargin = Math.round(16 * metrics.density);
        clickEyeViewMarginBottom = Math.round(100 * metrics.density);
    }

    /**
     * Synchronized so that two threads calling it at the same moment still share one instance.
     */
    public static synchronized SplashClickEyeManager getInstance() {
        if (instance == null) {
            instance = new SplashClickEyeManager();
        }
        return instance;
    }

    /**
     * Told when the ad view has shrunk into its small window.
     */
    public interface AnimationCallback {
        void animationEnd();
    }
}
