/*
 * Looks up the back button, the title, the two flash panels and the toggle by id in the given
 * root, casts each one to its field type and assigns it to PoliceLightActivity. The back button
 * and the toggle get a DebouncingOnClickListener that passes the clicked view to onViewClicked,
 * which tells them apart by id. Binding fails if a view is missing or has the wrong type, and the
 * description string names the field.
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


public class PoliceLightActivity_ViewBinding implements Unbinder {
    public PoliceLightActivity_ViewBinding(final PoliceLightActivity target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view2, R.id.title_back, "field 'titleBack'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.titleText = Utils.castView(Utils.findRequiredView(view, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'", TextView.class);
        // The two FrameLayout panels get no click listener; only flashHandler recolors them.
        target.topFlashLayout = Utils.castView(Utils.findRequiredView(view, R.id.top_flash_layout, "field 'topFlashLayout'"), R.id.top_flash_layout, "field 'topFlashLayout'", FrameLayout.class);
        target.bottomFlashLayout = Utils.castView(Utils.findRequiredView(view, R.id.bottom_flash_layout, "field 'bottomFlashLayout'"), R.id.bottom_flash_layout, "field 'bottomFlashLayout'", FrameLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.police_toggle, "field 'policeToggle' and method 'onViewClicked'");
        target.policeToggle = Utils.castView(view3, R.id.police_toggle, "field 'policeToggle'", ImageButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * unbind is empty, so the fields and listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
