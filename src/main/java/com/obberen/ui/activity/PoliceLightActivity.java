/*
 * Runs a flashing light effect with a looping sound. A click on the toggle starts a Timer that
 * runs a BlinkTask every 250 ms, plays a looping sound and swaps the icon. A second click cancels
 * the timer, turns the light off and stops the sound. flashHandler applies the two visual states:
 * message 0 turns the light on and colors the two panels one way, and message 1 turns it off and
 * swaps their colors. The flashing flag alone records which state the toggle is in, and onDestroy
 * stops what the toggle started.
 */
package com.obberen.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import b1.SoundPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.R;

import java.util.Timer;
import java.util.TimerTask;

import common.BaseActivity;
import s2.BlinkTask;
import util.FlashController;
import util.PrefUtils;

public class PoliceLightActivity extends BaseActivity {

    @BindView(2131231245)
    public ImageButton titleBack;
    @BindView(2131231249)
    public TextView titleText;
    @BindView(2131231255)
    public FrameLayout topFlashLayout;
    @BindView(2131230829)
    public FrameLayout bottomFlashLayout;
    @BindView(2131231111)
    public ImageButton policeToggle;

    public int phase = 0;
    public FlashController flasher;
    public boolean flashing = false;
    /**
     * The handler is created on the thread that constructs the activity, so handleMessage runs on
     * that thread's looper and can change the views. Any message code other than 0 or 1 is
     * ignored.
     */
    public Handler flashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 切换背景颜色并打开闪光灯
                    topFlashLayout.setBackgroundColor(getResources().getColor(R.color.title_text_color));
                    bottomFlashLayout.setBackgroundColor(getResources().getColor(2131034179));
                    flasher.turnOn(PoliceLightActivity.this);
                    break;
                case 1:
                    // 切换背景颜色并关闭闪光灯
                    topFlashLayout.setBackgroundColor(getResources().getColor(2131034179));
                    bottomFlashLayout.setBackgroundColor(getResources().getColor(R.color.title_text_color));
                    flasher.turnOff();
            }

        }
    };
    public Timer blinkTimer;
    public TimerTask blinkTask;
    public Vibrator vibrator;
    public SoundPlayer soundPlayer;
    public int soundId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_police_light);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);
        // Reads the saved brightness, defaulting to "0.7". A value that does not parse leaves the
        // window brightness unchanged.
        String brightness = PrefUtils.getString(this, "default_brightness", "0.7");

        try {
            float e = Float.parseFloat(brightness);
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.screenBrightness = e;
            this.getWindow().setAttributes(lp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.titleText.setText(this.getResources().getString(R.string.function_police));
        this.flasher = new FlashController();
        // SoundPlayer.instance is shared and is created once, with this activity as its context,
        // the first time it is needed.
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = new SoundPlayer(this);
        }
        this.soundPlayer = SoundPlayer.instance;

        this.policeToggle.setImageResource(R.drawable.police_stop_icon);
        flashing = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.flashing = false;
        if (this.blinkTimer != null) {
            // Timer.cancel drops any further scheduled BlinkTask runs.
            blinkTimer.cancel();
        }

        this.flasher.turnOff();
        if (this.soundPlayer != null) {
            // Stopping a stream that is not playing, such as soundId 0 before any play, has no
            // effect.
            this.soundPlayer.soundPool.stop(this.soundId);
        }

    }

    @OnClick({2131231111, 2131231245})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id != R.id.police_toggle) {
            if (id == R.id.title_back) {
                finish();
            }

        } else {
            if (!this.flashing) {
                this.blinkTask = new BlinkTask(this);
                // A new Timer is made on each start, because a cancelled Timer cannot schedule
                // again. The first run is immediate (delay 0), and later runs follow every 250 ms.
                this.blinkTimer = new Timer();
                this.blinkTimer.schedule(this.blinkTask, 0L, 250L);
                flashing = true;

                // 循环播放音效
                Log.d("tag", "number 1");
                // Plays sample 1 at full volume on both channels with priority 0, looping without
                // end (-1) at normal rate. The returned stream id goes into soundId, which stop
                // needs.
                soundId = soundPlayer.soundPool.play(1, 1.0F, 1.0F, 0, -1, 1.0F);
                policeToggle.setImageResource(R.drawable.police_play_icon);

            } else {
                flashing = false;

                if (this.blinkTimer != null) {
                    blinkTimer.cancel();
                }

                // The light is turned off here because the timer may have stopped while the light
                // was on.
                this.flasher.turnOff();
                soundPlayer.soundPool.stop(soundId);

                policeToggle.setImageResource(R.drawable.police_stop_icon);

            }

            // A 50 ms vibration confirms every toggle click, whether it starts or stops the
            // effect.
            this.vibrator.vibrate(50L);

        }

    }
}
