/*
 * Sets the window brightness from vertical gestures and saves the level for the other screens.
 * onCreate applies the saved default_brightness and builds a GestureDetector, and onTouchEvent
 * passes it the touches that no view consumed. Scroll and fling call adjustBrightness, which
 * clamps the level and shows it as a percentage. onStop parses that label and stores the value
 * back as default_brightness, so the label text is the only record of the chosen level.
 */
package com.obberen.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.R;

import common.BaseActivity;
import s2.BrightnessFadeListener;
import s2.TitleHideListener2;
import s2.TitleRevealListener;

import util.PrefUtils;

public class SimpleScreenBrightnessActivity extends BaseActivity {

    @BindView(2131230839)
    public TextView brightnessValue;
    @BindView(2131230972)
    public ImageView guideImage;
    @BindView(2131231245)
    public ImageButton titleBack;
    @BindView(2131231249)
    public TextView titleText;

    @BindView(2131231247)
    public ConstraintLayout titleParent;

    public GestureDetector gestureDetector;
    /**
     * Set on the first touch, so the guide fade runs only once per activity instance.
     */
    public boolean guideShown = false;
    /**
     * Read by onSingleTapUp to choose which way the title slides.
     */
    public boolean titleHidden = false;
    public boolean controlsEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427365);

        ButterKnife.bind(this, getWindow().getDecorView());

        // Status bar is translucent, so the title is pushed below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Context baseContext = getBaseContext();
        int statusBarHeightId = baseContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        titleParent.setPadding(0, statusBarHeightId > 0 ? baseContext.getResources().getDimensionPixelSize(statusBarHeightId) : 0, 0, 0);

        titleText.setText(getResources().getString(2131755042));
        String defaultBrightness = PrefUtils.getString(this, "default_brightness", "0.7");
        try {
            float brightnessValue1 = Float.parseFloat(defaultBrightness);
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.screenBrightness = brightnessValue1;
            getWindow().setAttributes(lp1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        gestureDetector = new GestureDetector(this, gestureListener);
    }

    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        /**
         * 滑动松开时触发
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling moves the level by 210/255, about 0.82, in one step. From 0.7 that reaches
            // the 1.0 cap going up and the 0.1 floor going down. Y grows downward, so a drag down
            // dims and a drag up brightens, and movement within 5 px changes nothing.
            Log.e("@@", "onFling...");
            if (e1 == null || e2 == null) {
                return false;
            }
            float preY = e1.getY();
            float currentY = e2.getY();
            if (currentY - preY > 5) {
                adjustBrightness(-210);
            } else if (currentY - preY < -5) {
                adjustBrightness(210);
            }
            return true;
        }

        /**
         * 滑动过程中触发
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            // e1 is the gesture's down event, so the offset is measured from where the finger went
            // down. Each scroll callback then adds another 5/255, about 0.02, while the finger
            // stays more than 5 px from that point. Horizontal movement is ignored.
            float currentY = e2.getY();
            float preY = e1.getY();
            if (currentY - preY > 5) {
                adjustBrightness(-5);
            } else if (currentY - preY < -5) {
                adjustBrightness(5);
            }
            return true;
        }

        /**
         * 单击弹起触发
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Tapping slides a hidden title down from one height above, or slides a shown title up
            // by its height. Each slide takes 500 ms and does not repeat.
            if (controlsEnabled) {
                if (titleHidden) {
                    ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(titleParent, "translationY", -titleParent.getHeight(), 0);
                    translateAnimation.setDuration(500);
                    translateAnimation.setRepeatCount(0);
                    translateAnimation.addListener(new TitleHideListener2(SimpleScreenBrightnessActivity.this));
                    translateAnimation.start();
                } else {
                    ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(titleParent, "translationY", 0, -titleParent.getHeight());
                    translateAnimation.setDuration(500);
                    translateAnimation.setRepeatCount(0);
                    translateAnimation.addListener(new TitleRevealListener(SimpleScreenBrightnessActivity.this));
                    translateAnimation.start();
                }
            }
            return super.onSingleTapUp(e);
        }

        /**
         * 点按下时触发
         */
        @Override
        public boolean onDown(MotionEvent e) {
            // Fades the guide image from opaque to transparent over one second.
            if (!guideShown) {
                guideShown = true;
                ObjectAnimator hideAnimation = ObjectAnimator.ofFloat(guideImage, "alpha", 1.0f, 0);
                hideAnimation.setRepeatCount(0);
                hideAnimation.setDuration(1000).start();
                hideAnimation.addListener(new BrightnessFadeListener(SimpleScreenBrightnessActivity.this));
            }
            return super.onDown(e);
        }
    };

    /**
     * Adds brightness/255 to the window's level and clamps the result to the range 0.1 to 1.
     * Example: from 0.7, a step of +5 gives about 0.7196, which the label shows as ceil(71.96) =
     * 72%. A window with no override has level -1, so its first step clamps straight to 0.1.
     */
    public void adjustBrightness(float brightness) {
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        lp1.screenBrightness += (brightness / 255);
        if (lp1.screenBrightness > 1.0f) {
            lp1.screenBrightness = 1.0f;
        } else if (lp1.screenBrightness < 0.1f) {
            lp1.screenBrightness = 0.1f;
        }
        getWindow().setAttributes(lp1);
        float currentBrightness = lp1.screenBrightness;
        // ceil rounds the label up, so it can read up to one percent above the level actually set.
        int brightnessInt = (int) Math.ceil(currentBrightness * 100);
        brightnessValue.setText(brightnessInt + "%");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown during dispatch is dropped, and the event is reported as unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach this method, and all of them go to the gesture
        // detector.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the stored value when the label has no percent sign or its number does not parse.
        String defaultBrightness = PrefUtils.getString(this, "default_brightness", "0.7");
        String brightness = brightnessValue.getText().toString();
        if (brightness.contains("%")) {
            int endIndex = brightness.indexOf("%");
            try {
                int brightnessInt = Integer.parseInt(brightness.substring(0, endIndex));
                // Example: a label of 72% becomes 72 * 0.01f, about 0.72, which is stored as text.
                defaultBrightness = brightnessInt * 0.01f + "";
            } catch (Exception e) {
            }
        }
        PrefUtils.putString(this, "default_brightness", defaultBrightness);
    }

    @OnClick(2131231245)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }
}
