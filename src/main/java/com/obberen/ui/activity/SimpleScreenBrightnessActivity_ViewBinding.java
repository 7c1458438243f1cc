/*
 * ButterKnife binding for SimpleScreenBrightnessActivity. It finds the title, title container,
 * brightness label and guide image by id, stores them in the activity's fields, and sends
 * back-button clicks to onViewClicked.
 */
package com.obberen.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberen.R;


public class SimpleScreenBrightnessActivity_ViewBinding implements Unbinder {
  /**
   * A lookup throws, naming the quoted field, when an id is missing from the layout or belongs to
   * a view of another type.
   */
  public SimpleScreenBrightnessActivity_ViewBinding(
      final SimpleScreenBrightnessActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    // Debounced, so quick repeated taps on the back button call onViewClicked only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.titleText =
        Utils.castView(
            Utils.findRequiredView(source, R.id.title_text, "field 'titleText'"),
            R.id.title_text,
            "field 'titleText'",
            TextView.class);
    target.titleParent =
        Utils.castView(
            Utils.findRequiredView(source, R.id.top_layout, "field 'titleParent'"),
            R.id.top_layout,
            "field 'titleParent'",
            ConstraintLayout.class);
    target.brightnessValue =
        Utils.castView(
            Utils.findRequiredView(source, R.id.brightness_value, "field 'brightnessValue'"),
            R.id.brightness_value,
            "field 'brightnessValue'",
            TextView.class);
    target.guideImage =
        Utils.castView(
            Utils.findRequiredView(source, R.id.guide_image, "field 'guideImage'"),
            R.id.guide_image,
            "field 'guideImage'",
            ImageView.class);
  }

  /**
   * Empty, so the fields and the listener stay set after unbinding.
   */
  @Override
  public void unbind() {}
}
