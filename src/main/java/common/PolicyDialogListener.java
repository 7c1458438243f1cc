/*
 * Confirm handler of the no-flash dialog. It saves the checkbox state under not_remind and closes
 * the dialog.
 */
package common;

import androidx.fragment.app.Fragment;

import util.PolicyDialog;
import util.PrefUtils;

/**
 * Stores the "do not remind" choice of the no-flash dialog as not_remind.
 */
public class PolicyDialogListener implements PolicyDialog.Listener {
    public final Fragment fragment;
    public final PolicyDialog dialog;

    public PolicyDialogListener(Fragment fragment, PolicyDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(boolean notRemind) {
        // The fragment must still be attached, or requireActivity throws. The value is saved
        // before the dialog closes.
        PrefUtils.putBoolean(fragment.requireActivity(), "not_remind", notRemind);
        dialog.dismiss();
    }
}
