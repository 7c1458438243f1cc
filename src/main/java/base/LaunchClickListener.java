/*
 * On a click, checks whether the level app's package is installed. If it is, its launcher intent
 * starts. If not, the store page opens for that package.
 */
package base;

import android.app.Activity;
import android.view.View;

import util.BrowserUtils;
import util.PackageUtils;

/**
 * The level screen's app button: launches the level app, or opens its store page when it is not
 * installed.
 */
public class LaunchClickListener implements View.OnClickListener {
    public static final String LEVEL_APP = "com.orangestudio.level";

    public final Activity activity;

    public LaunchClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PackageUtils.isAppInstalled(activity, LEVEL_APP)) {
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(LEVEL_APP));
        } else {
            // The empty store package lets any app that handles market links open the page. If no
            // app takes the link, nothing happens.
            BrowserUtils.openAppPage(activity, LEVEL_APP, "");
        }
    }
}
