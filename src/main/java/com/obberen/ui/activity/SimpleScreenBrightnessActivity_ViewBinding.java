package com.obberen.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.obberen.R;

import g1.ClickListener;
import g1.ViewBinder;

/**
 * ButterKnife.bind finds this class by the activity's class name plus _ViewBinding. Only the back
 * button gets a click listener, which routes to onViewClicked.
 */
public class SimpleScreenBrightnessActivity_ViewBinding implements Unbinder {
  public SimpleScreenBrightnessActivity_ViewBinding(
      final SimpleScreenBrightnessActivity target, View source) {
    View view;
    view = ViewBinder.findRequiredView(source, R.id.btn_title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = ViewBinder.castView(view, R.id.btn_title_back, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(
        new ClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.titleText =
        ViewBinder.castView(
            ViewBinder.findRequiredView(source, R.id.tv_top_title, "field 'titleText'"),
            R.id.tv_top_title,
            "field 'titleText'",
            TextView.class);
    target.titleParent =
        ViewBinder.castView(
            ViewBinder.findRequiredView(source, R.id.top_layout, "field 'titleParent'"),
            R.id.top_layout,
            "field 'titleParent'",
            ConstraintLayout.class);
    target.brightnessValue =
        ViewBinder.castView(
            ViewBinder.findRequiredView(source, R.id.brightness_value, "field 'brightnessValue'"),
            R.id.brightness_value,
            "field 'brightnessValue'",
            TextView.class);
    target.guideImage =
        ViewBinder.castView(
            ViewBinder.findRequiredView(source, R.id.guide_image, "field 'guideImage'"),
            R.id.guide_image,
            "field 'guideImage'",
            ImageView.class);
  }

  /**
   * Empty, so fields and the click listener stay set after unbinding.
   */
  @Override
  public void unbind() {}
}
