/*
 * Builds an alert dialog saying a needed sensor is missing. Its OK button calls the listener's
 * onConfirm, so the listener must be set before the button is pressed.
 */
package util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.obberen.R;

/**
 * Tells that a sensor the screen needs is missing; its button goes to the listener.
 */
public class PromptDialog extends AlertDialog {
    /**
     * Starts null and stays null until the caller assigns it.
     */
    public DismissListener listener;

    public PromptDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.sensor_missing));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm();
            }
        });
    }

    public interface DismissListener {
        void onConfirm();
    }
}
