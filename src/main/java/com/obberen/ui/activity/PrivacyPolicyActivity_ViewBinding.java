/*
 * Binds PrivacyPolicyActivity's back button, title and ProgressWebView by id from the given root,
 * casting each one to its field type. Only the back button gets a click listener, a
 * DebouncingOnClickListener that calls the no-argument onViewClicked. unbind is empty, so nothing
 * is released.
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


public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.title_back, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view2, R.id.title_back, "field 'backBtn'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.titleName = Utils.castView(Utils.findRequiredView(view, R.id.title_text, "field 'titleName'"), R.id.title_text, "field 'titleName'", TextView.class);
        // Binding fails if the view with this id is not a ProgressWebView.
        target.mWebView = Utils.castView(Utils.findRequiredView(view, R.id.mWebView, "field 'mWebView'"), R.id.mWebView, "field 'mWebView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
    }
}
