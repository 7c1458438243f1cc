// Stand-in for the analytics SDK (not served by any registry): only what the app calls.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AnalyticsConfig {
    /**
     * The distribution channel, from the manifest meta-data UMENG_CHANNEL; null when missing.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
