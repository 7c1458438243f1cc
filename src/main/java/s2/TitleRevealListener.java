/*
 * Ends the title animation with the title counted as hidden; everything else is inherited.
 */
package s2;

import com.obberen.ui.activity.SimpleScreenBrightnessActivity;

/**
 * Follows the title sliding away: taps wait until it is gone, then the title counts as hidden.
 */
public class TitleRevealListener extends TitleHideListener2 {
    public TitleRevealListener(SimpleScreenBrightnessActivity activity) {
        super(activity, true);
    }
}
