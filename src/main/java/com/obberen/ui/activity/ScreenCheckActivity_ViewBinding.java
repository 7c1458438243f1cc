package com.obberen.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.obberen.R;

import g1.ClickListener;
import g1.ViewBinder;

/**
 * ButterKnife.bind finds this class by the activity's class name plus _ViewBinding, so the two
 * names must change together. Lookups run under the view passed in as source.
 */
public class ScreenCheckActivity_ViewBinding implements Unbinder {
  public ScreenCheckActivity_ViewBinding(final ScreenCheckActivity target, View source) {
    // This is reused for each clickable view: the view is cast into its field first, then given
    // its listener.
    View view;
    view = ViewBinder.findRequiredView(source, R.id.btn_title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = ViewBinder.castView(view, R.id.btn_title_back, "field 'titleBack'", ImageButton.class);
    // Every clickable view, the back button and the five circles, routes to the one onViewClicked,
    // which branches on the view id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tv_top_title, "field 'titleText'"), R.id.tv_top_title, "field 'titleText'", TextView.class);
    view = ViewBinder.findRequiredView(source, R.id.circleWhite, "field 'circleWhite' and method 'onViewClicked'");
    target.circleWhite = ViewBinder.castView(view, R.id.circleWhite, "field 'circleWhite'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.circleRed, "field 'circleRed' and method 'onViewClicked'");
    target.circleRed = ViewBinder.castView(view, R.id.circleRed, "field 'circleRed'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.circleGreen, "field 'circleGreen' and method 'onViewClicked'");
    target.circleGreen = ViewBinder.castView(view, R.id.circleGreen, "field 'circleGreen'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.circleBlue, "field 'circleBlue' and method 'onViewClicked'");
    target.circleBlue = ViewBinder.castView(view, R.id.circleBlue, "field 'circleBlue'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.circleBlack, "field 'circleBlack' and method 'onViewClicked'");
    target.circleBlack = ViewBinder.castView(view, R.id.circleBlack, "field 'circleBlack'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here on are bound to fields only and get no click listener.
    target.colorListGroup = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.color_group, "field 'colorListGroup'"), R.id.color_group, "field 'colorListGroup'", Group.class);
    target.mViewpager = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'"), R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    target.titleParent = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.top_layout, "field 'titleParent'"), R.id.top_layout, "field 'titleParent'", ConstraintLayout.class);
    target.indicatorGroup = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.guide_group, "field 'indicatorGroup'"), R.id.guide_group, "field 'indicatorGroup'", Group.class);
    target.leftGuideText = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.left_guide_text, "field 'leftGuideText'"), R.id.left_guide_text, "field 'leftGuideText'", TextView.class);
    target.rightGuideText = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.right_guide_text, "field 'rightGuideText'"), R.id.right_guide_text, "field 'rightGuideText'", TextView.class);
    target.leftGuideImage = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.left_guide_image, "field 'leftGuideImage'"), R.id.left_guide_image, "field 'leftGuideImage'", AppCompatImageView.class);
    target.rightGuideImage = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.right_guide_image, "field 'rightGuideImage'"), R.id.right_guide_image, "field 'rightGuideImage'", AppCompatImageView.class);
  }

  /**
   * Empty, so fields and click listeners stay in place after unbinding.
   */
  @Override
  public void unbind() {}
}
