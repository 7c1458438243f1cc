/*
 * Lets the user pick one of five window brightness levels on a CustomRoundSeekBar. onCreate
 * applies the level saved in PrefUtils to this window and moves the bar and label to match. The
 * touch callback applies a newly chosen step, shows it and saves it under the same key that
 * PoliceLightActivity reads. brightnessLabels links each step index on the bar to its percentage
 * text.
 */
package com.obberen.ui.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.R;
import com.obberen.view.widget.CustomRoundSeekBar;

import java.util.ArrayList;
import java.util.List;

import common.BaseActivity;
import util.PrefUtils;
import listener.OnTouchCallback;

public class ScreenBrightnessActivity extends BaseActivity {

    @BindView(2131231245)
    public ImageButton titleBack;
    @BindView(2131231249)
    public TextView titleText;
    @BindView(2131230889)
    public CustomRoundSeekBar customSeekBar;
    @BindView(2131230838)
    public TextView brightText;
    /**
     * The index is the seek bar step, from 0 for "10%" up to 4 for "90%"; touchUp reads the label
     * at the step it receives.
     */
    public List<String> brightnessLabels = new ArrayList();
    public Vibrator vibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_screen_brightness);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        this.titleText.setText(this.getResources().getString(R.string.function_bright));
        brightnessLabels.add("10%");
        brightnessLabels.add("30%");
        brightnessLabels.add("50%");
        brightnessLabels.add("70%");
        brightnessLabels.add("90%");
        String brightness = PrefUtils.getString(this, "default_brightness", "0.7");

        try {
            float e = Float.parseFloat(brightness);
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.screenBrightness = e;
            this.getWindow().setAttributes(lp);
            // The switch matches the exact saved string, so only the five values that touchUp
            // writes move the bar. Any other string that parses still sets the brightness but
            // leaves the bar and label unchanged, and a parse failure skips the switch as well.
            switch (brightness) {
                case "0.1":
                    brightText.setText("10%");
                    customSeekBar.setProgress(0);
                    break;
                case "0.3":
                    brightText.setText("30%");
                    customSeekBar.setProgress(1);
                    break;
                case "0.5":
                    brightText.setText("50%");
                    customSeekBar.setProgress(2);
                    break;
                case "0.7":
                    brightText.setText("70%");
                    customSeekBar.setProgress(3);
                    break;
                case "0.9":
                    brightText.setText("90%");
                    customSeekBar.setProgress(4);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The chosen step sets the window brightness, shows it and saves it: step 2 is "50%",
        // stored as "0.5", which the switch above reads back.
        customSeekBar.setResponseOnTouch(new OnTouchCallback() {
            @Override
            public void touchUp(int section) {
                String label = brightnessLabels.get(section);
                // The digits before "%" are divided by 100: "90%" gives 90 / 100f = 0.9.
                float value = Integer.parseInt(label.substring(0, label.indexOf("%"))) / 100f;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = value;
                getWindow().setAttributes(lp);
                brightText.setText(label);
                // The float is stored in its string form, so 0.9f becomes "0.9", which matches a
                // switch case on the next start.
                PrefUtils.putString(ScreenBrightnessActivity.this, "default_brightness", value + "");
                // A short vibration confirms each chosen step.
                vibrator.vibrate(50L);
            }
        });
    }

    @OnClick( R.id.title_back)
    public void onViewClicked(View view) {
        int id = view.getId();

        if (R.id.title_back == id) {

            finish();
        }

    }
}
