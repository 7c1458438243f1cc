/*
 * Helpers that open links through view intents and format compass headings. Launch failures for
 * links are caught and logged, so callers never see them.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obberen.R;

public class BrowserUtils {
    /**
     * Opens url in the app given by packageName, or in any app that takes it when packageName is
     * empty. Nothing happens when no app takes it.
     */
    public static void openUrl(Context context, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // TextUtils.isEmpty is also true for null, so null and empty both leave the choice of app
        // open.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store page of appPackage, in the store app marketPackage when that is not empty.
     */
    public static void openAppPage(Context context, String appPackage, String marketPackage) {
        // Always a market link, so it needs an app that handles that scheme.
        openUrl(context, "market://details?id=" + appPackage, marketPackage);
    }

    /**
     * Heading text for a compass reading of 0 to under 360 degrees, e.g. 44.6 gives "NE 44°":
     * eight points of 45 degrees each, centred on their direction.
     */
    public static String formatDirection(float degrees, Context context) {
        // The array must hold at least eight names, one per 45-degree sector.
        String[] directions = context.getResources().getStringArray(R.array.compass_directions);
        // Rounding centres each sector on its direction: 22.4 gives index 0, 22.5 gives 1, and 350
        // rounds to 8, which becomes 0. The number shown is truncated, so 44.6 prints 44.
        return directions[Math.round(degrees / 45f) % 8] + " " + (int) degrees + "°";
    }
}
