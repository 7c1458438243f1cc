package util;

import android.content.Context;

public class AppUtils {
    /**
     * The store page of this app.
     */
    public static String getMarketUrl(Context context) {
        return "market://details?id=" + context.getPackageName();
    }
}
