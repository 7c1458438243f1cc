/*
 * Binds ToolBoxActivity's eight views by id and attaches a debounced click listener to seven of
 * them. Each listener calls target.onViewClicked with the clicked view, so its switch can pick the
 * action. Binding runs entirely in the constructor in the order written, and the first missing id
 * or wrong type throws before later views are bound.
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


public class ToolBoxActivity_ViewBinding implements Unbinder {
  public ToolBoxActivity_ViewBinding(final ToolBoxActivity target, View source) {
    View view;
    // findRequiredView fails at once, with the quoted field and method names in its message, so a
    // layout without this id fails as soon as the screen binds.
    view = Utils.findRequiredView(source, R.id.screen_check_parent, "field 'screenCheckParent' and method 'onViewClicked'");
    target.screenCheckParent = Utils.castView(view, R.id.screen_check_parent, "field 'screenCheckParent'", FrameLayout.class);
    // DebouncingOnClickListener shares one enabled flag across all such listeners. A tap on any
    // entry therefore blocks taps on every other entry until the main thread re-enables clicks, so
    // two entries pressed together open one tool.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.police_light_parent, "field 'policeLightParent' and method 'onViewClicked'");
    target.policeLightParent = Utils.castView(view, R.id.police_light_parent, "field 'policeLightParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_parent, "field 'sosParent' and method 'onViewClicked'");
    target.sosParent = Utils.castView(view, R.id.sos_parent, "field 'sosParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moss_secret_parent, "field 'mossSecretParent' and method 'onViewClicked'");
    target.mossSecretParent = Utils.castView(view, R.id.moss_secret_parent, "field 'mossSecretParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_parent, "field 'levelParent' and method 'onViewClicked'");
    target.levelParent = Utils.castView(view, R.id.level_parent, "field 'levelParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.compass_parent, "field 'compassParent' and method 'onViewClicked'");
    target.compassParent = Utils.castView(view, R.id.compass_parent, "field 'compassParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is bound last but shares the same handler; onViewClicked recognises it by
    // R.id.title_back and finishes the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title gets no listener; ToolBoxActivity sets its text after binding.
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
