package com.obberen.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obberen.R;
import com.obberen.view.widget.ProgressWebView;

import binding.ClickListener;
import binding.ViewBinder;

/**
 * Binds backBtn, titleName and mWebView. Only title_back gets a click listener, and it calls the
 * no-argument onViewClicked.
 */
public class TermsActivity_ViewBinding implements Unbinder {
  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    View view;
    view = ViewBinder.findRequiredView(source, R.id.title_back, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = ViewBinder.castView(view, R.id.title_back, "field 'backBtn'", ImageButton.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.title_text, "field 'titleName'");
    target.titleName = ViewBinder.castView(view, R.id.title_text, "field 'titleName'", TextView.class);
    // Expects the view under mWebView to be a ProgressWebView, matching the field's declared type.
    view = ViewBinder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = ViewBinder.castView(view, R.id.mWebView, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
  }
}
