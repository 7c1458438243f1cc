/*
 * Shows a spirit level: the activity listens to the accelerometer and magnetometer, derives pitch
 * and roll from the rotation matrix, writes them as whole degrees and moves the ball in three
 * level views. Sensors are registered in onResume only when both exist; otherwise a dismissable
 * prompt is shown. They are unregistered in onPause and again in onStop. Text and ball updates are
 * both throttled against remembered angles, so small jitters do not redraw.
 */
package com.obberen.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obberen.view.widget.LevelHorizontalView;
import com.obberen.view.widget.LevelVerticalView;
import com.obberen.view.widget.LevelView;

import base.BackClickListener;
import common.BaseActivity;
import base.LaunchClickListener;
import util.PackageUtils;
import util.PromptDialog;

public class LevelActivity extends BaseActivity implements SensorEventListener {
    /**
     * Latest raw readings, replaced with copies of each event's values. Each stays at zero until
     * its sensor reports.
     */
    public float[] accelValues = new float[3];
    public float[] magValues = new float[3];
    /**
     * Output buffers reused by getRotationMatrix and getOrientation and overwritten on every
     * event.
     */
    public float[] rotationMatrix = new float[9];
    public float[] orientation = new float[3];
    public ImageButton backButton;
    public TextView titleText;
    public TextView appButton;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public TextView pitchText;
    public TextView rollText;
    public LevelView levelView;
    public LevelHorizontalView horizontalLevel;
    public LevelVerticalView verticalLevel;
    /**
     * Whole-degree angles from the previous event, starting at 0. Each new reading is compared
     * against them to decide whether the balls move.
     */
    public int lastRoll;
    public int lastPitch;
    public int shownRoll = 999;
    public int shownPitch = 999;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(2131427358);
        levelView = (LevelView) findViewById(2131231017);
        horizontalLevel = (LevelHorizontalView) findViewById(2131231030);
        verticalLevel = (LevelVerticalView) findViewById(2131231032);
        pitchText = (TextView) findViewById(2131231293);
        rollText = (TextView) findViewById(2131230977);
        titleText = (TextView) findViewById(2131231249);
        appButton = (TextView) findViewById(2131230922);
        backButton = (ImageButton) findViewById(2131231245);
        String toolName;
        // The button label depends on whether the package in LaunchClickListener.LEVEL_APP is
        // installed. The click itself is handled by LaunchClickListener.
        if (PackageUtils.isAppInstalled(this, LaunchClickListener.LEVEL_APP)) {
            toolName = getResources().getString(2131755141);
        } else {
            toolName = getResources().getString(2131755088);
        }
        appButton.setText(toolName);
        backButton.setOnClickListener(new BackClickListener(this));
        appButton.setOnClickListener(new LaunchClickListener(this));
        titleText.setText(getResources().getString(2131755094));
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService("sensor");
        // Type 1 is the accelerometer and type 2 the magnetic field sensor. Both are needed
        // because getRotationMatrix takes a gravity vector and a geomagnetic vector.
        accelerometer = sensorManager.getDefaultSensor(1);
        magnetometer = sensorManager.getDefaultSensor(2);
        // When a sensor is missing, only the dialog is shown and no listener is registered.
        // Confirming the dialog just dismisses it.
        if (accelerometer == null || magnetometer == null) {
            PromptDialog promptDialog = new PromptDialog(this);
            promptDialog.listener = new PromptDialog.DismissListener() {
                @Override
                public void onConfirm() {
                    promptDialog.dismiss();
                }
            };
            promptDialog.show();
        } else {
            // Rate 3 is SENSOR_DELAY_NORMAL. Each of the three views gets moveBall(-1.0, -1.0)
            // before any reading arrives.
            sensorManager.registerListener(this, accelerometer, 3);
            sensorManager.registerListener(this, magnetometer, 3);
            horizontalLevel.moveBall(-1.0, -1.0);
            verticalLevel.moveBall(-1.0, -1.0);
            levelView.moveBall(-1.0, -1.0);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case 1:
                // clone keeps a private copy, since the framework may reuse an event's values
                // array for later events.
                accelValues = sensorEvent.values.clone();
                break;
            case 2:
                magValues = sensorEvent.values.clone();
                break;
        }
        // Both stored vectors are used on every event, so a reading from either sensor triggers a
        // full recompute. Passing null skips the inclination matrix.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[1] is pitch and orientation[2] is roll, both in radians, and roll is negated
        // before use. The int casts truncate toward zero, so 1.9° gives 1 and -1.9° gives -1.
        float pitchRadians = orientation[1];
        float rollRadians = -orientation[2];
        int roll = (int) Math.toDegrees(rollRadians);
        int pitch = (int) Math.toDegrees(pitchRadians);
        // The text changes on a difference of 2° or more from the value it shows, so a slow drift
        // still refreshes it. 999 is no angle, so the first reading is always shown.
        if (shownRoll - roll > 1 || shownRoll - roll < -1) {
            rollText.setText(roll + "°");
            shownRoll = roll;
        }
        if (shownPitch - pitch > 1 || shownPitch - pitch < -1) {
            pitchText.setText(pitch + "°");
            shownPitch = pitch;
        }
        // Because the angles are ints, the 0.6 threshold means any change of at least one degree.
        // With lastRoll 5, a roll of 6 gives -1 and moves the ball, while a roll of 5 does not.
        // The horizontal view follows roll, the vertical view pitch and levelView either, but each
        // receives both angles in radians.
        if (lastRoll - roll > 0.6D || lastRoll - roll < -0.6D)
            horizontalLevel.moveBall(rollRadians, pitchRadians);
        if (lastPitch - pitch > 0.6D || lastPitch - pitch < -0.6D)
            verticalLevel.moveBall(rollRadians, pitchRadians);
        if (lastRoll - roll > 0.6D || lastRoll - roll < -0.6D || lastPitch - pitch > 0.6D || lastPitch - pitch < -0.6D)
            levelView.moveBall(rollRadians, pitchRadians);
        // Updated on every event, not only when a ball moved, so the threshold compares
        // consecutive readings rather than the last drawn position.
        lastRoll = roll;
        lastPitch = pitch;
    }

    @Override
    public void onPause() {
        // onStop repeats this unregister, and both calls use the manager set in onResume.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }
}
