/*
 * Reuses the terms client's link rule unchanged: web links stay in the web view and other schemes
 * go to the system.
 */
package s2;

import android.app.Activity;

import common.TermsWebViewClient;

/**
 * The privacy page follows its links as the terms page does.
 */
public class PrivacyWebViewClient extends TermsWebViewClient {
    public PrivacyWebViewClient(Activity activity) {
        super(activity);
    }
}
