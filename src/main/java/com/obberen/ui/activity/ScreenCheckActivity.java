/*
 * Shows full-screen solid colour pages for spotting dead pixels. A row of colour circles opens a
 * looping ViewPager at the chosen colour, and swiping then steps through the five colours without
 * end. onCreate applies the saved brightness, pads the title below the translucent status bar and
 * builds the five pages in pageViews, which the inner adapter reuses by position modulo five.
 * Picking a circle calls showColorPage, which swaps the picker for the pager, shows the swipe
 * guide once and slides the title away. After that, a short tap on the pager toggles the title,
 * guarded by titleAnimationIdle and titleHidden.
 */
package com.obberen.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.R;

import java.util.ArrayList;

import common.BaseActivity;
import s2.TitleHideListener;

import util.PrefUtils;

/**
 * 死像素检测
 */
public class ScreenCheckActivity extends BaseActivity {

    /**
     * The five page views, in the order onCreate adds them. Indexes 0 to 4 match the pos values
     * that onViewClicked picks, and the adapter reads this list by position modulo its size.
     */
    public ArrayList<View> pageViews = new ArrayList<>();

    @BindView(2131231015)
    public TextView leftGuideText;
    @BindView(2131231126)
    public TextView rightGuideText;
    @BindView(2131231034)
    public ViewPager mViewpager;
    @BindView(2131231247)
    public ConstraintLayout titleParent;
    @BindView(2131230860)
    public ImageView circleBlack;
    @BindView(2131230861)
    public ImageView circleBlue;
    @BindView(2131230862)
    public ImageView circleGreen;
    @BindView(2131230863)
    public ImageView circleRed;
    @BindView(2131230864)
    public ImageView circleWhite;
    @BindView(2131230872)
    public Group colorListGroup;
    @BindView(2131230989)
    public Group indicatorGroup;
    @BindView(2131231014)
    public AppCompatImageView leftGuideImage;
    @BindView(2131231125)
    public AppCompatImageView rightGuideImage;
    @BindView(2131231245)
    public ImageButton titleBack;
    @BindView(2131231249)
    public TextView titleText;

    /**
     * Set true when hideTitle's animation ends. Each tap reads it to choose which way the title
     * slides.
     */
    public boolean titleHidden = false;
    /**
     * Starts false, so taps cannot toggle the title until the first hideTitle animation has
     * finished. hideTitle clears it again while its slide runs.
     */
    public boolean titleAnimationIdle = false;

