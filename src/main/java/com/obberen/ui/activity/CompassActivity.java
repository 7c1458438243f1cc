/*
 * Shows a live compass: a sensor listener smooths accelerometer and magnetometer readings, turns
 * them into an azimuth in degrees, writes it as text and animates the dial image to turn opposite
 * to that angle. The listener is registered in onResume and removed in onPause, so readings arrive
 * only while the screen is in front. onCreate wires the views, picks the dial artwork from the
 * device country and labels a button that either launches an external compass package or opens its
 * app page through BrowserUtils. onClick handles that button and the back button.
 */
package com.obberen.ui.activity;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberen.view.widget.CompassView;

import java.util.Locale;

import common.BaseActivity;
import base.PermissionDialogListener;
import util.BrowserUtils;
import util.PackageUtils;
import util.PromptDialog;

public class CompassActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Smoothed accelerometer and magnetometer vectors. They start at zero and the listener updates
     * them in place, so each holds a running average across events.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float[] inclinationMatrix = new float[9];
    public float azimuth;
    public float heading;
    /**
     * Dial rotation targeted by the previous animation, used as the start angle of the next one so
     * each animation continues from where the last was aimed.
     */
    public float lastAngle;
    public CompassView compassView;
    public SensorManager sensorManager;
    public TextView headingText;
    public ImageButton backButton;
    public TextView titleText;
    public TextView appButton;
    public ImageView dialImage;

    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The lock is the listener object, so two calls to onSensorChanged never update the
            // shared arrays at the same time.
            synchronized (this) {
                // Low-pass filter the raw sensor readings
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                    for (int i = 0; i < 3; i++)
                        gravity[i] = 0.97F * gravity[i] + 0.029999971F * event.values[i];

                // Each event keeps 0.97 of the stored value and adds about 0.03 of the new
                // reading. From zero, a steady reading of 9.8 gives about 0.29 after one event and
                // 0.58 after two, and nears 9.8 only after many events.
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
                    for (int j = 0; j < 3; j++)
                        geomagnetic[j] = 0.97F * geomagnetic[j] + 0.029999971F * event.values[j];

                // Every event of either type recomputes the orientation from both smoothed
                // vectors.
                float[] rotationMatrix = new float[9];
                // inclinationMatrix is overwritten on every call.
                // When this returns false, the heading, text and dial keep their last values.
                if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic)) {
                    float[] values = new float[3];
                    SensorManager.getOrientation(rotationMatrix, values);
                    // values[0] is the azimuth in radians from -π to π. Adding 720 before the
                    // modulo makes negative angles wrap: -90° becomes 630 % 360 = 270°, so azimuth
                    // stays in [0, 360).
                    azimuth = (float) Math.toDegrees(values[0]);
                    azimuth = (azimuth + 720.0F) % 360.0F;
                    heading = azimuth;
                    // formatDirection receives the angle and this activity as Context, and its
                    // text replaces the heading label on each successful reading.
                    headingText.setText(BrowserUtils.formatDirection(azimuth, CompassActivity.this));
                    if (sensorListener != null) {
                        // Pivot type 1 with 0.5 on both axes centres the rotation on the dial
                        // itself, and the negated angles turn the dial opposite to the heading. It
                        // animates straight from -lastAngle to -azimuth: going from 10° to 350°
                        // rotates from -10° to -350°.
                        RotateAnimation rotateAnimation1 = new RotateAnimation(-lastAngle, -azimuth, 1, 0.5F, 1, 0.5F);
                        rotateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }
                        });
                        // Stored before the animation starts, so the next event begins from this
                        // target even if the next animation replaces this 300 ms one early.
                        lastAngle = azimuth;
                        rotateAnimation1.setDuration(300L);
                        rotateAnimation1.setRepeatCount(0);
                        // Keeps the dial at the end angle. Without it the image would jump back to
                        // its unrotated position when the animation finishes.
                        rotateAnimation1.setFillAfter(true);
                        dialImage.startAnimation(rotateAnimation1);
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Each view is used without a null check, here or in the listener, so every one of these
        // ids must exist in this layout.
        setContentView(2131427356);
        headingText = (TextView) findViewById(2131230806);
        compassView = (CompassView) findViewById(2131230875);
        appButton = (TextView) findViewById(2131230922);
        titleText = (TextView) findViewById(2131231249);
        backButton = (ImageButton) findViewById(2131231245);
        dialImage = (ImageView) findViewById(2131230873);
        titleText.setText(getResources().getString(2131755055));
        backButton.setOnClickListener(this);
        String toolName;
        // The label text depends on whether the compass app is installed.
        if (PackageUtils.isAppInstalled(this, "com.orangestudio.compass")) {
            toolName = getResources().getString(2131755140);
        } else {
            toolName = getResources().getString(2131755087);
        }
        appButton.setText(toolName);
        appButton.setOnClickListener(this);
        // isZh is true when the first default locale's country contains "CN". LocaleList exists
        // only from API 24, so older versions read Locale.getDefault() instead.
        boolean isZh = false;
        if (Build.VERSION.SDK_INT >= 24)
            isZh = LocaleList.getDefault().get(0).getCountry().contains("CN");
        else
            isZh = Locale.getDefault().getCountry().contains("CN");
        compassView.setImageResource(2131558417);
        // Keep the compass drawable and stretch it over the whole view
        compassView.cachedDrawable = compassView.getDrawable();
        // The bounds use the view's width and height as they are at this point in onCreate.
        compassView.cachedDrawable.setBounds(0, 0, compassView.getWidth(), compassView.getHeight());
        compassView.invalidate();
        // One dial background is used when isZh is true and the other for every other country.
        dialImage.setBackgroundResource(isZh ? 2131558415 : 2131558416);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering pairs with the registration in onResume, so no readings or dial animations
        // run while the activity is paused.
        if (sensorManager != null)
            sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type 2 is the magnetic field sensor and type 1 the accelerometer. A SensorManager
        // reference is fetched again on each resume.
        sensorManager = (SensorManager) getSystemService("sensor");
        Sensor sensor1 = sensorManager.getDefaultSensor(2);
        Sensor sensor2 = sensorManager.getDefaultSensor(1);
        // If either sensor is missing, a prompt dialog is shown, and both registerListener calls
        // below still run.
        if (sensor1 == null || sensor2 == null) {
            PromptDialog promptDialog = new PromptDialog(this);
            promptDialog.listener = new PermissionDialogListener(this, promptDialog);
            promptDialog.show();
        }
        // Rate 1 is SENSOR_DELAY_GAME. One listener receives both sensor types and tells them
        // apart by type inside onSensorChanged.
        sensorManager.registerListener(sensorListener, sensor1, 1);
        sensorManager.registerListener(sensorListener, sensor2, 1);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The app button launches the external compass package when it is installed, and otherwise
        // opens that package's page through BrowserUtils. The back button finishes the activity,
        // and any other id does nothing.
        if (id == 2131230922) {
            if (PackageUtils.isAppInstalled(this, "com.orangestudio.compass")) {
                PackageManager packageManager = getPackageManager();
                startActivity(packageManager.getLaunchIntentForPackage("com.orangestudio.compass"));
                return;
            } else {
                BrowserUtils.openAppPage(this, "com.orangestudio.compass", "");
                return;
            }
        } else if (id != 2131231245) {
            return;
        } else {
            finish();
            return;
        }
    }
}
