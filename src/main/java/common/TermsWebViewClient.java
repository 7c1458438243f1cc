/*
 * Decides, for a page's web view, which links it loads itself. http and https stay inside the web
 * view. Any other scheme is handed to the system as a view intent, and the web view never tries to
 * load it.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links inside the page's web view and hands other links (mail, store) to the app that
 * takes them.
 */
public class TermsWebViewClient extends WebViewClient {
    public final Activity activity;

    public TermsWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // false tells the web view to load the link itself.
            return false;
        }
        try {
            // A scheme with no app to handle it makes startActivity throw. The exception is
            // logged, and the page stays where it was.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // true for every other scheme, including a failed hand-off, so the web view never shows an
        // error page for it.
        return true;
    }
}
