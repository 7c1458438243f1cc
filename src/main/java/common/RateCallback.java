/*
 * Receives the rating dialog's result. It opens this app's store listing only when the rating
 * reached the threshold.
 */
package common;

import androidx.fragment.app.Fragment;

import rate.RateDialog;

import util.AppUtils;
import util.BrowserUtils;

/**
 * A rating at or above the threshold opens the app's store page.
 */
public class RateCallback implements RateDialog.Callback {
    public final Fragment fragment;

    public RateCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRated(boolean thresholdReached) {
        if (thresholdReached) {
            // The empty package lets any app that handles market links open the page. If none
            // does, the failure is caught and nothing shows.
            BrowserUtils.openUrl(fragment.requireActivity(), AppUtils.getMarketUrl(fragment.requireActivity()), "");
        }
    }
}
