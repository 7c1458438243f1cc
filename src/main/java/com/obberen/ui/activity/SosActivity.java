/*
 * Runs an SOS mode that alternates two colour panels while the flashlight blinks. The police
 * toggle starts a FlashThread that is given this activity as its FlashCallback. startFlashing
 * schedules BlinkTask2 every 250 ms and turns the light on, and stopFlashing cancels that timer
 * and turns the light off. onStop clears the thread flag, turns the light off and resets the
 * toggle.
 */
package com.obberen.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.R;

import java.util.Timer;
import java.util.TimerTask;

import q2.FlashCallback;
import q2.FlashThread;

import common.BaseActivity;
import s2.BlinkTask2;

import util.FlashController;
import util.PrefUtils;

/**
 * 爆闪求救
 */
public class SosActivity extends BaseActivity implements FlashCallback {

    @BindView(2131231245)
    public ImageButton titleBack;

    @BindView(2131231063)
    public FrameLayout bottomFlashLayout;
    @BindView(2131231249)
    public TextView titleText;
    @BindView(2131231244)
    public FrameLayout topFlashLayout;

    @BindView(2131231111)
    public ImageButton policeToggle;

    public FlashController flashlightController;
    public Vibrator vibrator;

    public FlashThread flashThread;

    public Timer blinkTimer;
    public TimerTask blinkTask;
    /**
     * volatile, so a write made on one thread is seen by any other thread that reads it.
     */
    public volatile boolean policeRunning = false;
    public int blinkCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427361);

        ButterKnife.bind(this, getWindow().getDecorView());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        String defaultBrightness = PrefUtils.getString(this, "default_brightness", "0.7");
        try {
            float brightnessValue1 = Float.parseFloat(defaultBrightness);
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.screenBrightness = brightnessValue1;
            getWindow().setAttributes(lp1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText.setText(getResources().getString(2131755171));
        topFlashLayout.setBackgroundColor(getResources().getColor(2131034180));
        bottomFlashLayout.setBackgroundColor(getResources().getColor(2131034167));
        flashlightController = new FlashController();
        policeToggle.setImageResource(2131558462);
        policeRunning = false;
    }

    @Override
    public void onDestroy() {
        // Clearing running is how the thread is told to stop. Pending flashHandler messages are
        // then removed (a null token removes all of them), so none reach the panels after destroy.
        if (flashThread != null) {
            flashThread.running = false;
        }
        flashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (flashThread != null) {
            flashThread.running = false;
        }
        if (flashlightController != null) {
            flashlightController.turnOff();
        }
        cancelBlinkTimer();
        policeRunning = false;
        policeToggle.setImageResource(2131558462);
        super.onStop();
    }

    /**
     * Cancelling a Timer that is already cancelled has no effect, so repeated calls are harmless.
     * A cancelled Timer cannot schedule again, which is why startFlashing creates a new one.
     */
    public final void cancelBlinkTimer() {
        if (blinkTimer != null) {
            blinkTimer.cancel();
        }
    }

    @OnClick({R.id.title_back, R.id.police_toggle})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.police_toggle) {
            // To start, any previous thread is told to stop and the light is turned off before a
            // new FlashThread starts. Stopping also cancels the blink timer, and both branches
            // vibrate for 50 ms.
            if (!policeRunning) {
                policeToggle.setImageResource(2131558463);
                if (flashThread != null) {
                    flashThread.running = false;
                }
                flashlightController.turnOff();
                flashThread = new FlashThread(this);
                flashThread.start();
                policeRunning = true;
            } else {
                policeToggle.setImageResource(2131558462);
                if (flashThread != null) {
                    flashThread.running = false;
                    flashThread = null;
                }
                flashlightController.turnOff();
                cancelBlinkTimer();
                policeRunning = false;
            }
            vibrator.vibrate(50);
        }
    }

    @Override
    public void startFlashing() {
        // BlinkTask2 runs at once and then every 250 ms, on the timer's own thread.
        policeRunning = true;
        blinkTask = new BlinkTask2(this);
        blinkTimer = new Timer();
        blinkTimer.schedule(blinkTask, 0, 250);
        flashlightController.turnOn(SosActivity.this);
    }

    @Override
    public void stopFlashing() {
        // Keeps policeRunning true, so the toggle still treats the mode as running and its next
        // press stops it.
        policeRunning = true;
        cancelBlinkTimer();
        flashlightController.turnOff();
    }

    /**
     * Created along with the activity, so it handles messages on the activity's main thread, where
     * the panels can be changed. Code 0 restores the colour pair set in onCreate, code 1 swaps it,
     * and other codes are ignored.
     */
    public Handler flashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    topFlashLayout.setBackgroundColor(getResources().getColor(2131034180));
                    bottomFlashLayout.setBackgroundColor(getResources().getColor(2131034167));
                    break;
                case 1:
                    topFlashLayout.setBackgroundColor(getResources().getColor(2131034167));
                    bottomFlashLayout.setBackgroundColor(getResources().getColor(2131034180));
                    break;
            }
        }
    };
}
