/*
 * Shared helpers for the Robolectric tests. They set host state the app reads at start, such as a
 * fake flash camera and agreed terms, and they drain or advance the main looper. They also find
 * dialogs and started activities through shadows and feed touch events. A helper that sets state
 * must run before the activity is built for that state to take effect.
 */
package com.obberen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import util.PrefUtils;

/** Host set-up and probes shared by the tests. */
final class TestSupport {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A back camera "0" with a flash, as on most phones. */
    static void addFlashCamera() {
        // Creates characteristics that report a flash and registers them as camera "0". The torch
        // is then set off so that torchOn has a recorded state to read.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameraManager()).addCamera("0", characteristics);
        try {
            cameraManager().setTorchMode("0", false);
        } catch (CameraAccessException e) {
            throw new AssertionError(e);
        }
        // Also declares the flash feature in the package manager, so a check made through it sees
        // a flash too.
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    static CameraManager cameraManager() {
        return (CameraManager) context().getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Reads the torch mode last set on camera "0", so addFlashCamera must have run first.
     */
    static boolean torchOn() {
        return shadowOf(cameraManager()).getTorchMode("0");
    }

    static void agreeToTerms() {
        // Storing false under the first-launch key is what agreeing does, so the consent dialog is
        // skipped.
        PrefUtils.putBoolean(context(), "show_policy_dialog_for_once", false);
    }

    static void idle() {
        // Runs every task that is already due on the main looper, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Moves the fake clock forward by the given time and runs everything that falls due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits in real time, running the main looper, until the condition holds or 5 s pass. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds with 20 ms of sleep come to about 5 s, plus the time each idle and check
        // take. Returns false if the condition never holds.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    static void click(View view) {
        // Drains the looper after the click so any work the click handlers posted is done.
        view.performClick();
        idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The class name of the activity that the given one started last, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Pops the intent from the shadow's queue, so a second call returns the next one or null.
        // An intent with no component, such as a chooser, also gives null.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static Intent nextStartedIntent(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A vertical drag on the activity from y0 to y1, as a finger makes it. */
    static void drag(Activity activity, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        // Goes down at y0, moves to y1 300 ms later and lifts at y1 at 600 ms, all at x 100. A y1
        // smaller than y0 is an upward drag.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 100, y1, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    /** A tap on the activity at (x, y). */
    static void tap(Activity activity, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
