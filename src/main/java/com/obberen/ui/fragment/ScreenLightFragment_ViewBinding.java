/*
 * Binds the screen-light fragment's canvas, percentage label and guide image by id, casting each
 * to its field type; findRequiredView fails at bind time if any is missing. No click listeners are
 * set here, because touch handling reaches the fragment through MainActivity.
 */
package com.obberen.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obberen.R;

public class ScreenLightFragment_ViewBinding implements Unbinder {
  public ScreenLightFragment_ViewBinding(ScreenLightFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.light_canvas, "field 'lightCanvas'");
    target.lightCanvas = Utils.castView(view, R.id.light_canvas, "field 'lightCanvas'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.brightness_value, "field 'brightnessValue'");
    target.brightnessValue = Utils.castView(view, R.id.brightness_value, "field 'brightnessValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_image, "field 'guideImage'");
    target.guideImage = Utils.castView(view, R.id.guide_image, "field 'guideImage'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
