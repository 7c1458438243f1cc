package com.obberen.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obberen.R;
import com.obberen.view.widget.ProgressWebView;

import g1.ClickListener;
import g1.ViewBinder;

/**
 * Binds the back button, title and web view. The back click drops its view argument because
 * PrivacyPolicyActivity.onViewClicked takes none.
 */
public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View view) {
        View view2 = ViewBinder.findRequiredView(view, R.id.title_back, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = ViewBinder.castView(view2, R.id.title_back, "field 'backBtn'", ImageButton.class);
        view2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.titleName = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.title_text, "field 'titleName'"), R.id.title_text, "field 'titleName'", TextView.class);
        // The layout element must be a ProgressWebView, because the field has that type.
        target.mWebView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.m_WebView, "field 'mWebView'"), R.id.m_WebView, "field 'mWebView'", ProgressWebView.class);
    }
}
