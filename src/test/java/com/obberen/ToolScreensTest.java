/*
 * Drives each tool screen under Robolectric through its public fields and views: fake sensor
 * events, clicks and touches go in, and texts, colours, started intents, dialogs and the torch
 * state are checked. Sensor screens need addSensors before the activity is built, since one built
 * without sensors opens with a prompt. Torch tests call addFlashCamera first and wait with await,
 * because blinking and flashing change the torch over time. A second activity built within one
 * test reads what the first one saved.
 */
package com.obberen;

import static com.obberen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obberen.ui.activity.*;
import com.obberen.view.widget.CompassView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import util.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * Registers one accelerometer and one magnetometer with the shadow sensor manager, so
     * getDefaultSensor finds them for the screen and for send.
     */
    private static SensorManager addSensors() {
        SensorManager sensors = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        return sensors;
    }

    /**
     * Hands an event with these values straight to every listener registered for the default
     * sensor of the type, on the test thread; with no such sensor added, getDefaultSensor gives
     * null.
     */
    private static void send(SensorManager sensors, int type, float... values) {
        Sensor sensor = sensors.getDefaultSensor(type);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    private static int backgroundColor(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Makes the package look installed, with an activity packageName + ".Main" that answers
     * MAIN/LAUNCHER; this is what turns the compass screen's button from download into open.
     */
    private static void installWithLauncher(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context().getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void levelReadingsMoveTheBubblesAndShowPitchAndRoll() {
        SensorManager sensors = addSensors();
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        float centreX = activity.levelView.centerPoint.x;
        // One magnetic reading goes in first, so both sensors have reported before the
        // accelerometer readings that are checked.
        send(sensors, Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -30f);
        // Near zero the first reading shows, and a slow roll of 1° a reading still refreshes it.
        for (double roll : new double[] {0.5, 1.5, 2.5}) {
            // Gravity is split between x and z by the roll angle: at 1.5° x = 9.8·sin 1.5° ≈ 0.26
            // and z = 9.8·cos 1.5° ≈ 9.80, with no y part, so pitch stays 0°.
            send(sensors, Sensor.TYPE_ACCELEROMETER, (float) (9.8 * Math.sin(Math.toRadians(roll))), 0f,
                    (float) (9.8 * Math.cos(Math.toRadians(roll))));
            assertEquals(roll < 2 ? "0°" : "2°", activity.rollText.getText().toString());
            assertEquals("0°", activity.pitchText.getText().toString());
        }
        // The vector has length √(2.5² + 4.9² + 8.1²) ≈ 9.79; 4.9/9.79 ≈ 0.50 is the sine of 30°,
        // and 2.5/8.1 ≈ 0.31 is the tangent of 17°, the sizes of the expected pitch and roll.
        send(sensors, Sensor.TYPE_ACCELEROMETER, -2.5f, 4.9f, 8.1f);

        assertEquals("-30°", activity.pitchText.getText().toString());
        assertEquals("-17°", activity.rollText.getText().toString());
        assertNotEquals(centreX, activity.levelView.ballPosition.x, 0.5f);
    }

    @Test
    public void levelWithoutSensorsPromptsAndItsButtonsWork() {
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class).setup();
        LevelActivity activity = controller.get();
        AlertDialog prompt = (AlertDialog) latestDialog();
        assertTrue(prompt.isShowing());
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(prompt.isShowing());

        assertEquals(activity.getString(R.string.level_title), activity.titleText.getText().toString());
        // The level app is not installed here, so the button offers the download and leads to its
        // market page.
        assertEquals(activity.getString(R.string.download_level), activity.appButton.getText().toString());
        click(activity.appButton);
        assertEquals("market://details?id=com.orangestudio.level", nextStartedIntent(activity).getDataString());
        click(activity.backButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void compassReadingsTurnTheDialAndShowTheHeading() {
        SensorManager sensors = addSensors();
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Lying flat (gravity all on z), the field's horizontal part (-30, 0) points along -x, so
        // north is to the device's left and its top faces east: heading 90°, as the checks after
        // the loop expect.
        for (int i = 0; i < 30; i++) {
            send(sensors, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
            send(sensors, Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -40f);
        }
        assertEquals("E 90°", activity.headingText.getText().toString());
        assertNotNull(activity.dialImage.getAnimation());
        assertEquals(90f, activity.lastAngle, 0.5f);

        // The view is laid out at 300 × 300 before it draws, and its cached drawable must then
        // take the full 300 px width.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        activity.compassView.layout(0, 0, 300, 300);
        activity.compassView.draw(new Canvas(bitmap));
        assertEquals(300, activity.compassView.cachedDrawable.getBounds().width());
        // A new image replaces the old one at the next draw, and a view without one draws nothing.
        activity.compassView.setImageResource(R.mipmap.compass_dial);
        activity.compassView.draw(new Canvas(bitmap));
        assertSame(activity.compassView.getDrawable(), activity.compassView.cachedDrawable);
        new CompassView(activity, null).draw(new Canvas(bitmap));
    }

    @Test
    public void compassWithoutSensorsPromptsAndItsAppButtonFollowsTheInstall() {
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) latestDialog();
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(prompt.isShowing());
        assertEquals(activity.getString(R.string.download_compass), activity.appButton.getText().toString());
        click(activity.appButton);
        assertEquals("market://details?id=com.orangestudio.compass", nextStartedIntent(activity).getDataString());

        installWithLauncher("com.orangestudio.compass");
        // A new screen is built after the install; the button label is checked on it, not on the
        // first one.
        activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertEquals(activity.getString(R.string.open_compass), activity.appButton.getText().toString());
        click(activity.appButton);
        assertEquals("com.orangestudio.compass", nextStartedIntent(activity).getComponent().getPackageName());
        click(activity.backButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policeLightBlinksPanelsAndTorchWithTheSirenUntilStopped() throws Exception {
        addFlashCamera();
        ActivityController<PoliceLightActivity> controller = Robolectric.buildActivity(PoliceLightActivity.class).setup();
        PoliceLightActivity activity = controller.get();
        int blue = activity.getResources().getColor(R.color.title_text_color);
        click(activity.policeToggle);
        assertTrue(shadowOf(activity.soundPlayer.soundPool).wasResourcePlayed(R.raw.police_siren));
        // The three waits trace one cycle: the top panel lights with the torch on, then the bottom
        // one with the torch off, then the torch comes on again, so the blinking repeats.
        assertTrue(await(() -> torchOn() && backgroundColor(activity.topFlashLayout) == blue));
        assertTrue(await(() -> !torchOn() && backgroundColor(activity.bottomFlashLayout) == blue));
        assertTrue(await(TestSupport::torchOn));

        click(activity.policeToggle);
        // Stopping clears the flag at once, but the torch is checked only after a 300 ms sleep and
        // idle, which let the blink in progress end and pending main-looper work run.
        assertFalse(activity.flashing);
        Thread.sleep(300);
        idle();
        assertFalse(torchOn());
        assertEquals(R.drawable.police_stop_icon, shadowOf(activity.policeToggle.getDrawable()).getCreatedFromResId());

        click(activity.policeToggle);
        assertTrue(await(TestSupport::torchOn));
        // Tearing the screen down while it blinks must leave the torch off, checked with no wait.
        controller.pause().stop().destroy();
        assertFalse(torchOn());
    }

    @Test
    public void sosPlaysThePatternUntilToggledOffOrLeft() throws Exception {
        addFlashCamera();
        ActivityController<SosActivity> controller = Robolectric.buildActivity(SosActivity.class).setup();
        SosActivity activity = controller.get();
        int red = activity.getResources().getColor(R.color.red);
        assertEquals(activity.getString(R.string.sos_title), activity.titleText.getText().toString());
        click(activity.policeToggle);
        // The waits follow the pattern through on, red bottom panel, off and on again, so a second
        // flash is shown to come.
        assertTrue(await(TestSupport::torchOn));
        assertTrue(await(() -> backgroundColor(activity.bottomFlashLayout) == red));
        assertTrue(await(() -> !torchOn()));
        assertTrue(await(TestSupport::torchOn));

        // The running thread is kept to join later; stopping sets flashThread to null, so it can't
        // be fetched afterwards.
        q2.FlashThread thread = activity.flashThread;
        click(activity.policeToggle);
        assertTrue(await(() -> !torchOn()));
        assertNull(activity.flashThread);
        assertEquals(R.mipmap.sos_start, shadowOf(activity.policeToggle.getDrawable()).getCreatedFromResId());

        // Stopped while lit: once the old thread has ended, one tap starts the pattern again.
        thread.join();
        click(activity.policeToggle);
        assertTrue(await(TestSupport::torchOn));
        thread = activity.flashThread;
        // Pausing and stopping end the pattern on the spot: the old thread's running flag and the
        // torch are checked with no wait.
        controller.pause().stop();
        assertFalse(thread.running);
        assertFalse(torchOn());
        // Likewise after Home and return.
        thread.join();
        controller.restart().resume();
        click(activity.policeToggle);
        assertTrue(await(TestSupport::torchOn));
        thread = activity.flashThread;
        // The last run is stopped and joined so no flashing thread outlives the test before the
        // back button closes the screen.
        click(activity.policeToggle);
        thread.join();
        click(activity.titleBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void morseTranslatesBothWaysAndWarnsWhenBothFieldsAreEmpty() {
        MorseKeyActivity activity = Robolectric.buildActivity(MorseKeyActivity.class).setup().get();
        // The light starts enabled; one click turns it off, and the button then offers to start
        // it.
        click(activity.lightToggle);
        assertFalse(activity.enabled);
        assertEquals(activity.getString(R.string.morse_toggle_start), activity.lightToggle.getText().toString());

        activity.inputContent.setText("sos me, 42");
        // Letters are joined by one space and words by three; case does not matter and the comma
        // is dropped: s o s → "... --- ...", m e → "-- .", 4 2 → "....- ..---".
        click(activity.translateToggle);
        assertEquals("... --- ...   -- .   ....- ..---", activity.outContent.getText().toString());

        activity.inputContent.setText("");
        activity.outContent.setText(".- -...   -.-.");
        // With the input empty and the output filled, the toggle decodes into the input: ".-" and
        // "-..." make "AB", the three-space gap becomes one space, and "-.-." gives "C", followed
        // by a trailing space.
        click(activity.translateToggle);
        assertEquals("AB C ", activity.inputContent.getText().toString());

        activity.inputContent.setText("");
        activity.outContent.setText("");
        // With both fields empty the toggle only warns: a toast appears and nothing is added to
        // futureTaskList.
        click(activity.translateToggle);
        assertEquals(activity.getString(R.string.toast_content_null), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(activity.futureTaskList.isEmpty());
    }

    @Test
    public void morseFlashesTheCodeAndTheLightToggleStopsIt() throws Exception {
        addFlashCamera();
        MorseKeyActivity activity = Robolectric.buildActivity(MorseKeyActivity.class).setup().get();
        activity.inputContent.setText("E");
        click(activity.translateToggle);
        assertTrue(await(TestSupport::torchOn));
        long lit = System.nanoTime();
        assertTrue(await(() -> !torchOn()));
        lit = (System.nanoTime() - lit) / 1000000;
        // The bounds are loose because the time is taken through two awaits and so includes their
        // delays on top of the dot.
        assertTrue("a dot lasts 200 ms, not " + lit, lit >= 150 && lit < 1400);

        activity.inputContent.setText("T");
        // The output still holds the "." from "E"; it is cleared so only the input is filled, the
        // case in which the toggle encodes and flashes.
        activity.outContent.setText("");
        click(activity.translateToggle);
        assertTrue(await(TestSupport::torchOn));
        // The light toggle mid-flash must turn the torch off at once and cancel the newest task;
        // 700 ms later the torch is still off, so the cancelled dash did not relight it.
        click(activity.lightToggle);
        assertFalse(torchOn());
        assertTrue(activity.futureTaskList.get(activity.futureTaskList.size() - 1).isCancelled());
        Thread.sleep(700);
        assertFalse(torchOn());
    }

    @Test
    public void screenCheckCirclesOpenTheirColourAndSwipesLoopThroughTheFive() {
        ScreenCheckActivity activity = Robolectric.buildActivity(ScreenCheckActivity.class).setup().get();
        assertEquals(activity.getString(R.string.screen_check_title), activity.titleText.getText().toString());
        click(activity.circleRed);
        assertEquals(View.GONE, activity.colorListGroup.getVisibility());
        assertEquals(View.VISIBLE, activity.mViewpager.getVisibility());
        // Item 501 shows page 1, the red one; with five pages that is 501 mod 5, and the loop
        // below ends at 505, which gives 505 mod 5 = 0.
        assertEquals(501, activity.mViewpager.getCurrentItem());
        assertEquals(activity.getResources().getColor(R.color.red), backgroundColor(activity.pageViews.get(1)));
        // Measuring lets the pager add its pages as children, after which the red page must be one
        // of them.
        activity.mViewpager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        assertSame(activity.mViewpager, activity.pageViews.get(1).getParent());

        for (int item = 502; item <= 505; item++) {
            activity.mViewpager.setCurrentItem(item, false);
        }
        assertSame("after black comes white again", activity.mViewpager, activity.pageViews.get(0).getParent());
        click(activity.titleBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenCheckGuideShowsOnceAndATapSlidesTheTitleAwayAndBack() {
        ScreenCheckActivity activity = Robolectric.buildActivity(ScreenCheckActivity.class).setup().get();
        click(activity.circleWhite);
        assertEquals(View.VISIBLE, activity.indicatorGroup.getVisibility());
        idleFor(600);
        assertTrue(activity.titleHidden);

        tapOn(activity.mViewpager);
        assertEquals(View.GONE, activity.indicatorGroup.getVisibility());
        idleFor(600);
        assertFalse(activity.titleHidden);
        tapOn(activity.mViewpager);
        idleFor(600);
        assertTrue(activity.titleHidden);

        // Built in the same test, this screen sees what the first one stored, so its guide stays
        // hidden even for another colour.
        ScreenCheckActivity again = Robolectric.buildActivity(ScreenCheckActivity.class).setup().get();
        click(again.circleBlue);
        assertEquals(View.GONE, again.indicatorGroup.getVisibility());
    }

    /**
     * Sends a down and an up at the same point 50 ms apart straight to the view, which the screen
     * takes as a tap, not a drag.
     */
    private static void tapOn(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void brightnessStepsSetShowAndSaveTheLevel() {
        // The saved level is a string fraction; "0.5" must show 50%, select section 2 and set the
        // window brightness to 0.5.
        PrefUtils.putString(context(), "default_brightness", "0.5");
        ScreenBrightnessActivity activity = Robolectric.buildActivity(ScreenBrightnessActivity.class).setup().get();
        assertEquals("50%", activity.brightText.getText().toString());
        assertEquals(2, activity.customSeekBar.currentSection);
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        long t = SystemClock.uptimeMillis();
        // A lone ACTION_UP far to the right, at x = 1000, selects section 4, which means 90%; the
        // level is applied, saved as "0.9" and marked by a 50 ms vibration.
        activity.customSeekBar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1000, 10, 0));

        assertEquals("90%", activity.brightText.getText().toString());
        assertEquals(0.9f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("0.9", PrefUtils.getString(activity, "default_brightness", ""));
        assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());
        activity = Robolectric.buildActivity(ScreenBrightnessActivity.class).setup().get();
        assertEquals(4, activity.customSeekBar.currentSection);
    }

    @Test
    public void simpleBrightnessDragsChangeItTapsSlideTheTitleAndStopSavesIt() {
        ActivityController<SimpleScreenBrightnessActivity> controller =
                Robolectric.buildActivity(SimpleScreenBrightnessActivity.class).setup();
        SimpleScreenBrightnessActivity activity = controller.get();
        // The drag is expected to set 72%, and the guide image to be gone 1100 ms later.
        drag(activity, 400, 300);
        assertEquals("72%", activity.brightnessValue.getText().toString());
        idleFor(1100);
        assertEquals(View.GONE, activity.guideImage.getVisibility());

        tap(activity, 100, 300);
        idleFor(600);
        assertTrue(activity.titleHidden);
        tap(activity, 100, 300);
        idleFor(600);
        assertFalse(activity.titleHidden);

        // The level is checked only after pause and stop, where the 72% is expected saved as the
        // fraction 0.72.
        controller.pause().stop();
        assertEquals(0.72f, Float.parseFloat(PrefUtils.getString(activity, "default_brightness", "")), 0.0001f);
    }

    @Test
    public void toolBoxTilesOpenTheirScreensAndBackCloses() {
        ToolBoxActivity activity = Robolectric.buildActivity(ToolBoxActivity.class).setup().get();
        assertEquals(activity.getString(R.string.tooles_box), activity.titleText.getText().toString());
        // tiles[i] and screens[i] are paired by index, so a tile added to one array needs its
        // activity at the same place in the other.
        View[] tiles = {activity.levelParent, activity.compassParent, activity.policeLightParent, activity.sosParent,
                activity.screenCheckParent, activity.mossSecretParent};
        Class<?>[] screens = {LevelActivity.class, CompassActivity.class, PoliceLightActivity.class, SosActivity.class,
                ScreenCheckActivity.class, MorseKeyActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(tiles[i]);
            assertEquals(screens[i].getName(), nextStarted(activity));
        }
        click(activity.titleBack);
        assertTrue(activity.isFinishing());
    }
}
