/*
 * Binds ScreenBrightnessActivity's back button, title, seek bar and brightness label by id from
 * the given root, casting each one to its field type. Binding fails if a view is missing or has
 * another type. Only the back button gets a DebouncingOnClickListener, which passes the view to
 * onViewClicked. The seek bar's touch handling is set by the activity, not here.
 */
package com.obberen.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obberen.R;
import com.obberen.view.widget.CustomRoundSeekBar;


public class ScreenBrightnessActivity_ViewBinding implements Unbinder {
    public ScreenBrightnessActivity_ViewBinding(final ScreenBrightnessActivity target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view2, R.id.title_back, "field 'titleBack'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.titleText = Utils.castView(Utils.findRequiredView(view, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'", TextView.class);
        target.customSeekBar = Utils.castView(Utils.findRequiredView(view, R.id.customSeekBar, "field 'customSeekBar'"), R.id.customSeekBar, "field 'customSeekBar'", CustomRoundSeekBar.class);
        target.brightText = Utils.castView(Utils.findRequiredView(view, R.id.bright_text, "field 'brightText'"), R.id.bright_text, "field 'brightText'", TextView.class);
    }

    /**
     * unbind does nothing, so the bound fields and the back listener remain set.
     */
    @Override
    public void unbind() {
    }
}
