/*
 * Drives the app from its launcher entry through at most two screens under Robolectric. Each
 * screen is built up to resumed and its main looper drained, then its visible texts and any
 * showing dialog's texts are printed. Four seconds of looper time then pass so timed navigation
 * can fire, and the activity that screen started becomes the next one.
 */
package com.obberen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its launcher does and lets it go on by itself, printing what each screen shows.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.obberen");
        // Takes the first activity that answers the launcher intent for this package; get(0)
        // throws if none is declared.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // Stops after two screens, or earlier when a screen started nothing.
        for (int screen = 0; screen < 2 && next != null; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
            // Advances the looper's fake clock rather than waiting in real time, so delayed posts
            // such as a splash timer run at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed, each indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
