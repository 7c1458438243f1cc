/*
 * Binds TermsActivity's back button, title and web view by id, and sends back-button clicks to
 * onViewClicked(), which takes no argument. A missing id or a wrong view type makes the
 * constructor throw, and the quoted text names the field in the error.
 */
package com.obberen.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberen.R;
import com.obberen.view.widget.ProgressWebView;


public class TermsActivity_ViewBinding implements Unbinder {
  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.title_back, "field 'backBtn'", ImageButton.class);
    // Debounced, so clicks after the first are dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleName'");
    target.titleName = Utils.castView(view, R.id.title_text, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = Utils.castView(view, R.id.mWebView, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
  }
}