    /**
     * X of the last ACTION_DOWN on the pager, compared with the ACTION_UP X to tell a tap from a
     * swipe.
     */
    public float lastTouchX = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427364);

        // Fills every @BindView field and wires the @OnClick handler, so every field use below
        // depends on this call running first.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Status bar is translucent, so the title is pushed below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Context baseContext = getBaseContext();
        // getIdentifier returns 0 when the platform has no such dimension, and the top padding is
        // then 0.
        int statusBarHeightId = baseContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        titleParent.setPadding(0, statusBarHeightId > 0 ? baseContext.getResources().getDimensionPixelSize(statusBarHeightId) : 0, 0, 0);
        titleText.setText(getResources().getString(2131755170));
        // If the stored text does not parse, the exception is printed and the window keeps its
        // current brightness.
        String defaultBrightness = PrefUtils.getString(this, "default_brightness", "0.7");
        try {
            float brightnessValue1 = Float.parseFloat(defaultBrightness);
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.screenBrightness = brightnessValue1;
            getWindow().setAttributes(lp1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        colorListGroup.setVisibility(View.VISIBLE);
        mViewpager.setVisibility(View.GONE);
        indicatorGroup.setVisibility(View.GONE);

        // Each page is a plain full-size FrameLayout whose only content is its background colour.
        // The five blocks differ only in the colour resource.
        FrameLayout llBackground = new FrameLayout(this);
        llBackground.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llBackground.setBackgroundColor(getResources().getColor(2131034188));
        pageViews.add(llBackground);
        FrameLayout llBackground2 = new FrameLayout(this);
        llBackground2.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llBackground2.setBackgroundColor(getResources().getColor(2131034180));
        pageViews.add(llBackground2);
        FrameLayout llBackground3 = new FrameLayout(this);
        llBackground3.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llBackground3.setBackgroundColor(getResources().getColor(2131034183));
        pageViews.add(llBackground3);
        FrameLayout llBackground4 = new FrameLayout(this);
        llBackground4.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llBackground4.setBackgroundColor(getResources().getColor(2131034182));
        pageViews.add(llBackground4);
        FrameLayout llBackground5 = new FrameLayout(this);
        llBackground5.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llBackground5.setBackgroundColor(getResources().getColor(2131034167));
        pageViews.add(llBackground5);

        mViewpager.setAdapter(new ColorPagerAdapter());
        titleHidden = false;
    }

    @OnClick({2131230864, 2131230863, 2131230862, 2131230861, 2131230860, 2131231245})
    public void onViewClicked(View view) {
        // The back button closes the activity. Each circle maps to its index in pageViews, and any
        // other id returns without changing anything.
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else {
            int pos;
            if (id == R.id.circleWhite) {
                pos = 0;
            } else if (id == R.id.circleRed) {
                pos = 1;
            } else if (id == R.id.circleGreen) {
                pos = 2;
            } else if (id == R.id.circleBlue) {
                pos = 3;
            } else if (id == R.id.circleBlack) {
                pos = 4;
            } else {
                return;
            }
            showColorPage(pos);
        }
    }

    /**
     * Starts the pager at pos + 500 instead of pos, so there are pages to swipe to on the left as
     * well. Because 500 is a multiple of five the same page still shows; for example, pos 3 gives
     * item 503, and 503 % 5 = 3.
     */
    public final void showColorPage(int pos) {
        colorListGroup.setVisibility(View.GONE);
        mViewpager.setVisibility(View.VISIBLE);
        mViewpager.setCurrentItem(pos + 500);
        // first_guide defaults to true and is written false here, so the guide shows only on the
        // first visit across launches.
        if (PrefUtils.getBoolean(this, "first_guide", true)) {
            indicatorGroup.setVisibility(View.VISIBLE);
            PrefUtils.putBoolean(this, "first_guide", false);
        }
        mViewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        if (indicatorGroup.getVisibility() != View.GONE) {
                            indicatorGroup.setVisibility(View.GONE);
                        }
                        lastTouchX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        float lastX = motionEvent.getX();
                        // A tap (not a page swipe) toggles the title bar.
                        if (Math.abs(lastX - lastTouchX) < 50.0f) {
                            if (titleAnimationIdle) {
                                if (titleHidden) {
                                    ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(titleParent, "translationY", -titleParent.getHeight(), 0);
                                    translateAnimation.setDuration(500);
                                    translateAnimation.addListener(new TitleHideListener(ScreenCheckActivity.this));
                                    translateAnimation.start();
                                } else {
                                    hideTitle();
                                }
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still gets it and
                // can page.
                return false;
            }
        });
        // The title starts hiding as soon as a colour page appears. Taps can toggle it only after
        // this animation's end callback runs.
        hideTitle();
    }

    /**
     * Slides the title up by its own height over 500 ms. The listener clears titleAnimationIdle
     * when the slide starts, then sets titleHidden and titleAnimationIdle when it ends, so taps
     * during the slide are ignored.
     */
    public void hideTitle() {
        ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(titleParent, "translationY", 0, -titleParent.getHeight());
        translateAnimation.setDuration(500);
        translateAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                titleAnimationIdle = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                titleHidden = true;
                titleAnimationIdle = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        translateAnimation.start();
    }

    /**
     * Serves pageViews as an endless sequence in which position p shows pageViews[p % 5]. Every
     * position with the same remainder shares one View instance, which instantiateItem adds and
     * destroyItem removes.
     */
    public class ColorPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Effectively endless, so swiping loops through the colours in both directions.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pageViews.get(position % pageViews.size());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position % pageViews.size()));
        }
    }
}
