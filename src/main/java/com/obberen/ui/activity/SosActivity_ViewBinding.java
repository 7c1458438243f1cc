/*
 * Wires the SOS screen's views into a SosActivity instance: each of the five views is looked up by
 * id inside the given source view, cast to its field type and stored on the target. The four
 * clickable ones all send their clicks to target.onViewClicked(View). All lookups run in the
 * constructor, so binding happens once, when this object is created.
 */
package com.obberen.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberen.R;


public class SosActivity_ViewBinding implements Unbinder {
  public SosActivity_ViewBinding(final SosActivity target, View source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error. A layout missing this view therefore fails at bind time rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    // The debouncing listener drops further clicks until the main thread runs its posted
    // re-enable, so a double tap calls onViewClicked once. The clicked view is passed through so
    // one handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_flash_layout, "field 'topFlashLayout' and method 'onViewClicked'");
    target.topFlashLayout = Utils.castView(view, R.id.top_flash_layout, "field 'topFlashLayout'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_flash_layout, "field 'bottomFlashLayout' and method 'onViewClicked'");
    target.bottomFlashLayout = Utils.castView(view, R.id.bottom_flash_layout, "field 'bottomFlashLayout'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.police_toggle, "field 'policeToggle' and method 'onViewClicked'");
    target.policeToggle = Utils.castView(view, R.id.police_toggle, "field 'policeToggle'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
