/*
 * Connects the flashlight fragment to its inflated layout. Each of the four views is looked up by
 * id in the given root, cast to its field type and assigned. The toggle view also gets a click
 * listener that forwards taps to onViewClicked.
 */
package com.obberen.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberen.R;

public class FlashLightFragment_ViewBinding implements Unbinder {
  public FlashLightFragment_ViewBinding(final FlashLightFragment target, View source) {
    View view;
    View view2;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing view shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.light_toggle, "field 'lightToggle' and method 'onViewClicked'");
    target.lightToggle = Utils.castView(view, R.id.light_toggle, "field 'lightToggle'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view2 = Utils.findRequiredView(source, R.id.flash_indicate, "field 'flashIndicate'");
    target.flashIndicate = Utils.castView(view2, R.id.flash_indicate, "field 'flashIndicate'", ImageView.class);
    view2 = Utils.findRequiredView(source, R.id.battery_level, "field 'batteryLevel'");
    target.batteryLevel = Utils.castView(view2, R.id.battery_level, "field 'batteryLevel'", TextView.class);
    view2 = Utils.findRequiredView(source, R.id.temp_level, "field 'tempLevel'");
    target.tempLevel = Utils.castView(view2, R.id.temp_level, "field 'tempLevel'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
