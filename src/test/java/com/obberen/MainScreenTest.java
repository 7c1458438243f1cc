/*
 * Checks MainActivity on a Robolectric host: tab switching and recreation, the first-launch
 * consent dialog and its links, torch toggling, the no-flash notice, battery readings and the rate
 * prompt. Tests set preferences and the fake camera through TestSupport before launching, because
 * the activity reads them while it starts. Each launch drains the main looper so posted work and
 * dialogs appear before the asserts. ShadowDialog keeps the last dialog shown, which is why some
 * tests reset it before launching again.
 */
package com.obberen;

import static com.obberen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obberen.ui.activity.*;
import com.obberen.ui.fragment.FlashLightFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import util.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Builds the activity through resume, then drains the main looper so posted work, such as
     * showing dialogs, has already run.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void selectTab(MainActivity activity, int index) {
        // Uses the bottom navigation library's item container; its children are the tab buttons in
        // display order.
        ViewGroup tabs = activity.bottomBar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        click(tabs.getChildAt(index));
    }

    private static boolean shown(Fragment fragment) {
        // A fragment that is added but hidden counts as not shown.
        return fragment.isAdded() && !fragment.isHidden();
    }

    @Test
    public void tappingATabShowsItsFragmentAndHidesTheOthers() {
        agreeToTerms();
        MainActivity activity = launch();
        ViewGroup tabs = activity.bottomBar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        assertEquals(4, tabs.getChildCount());
        assertTrue(shown(activity.fragments.get(0)));

        selectTab(activity, 2);

        assertEquals(2, activity.selectedIndex);
        assertTrue(shown(activity.fragments.get(2)));
        assertFalse(shown(activity.fragments.get(0)));
        // The tools tab's tile is in the view hierarchy once that tab is shown.
        assertNotNull(activity.findViewById(R.id.moss_secret_parent));
    }

    @Test
    public void recreatingKeepsTheSelectedTabWithoutDuplicateFragments() {
        agreeToTerms();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        selectTab(controller.get(), 3);

        // Recreation saves and restores state. The selected index must survive, and the fragment
        // manager must hold only the first tab and the selected one, two in all, with no
        // duplicates.
        controller.recreate();
        idle();
        MainActivity activity = controller.get();

        assertEquals(3, activity.selectedIndex);
        assertTrue(shown(activity.fragments.get(3)));
        assertFalse(shown(activity.fragments.get(0)));
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void firstLaunchAsksForConsentAndAgreeingLightsTheTorch() {
        // Gives the host a flash camera so that agreeing can turn the torch on.
        addFlashCamera();
        MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(torchOn());

        // The consent text is found by the "《" mark that its link titles use.
        Spanned text = (Spanned) findConsentText(dialog).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected, and the first must cover the terms title
        // including its brackets.
        assertEquals(2, links.length);
        assertEquals("《Terms of Service》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Spans are clicked directly with a null view, and each must start its own page activity.
        links[0].onClick(null);
        assertEquals(TermsActivity.class.getName(), nextStarted(activity));
        links[1].onClick(null);
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted(activity));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Agreeing stores false under the first-launch key; a missing key reads as true here.
        assertFalse(PrefUtils.getBoolean(activity, "show_policy_dialog_for_once", true));
        assertTrue(torchOn());
    }

    private static TextView findConsentText(Dialog dialog) {
        return (TextView) findText(dialog.getWindow().getDecorView(), "《");
    }

    private static View findText(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void refusingTheTermsLeavesTheApp() {
        // With no agreement stored, the consent dialog shows. Its negative button must finish the
        // activity and leave the flag unset.
        MainActivity activity = launch();
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertTrue(PrefUtils.getBoolean(activity, "show_policy_dialog_for_once", true));
    }

    @Test
    public void laterLaunchLightsTheTorchAndTheToggleSwitchesIt() {
        addFlashCamera();
        agreeToTerms();
        MainActivity activity = launch();
        FlashLightFragment fragment = (FlashLightFragment) activity.fragments.get(0);
        assertTrue(torchOn());
        // Terms already agreed and a flash present means no dialog appears at launch.
        assertNull(ShadowDialog.getLatestDialog());

        // Each tap flips the torch, swaps both images and vibrates for 50 ms.
        click(fragment.lightToggle);

        assertFalse(torchOn());
        assertEquals(R.mipmap.light_off, shadowOf(fragment.lightToggle.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.flash_indicate_off, shadowOf(fragment.flashIndicate.getDrawable()).getCreatedFromResId());
        assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());

        click(fragment.lightToggle);
        assertTrue(torchOn());
        assertEquals(R.mipmap.light_on, shadowOf(fragment.lightToggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutFlashTheDialogSaysSoUntilDoNotRemindIsChosen() {
        // No flash camera is added, so the host has none and the notice dialog appears.
        agreeToTerms();
        MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), activity.getString(R.string.flash_unavailable)));
        CheckBox notRemind = (CheckBox) findText(dialog.getWindow().getDecorView(), activity.getString(R.string.not_remind));
        // Checking the box before OK stores not_remind as true, and a later launch then shows no
        // dialog.
        notRemind.setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(PrefUtils.getBoolean(activity, "not_remind", false));
        assertFalse(dialog.isShowing());

        // Clears the stored latest dialog so the null check below sees only the new launch.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void batteryLevelAndTemperatureFollowTheBroadcast() {
        addFlashCamera();
        agreeToTerms();
        MainActivity activity = launch();
        FlashLightFragment fragment = (FlashLightFragment) activity.fragments.get(0);

        // Level 45 of scale 50 gives 90%. Temperature comes in tenths of a degree, so 325 must
        // show as 32.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 50).putExtra("temperature", 325));
        idle();

        assertEquals("90%", fragment.batteryLevel.getText().toString());
        assertEquals("32℃", fragment.tempLevel.getText().toString());
    }

    @Test
    public void rateDialogComesAtTheFifthLaunchAfterADayAndATopRatingOpensTheStore() {
        addFlashCamera();
        agreeToTerms();
        // The rate prompt keeps its own preference file. The install date is set two days back and
        // the launch count to three.
        SharedPreferences rate = context().getSharedPreferences("android_rate_pref_file", 0);
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 2 * 86400000L)
                .putInt("android_rate_launch_times", 3).apply();
        // This launch brings the count to four, which is not yet enough for the prompt.
        launch();
        assertNull(ShadowDialog.getLatestDialog());

        // The fifth launch shows the prompt.
        MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), activity.getString(R.string.rate_title)));
        RatingBar stars = findRatingBar(dialog.getWindow().getDecorView());
        // Five stars followed by the positive button must start the store page for this package.
        stars.setRating(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Intent market = nextStartedIntent(activity);
        assertEquals("market://details?id=com.obberen", market.getDataString());
        // Once the prompt has been answered, a later launch does not show it again.
        ShadowDialog.reset();
        launch();
        assertNull("answered once, not asked again", ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingBelowTheThresholdOpensNothingAndANewInstallIsNotAsked() {
        addFlashCamera();
        agreeToTerms();
        SharedPreferences rate = context().getSharedPreferences("android_rate_pref_file", 0);
        // Ten launches are stored but no install date, so the app treats it as installed today and
        // shows no prompt.
        rate.edit().putInt("android_rate_launch_times", 10).apply();
        launch();
        assertNull("installed today", ShadowDialog.getLatestDialog());

        // Moving the install date two days back lets the prompt show on the next launch.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 2 * 86400000L).apply();
        MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) latestDialog();
        // Four stars is below the threshold, so the positive button starts nothing.
        findRatingBar(dialog.getWindow().getDecorView()).setRating(4);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(nextStartedIntent(activity));
    }

    /**
     * Depth-first search that returns the first RatingBar found, or null if there is none.
     */
    private static RatingBar findRatingBar(View view) {
        if (view instanceof RatingBar) {
            return (RatingBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RatingBar found = findRatingBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
