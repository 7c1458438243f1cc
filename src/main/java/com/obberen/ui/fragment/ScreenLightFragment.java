/*
 * Turns the screen into a light whose brightness the user sets by swiping up or down. The window
 * brightness is restored from a stored string when the view is created. Touches arrive from
 * MainActivity through a registered listener and go into a GestureDetector, whose scroll and fling
 * callbacks step the brightness and update a percentage label. The first touch fades out a guide
 * image, and the label reappears on each touch and hides a second after a fling. onStop parses the
 * label back into a fraction and stores it for the next creation.
 */
package com.obberen.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obberen.ui.activity.MainActivity;
import com.obberen.R;

import common.AnimatorEndListener;
import common.BaseFragment;

import util.PrefUtils;

public class ScreenLightFragment extends BaseFragment {


    @BindView(R.id.light_canvas)
    public FrameLayout lightCanvas;
    @BindView(R.id.brightness_value)
    public TextView brightnessValue;
    @BindView(R.id.guide_image)
    public ImageView guideImage;

    public GestureDetector gestureDetector;
    /**
     * Makes the guide fade run only on the first touch this fragment instance sees.
     */
    public boolean guideShown = false;

    @SuppressLint("HandlerLeak")
    public Handler hideHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                brightnessValue.setVisibility(View.INVISIBLE);
            }
        }
    };


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427394, container, false);
        ButterKnife.bind(this, view);
        // The stored value is a fraction string such as "0.52", or "0.7" when nothing has been
        // saved. A value that fails to parse is only logged, and the window keeps its current
        // brightness.
        String brightness = PrefUtils.getString(getActivity(), "default_brightness", "0.7");
        try {
            float screenBrightness = Float.parseFloat(brightness);
            WindowManager.LayoutParams layoutParam = getActivity().getWindow().getAttributes();
            layoutParam.screenBrightness = screenBrightness;
            getActivity().getWindow().setAttributes(layoutParam);
        }catch (Exception e){
            e.printStackTrace();
        }

        gestureDetector = new GestureDetector(getActivity(), gestureListener);
        ((MainActivity)getActivity()).touchListeners.add(touchListener);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    public MainActivity.TouchListener touchListener = new MainActivity.TouchListener() {
        @Override
        public boolean onTouch(MotionEvent event) {
            gestureDetector.onTouchEvent(event);
             // Returns true for every event, whatever the detector made of it.
             return true;
        }
    };


    public GestureDetector.OnGestureListener gestureListener
            = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            // Screen y grows downward, so a positive displacement is a downward swipe and dims. A
            // fling steps by 210/255, about 0.82: from 0.5, an upward fling gives 1.32, clamped to
            // 1, and a downward one gives -0.32, clamped to 0.1.
            float moveValue = e2.getY() - e1.getY();
            if (moveValue > 5) {
                adjustBrightness(-210);
            } else if (moveValue < -5) {
                adjustBrightness(210);
            }
            // When the fling's second event is the finger lift, the label is hidden one second
            // later through the handler.
            if (e2.getAction() == MotionEvent.ACTION_UP){
                hideHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            if (e1 == null || e2 == null) {
                return false;
            }

            // Displacement is measured from where the gesture began, not since the last callback.
            // Once the finger is more than 5 px from the start, every further scroll callback
            // keeps stepping by 5/255 (about 0.02) in that direction.
            float moveValue = e2.getY() - e1.getY();
            if (moveValue > 5) {
                adjustBrightness(-5);
            } else if (moveValue < -5) {
                adjustBrightness(5);
            }
            if (e2.getAction() == MotionEvent.ACTION_UP){
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {

            if(!guideShown) {
                guideShown = true;
                //fade out the guide image
                ObjectAnimator animator = ObjectAnimator.ofFloat(guideImage, "alpha", 1f, 0f);
                animator.setRepeatCount(0);
                animator.setDuration(1000).start();

                animator.addListener(new AnimatorEndListener(ScreenLightFragment.this));
            }

            // Each touch-down reshows the label that the handler hid.
            if(brightnessValue.getVisibility() == View.INVISIBLE) {
                brightnessValue.setVisibility(View.VISIBLE);
            }
            return super.onDown(e);
        }
    };

    /**
     * 调整屏幕亮度
     */
    public void adjustBrightness(float speed){

        // Adds speed/255 to the window brightness, clamps it to the range 0.1 to 1, applies it and
        // shows it rounded up. For example, 0.5 plus 5/255 is about 0.5196, shown as 52%.
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.screenBrightness += (speed / 255);
        if (attributes.screenBrightness > 1) {
            attributes.screenBrightness = 1;
        }else if (attributes.screenBrightness < 0.1) {
            attributes.screenBrightness = (float) 0.1;
        }
        getActivity().getWindow().setAttributes(attributes);
        Float brightness = attributes.screenBrightness;

        int ceil = (int)Math.ceil(brightness * 100);
        brightnessValue.setText(ceil + "%");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //记录屏幕亮度,并保存
    @Override
    public void onStop() {
        super.onStop();

        // Converts the label back to a fraction: "52%" gives 52 * 0.01f, stored as its float
        // string. If the label has no % or its number fails to parse, the previously stored value
        // (or "0.7") is written back unchanged.
        float brightness = 0.7f;
        String brightnessDefault = PrefUtils.getString(getActivity(), "default_brightness", brightness + "");
        String brightnessValueText = brightnessValue.getText().toString();
        if (brightnessValueText.contains("%")) {
            try {
                brightness = Integer.parseInt(brightnessValueText.substring(0, brightnessValueText.indexOf("%"))) * 0.01f;
                brightnessDefault = brightness + "";
            }catch (Exception e){
            }
        }
        PrefUtils.putString(getActivity(), "default_brightness", brightnessDefault);
    }
}
