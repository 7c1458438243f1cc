/*
 * Builds an alert dialog that says the flash is unavailable and puts a check box under the
 * message. Pressing OK passes the box's checked state to the listener, so the listener must be set
 * before the button is pressed.
 */
package util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.obberen.R;

/**
 * Tells that the device has no camera flash, with a "do not remind" box that the listener gets.
 */
public class PolicyDialog extends AlertDialog {
    public Listener listener;

    public PolicyDialog(Context context) {
        super(context);
        final CheckBox notRemind = new CheckBox(context);
        notRemind.setText(R.string.not_remind);
        // Converts 20 density-independent pixels to pixels, for example 40 on a density-2 screen;
        // the result pads both sides of the box.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        setMessage(context.getString(R.string.flash_unavailable));
        setView(notRemind, padding, 0, padding, 0);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm(notRemind.isChecked());
            }
        });
    }

    public interface Listener {
        void onConfirm(boolean notRemind);
    }
}
