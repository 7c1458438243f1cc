/*
 * Used as the confirm handler of a prompt dialog: confirming closes that same dialog, and nothing
 * else is done.
 */
package base;

import android.app.Activity;

import util.PromptDialog;

/**
 * Closes the missing-sensor dialog.
 */
public class PermissionDialogListener implements PromptDialog.DismissListener {
    public final PromptDialog dialog;

    public PermissionDialogListener(Activity activity, PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }
}
