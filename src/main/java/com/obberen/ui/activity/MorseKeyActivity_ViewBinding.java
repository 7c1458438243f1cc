/*
 * Wires MorseKeyActivity's views. Each required view is looked up by id in the given root, cast to
 * its field's type and stored in the target's field. The back, light and translate views also get
 * a DebouncingOnClickListener, which filters rapid repeat clicks and forwards the clicked view to
 * onViewClicked. The description strings name the field and method in the error raised when a view
 * is missing or has the wrong type. unbind does nothing, so the fields and listeners stay set.
 */
package com.obberen.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberen.R;


public class MorseKeyActivity_ViewBinding implements Unbinder {
    /**
     * A view must be found before its listener can be set. Each listener passes the clicked view
     * itself, and onViewClicked branches on that view's id.
     */
    public MorseKeyActivity_ViewBinding(final MorseKeyActivity target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view2, R.id.title_back, "field 'titleBack'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.titleText = Utils.castView(Utils.findRequiredView(view, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'", TextView.class);
        target.inputContent = Utils.castView(Utils.findRequiredView(view, R.id.input_content, "field 'inputContent'"), R.id.input_content, "field 'inputContent'", EditText.class);
        target.outContent = Utils.castView(Utils.findRequiredView(view, R.id.out_content, "field 'outContent'"), R.id.out_content, "field 'outContent'", EditText.class);
        View view3 = Utils.findRequiredView(view, R.id.light_toggle, "field 'lightToggle' and method 'onViewClicked'");
        target.lightToggle = Utils.castView(view3, R.id.light_toggle, "field 'lightToggle'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view4 = Utils.findRequiredView( view, R.id.translate_toggle, "field 'translateToggle' and method 'onViewClicked'");
        target.translateToggle = Utils.castView(view4, R.id.translate_toggle, "field 'translateToggle'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
