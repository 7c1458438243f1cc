/*
 * Checks the main screen's tabs and the web pages: screen-light brightness drags, tool tiles,
 * channel-dependent tiles and addresses, the More menu, the feedback mail and the terms and
 * privacy pages. Each tab test launches MainActivity with terms agreed and the no-flash notice
 * suppressed, then taps the tab's button. The channel comes from the UMENG_CHANNEL metadata entry,
 * which tests overwrite in the host's package info before building the screen.
 */
package com.obberen;

import static com.obberen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.obberen.ui.activity.*;
import com.obberen.ui.fragment.MoreFragment;
import com.obberen.ui.fragment.ScreenLightFragment;
import com.obberen.ui.fragment.ToolFragment;
import com.obberen.view.widget.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import util.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class TabsAndPagesTest {

    private static ActivityController<MainActivity> launchOnTab(int index) {
        // Agreeing to the terms and setting not_remind keep both start-up dialogs away, so the tab
        // can be tapped directly.
        agreeToTerms();
        PrefUtils.putBoolean(context(), "not_remind", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup tabs = controller.get().bottomBar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        click(tabs.getChildAt(index));
        return controller;
    }

    private static void setChannel(String channel) {
        // Edits the metadata in place in the host's package info; only activities built afterwards
        // see the new value.
        PackageInfo info = shadowOf(context().getPackageManager()).getInternalMutablePackageInfo("com.obberen");
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    @Test
    public void screenLightSwipesChangeBrightnessWithinBoundsAndItIsSavedAndRestored() {
        ActivityController<MainActivity> controller = launchOnTab(1);
        MainActivity activity = controller.get();
        ScreenLightFragment fragment = (ScreenLightFragment) activity.fragments.get(1);
        // With no saved value, brightness starts at 0.7.
        assertEquals(0.7f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // A 100-pixel upward drag adds 5/255, about 0.0196, for roughly 0.7196, which the label
        // shows as 72%.
        drag(activity, 400, 300);
        assertEquals(0.7f + 5 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("72%", fragment.brightnessValue.getText().toString());
        assertEquals(View.VISIBLE, fragment.brightnessValue.getVisibility());
        idleFor(1100);
        assertEquals("guide fades on the first touch", View.GONE, fragment.guideImage.getVisibility());

        // Two hundred downward drags would go far below zero, but brightness stops at the lower
        // bound of 0.1.
        for (int i = 0; i < 200; i++) {
            drag(activity, 300, 400);
        }
        assertEquals(0.1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("10%", fragment.brightnessValue.getText().toString());
        // Upward drags stop at 1.0.
        for (int i = 0; i < 200; i++) {
            drag(activity, 400, 300);
        }
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // Stopping saves brightness as the string "1.0", and the next launch restores it.
        controller.pause().stop();
        assertEquals("1.0", PrefUtils.getString(activity, "default_brightness", ""));
        MainActivity next = launchOnTab(1).get();
        assertEquals(1f, next.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void eachToolTileOpensItsScreen() {
        MainActivity activity = launchOnTab(2).get();
        // Tiles and the screens they open are paired by index in the two arrays.
        int[] tiles = {R.id.level_parent, R.id.compass_parent, R.id.police_light_parent, R.id.sos_parent,
                R.id.screen_check_parent, R.id.moss_secret_parent};
        Class<?>[] screens = {LevelActivity.class, CompassActivity.class, PoliceLightActivity.class, SosActivity.class,
                ScreenCheckActivity.class, MorseKeyActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(activity.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), nextStarted(activity));
        }
    }

    @Test
    public void theGoogleChannelHidesTheLevelAndCompassTiles() {
        // On this channel the level and compass tiles become invisible but keep their space, while
        // the SOS tile stays visible.
        setChannel("google");
        MainActivity activity = launchOnTab(2).get();
        ToolFragment tools = (ToolFragment) activity.fragments.get(2);
        assertEquals(View.INVISIBLE, tools.levelParent.getVisibility());
        assertEquals(View.INVISIBLE, tools.compassParent.getVisibility());
        assertEquals(View.VISIBLE, tools.sosParent.getVisibility());
    }

    @Test
    public void moreMenuSharesRatesAndOpensThePages() {
        MainActivity activity = launchOnTab(3).get();
        MoreFragment more = (MoreFragment) activity.fragments.get(3);

        // Share starts a chooser that wraps a text intent carrying the share text and subject.
        click(more.itemShareFriends);
        Intent chooser = nextStartedIntent(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));

        click(more.itemPraise);
        assertEquals("market://details?id=com.obberen", nextStartedIntent(activity).getDataString());
        click(more.itemPolicy);
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted(activity));
        click(more.itemTerms);
        assertEquals(TermsActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void feedbackWritesAMailOrSaysHowToReachUsWithoutAMailApp() {
        MainActivity activity = launchOnTab(3).get();
        MoreFragment more = (MoreFragment) activity.fragments.get(3);
        click(more.itemFeedback);
        Intent mail = nextStartedIntent(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("【Flashlight】Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With activity checking on, starting an intent that nothing resolves throws, as on a
        // device without a mail app. The second tap therefore starts nothing and shows a dialog
        // instead, which its positive button closes.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(more.itemFeedback);
        assertNull(nextStartedIntent(activity));
        assertTrue(latestDialog().isShowing());
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void termsPageLoadsItsAddressWithProgressAndBackCloses() {
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // The page's address is loaded during create, and the progress bar is determinate.
        assertEquals("https://app.example/hybrid/terms.html", shadowOf((WebView) activity.mWebView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.terms), activity.titleName.getText().toString());
        assertFalse(activity.mWebView.progressBar.isIndeterminate());
        // A second page's view keeps its own bar: this one's progress moves only this one's.
        ProgressWebView other = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get().mWebView;
        // Progress is driven through the chrome client that the view installed on itself.
        shadowOf((WebView) activity.mWebView).getWebChromeClient().onProgressChanged(activity.mWebView, 40);
        assertEquals(40, activity.mWebView.progressBar.getProgress());
        assertEquals(0, other.progressBar.getProgress());
        // At 100 the bar hides.
        shadowOf((WebView) activity.mWebView).getWebChromeClient().onProgressChanged(activity.mWebView, 100);
        assertEquals(View.GONE, activity.mWebView.progressBar.getVisibility());

        click(activity.backBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageLinksStayInTheViewAndOtherSchemesGoToTheirApp() {
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        android.webkit.WebViewClient client = shadowOf((WebView) activity.mWebView).getWebViewClient();
        // An http(s) link returns false so the view loads it itself. A mailto link returns true
        // and is started as an intent carrying the same address.
        assertFalse(client.shouldOverrideUrlLoading(activity.mWebView, "https://app.example/other.html"));
        assertTrue(client.shouldOverrideUrlLoading(activity.mWebView, "mailto:support@mail.example"));
        assertEquals("mailto:support@mail.example", nextStartedIntent(activity).getDataString());
    }

    @Test
    public void privacyPageAddressFollowsTheChannel() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // The default channel loads one policy address; after the channel changes, a newly built
        // page loads a different address over plain http.
        assertEquals("https://policy-b.example/hybrid/privacy.html", shadowOf((WebView) activity.mWebView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.about_privacy), activity.titleName.getText().toString());

        setChannel("vivo");
        activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("http://policy-a.example/common/privacy_policy.html", shadowOf((WebView) activity.mWebView).getLastLoadedUrl());
        click(activity.backBtn);
        assertTrue(activity.isFinishing());
    }
}
