/*
 * Looks up six required FrameLayout children in the given root view and stores each in a field of
 * the target fragment. Clicks on all six go to the fragment's one onViewClicked method, which
 * receives the clicked view and has to tell the six apart itself. Every lookup runs once, in the
 * constructor, so the root must already hold every id. Each view gets its own debouncing listener,
 * which drops a repeat click that arrives before the previous one has been handled.
 */
package com.obberen.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberen.R;

public class ToolFragment_ViewBinding implements Unbinder {
    public ToolFragment_ViewBinding(final ToolFragment target, View source) {
        // When the id is missing, findRequiredView fails with an error that names the quoted field
        // and method; the string is used only for that message.
        View view = Utils.findRequiredView(source, R.id.screen_check_parent, "field 'screenCheckParent' and method 'onViewClicked'");
        // castView fails the same way if the view it finds is not a FrameLayout.
        target.screenCheckParent = Utils.castView(view, R.id.screen_check_parent, "field 'screenCheckParent'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A literal id is looked up exactly like an R.id constant, so the layout must contain a
        // view with that number.
        View view2 = Utils.findRequiredView(source, 2131231110, "field 'policeLightParent' and method 'onViewClicked'");
        target.policeLightParent = Utils.castView(view2, 2131231110, "field 'policeLightParent'", FrameLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131231055, "field 'mossSecretParent' and method 'onViewClicked'");
        target.mossSecretParent = Utils.castView(view3, 2131231055, "field 'mossSecretParent'", FrameLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.level_parent, "field 'levelParent' and method 'onViewClicked'");
        target.levelParent = Utils.castView(view4, R.id.level_parent, "field 'levelParent'", FrameLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.sos_parent, "field 'sosParent' and method 'onViewClicked'");
        target.sosParent = Utils.castView(view5, R.id.sos_parent, "field 'sosParent'", FrameLayout.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.compass_parent, "field 'compassParent' and method 'onViewClicked'");
        target.compassParent = Utils.castView(view6, R.id.compass_parent, "field 'compassParent'", FrameLayout.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears nothing: the fragment fields and the click listeners set in the constructor stay in
     * place after this call.
     */
    @Override
    public void unbind() {
    }
}
