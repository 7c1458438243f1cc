/*
 * Decides whether ads may show for the running build: the config's close-lists are checked against
 * the channel and the app's own version name. Both lists must be non-null.
 */
package adconfig;

import android.content.Context;
import android.content.pm.PackageManager;

import com.orangestudio.adlibrary.model.bean.AdTotalBean;

public class AdConfigUtils {
    /**
     * False when the configuration closes ads for this channel or for this app version.
     */
    public static boolean isAdEnabled(AdTotalBean config, String channel, String versionName) {
        return !config.getCloseChannels().contains(channel) && !config.getCloseVersions().contains(versionName);
    }

    /**
     * Looks up this app's own package, so the lookup normally succeeds. If it does not, the method
     * returns an empty name instead of throwing.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
