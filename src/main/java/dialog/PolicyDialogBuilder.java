/*
 * Builds the consent dialog from a padded text view that the caller fills before calling show. The
 * two buttons forward to the callback. The cancel setting decides whether back or an outside tap
 * can close it without choosing.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obberen.R;

/**
 * First-run consent to the terms: the caller fills contentView, and agreeing or refusing goes to
 * callback.
 */
public class PolicyDialogBuilder {
    public final Context context;
    public final TextView contentView;
    /**
     * Must be set before either button is tapped; a null callback throws on the click.
     */
    public Callback callback;
    public boolean cancelable = true;

    public PolicyDialogBuilder(Context context) {
        this.context = context;
        this.contentView = new TextView(context);
        // 20 dp in pixels, truncated: at density 2.625 it gives 52 pixels. The bottom stays 0
        // because the buttons sit below.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding, padding, 0);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Builds a new dialog on each call, but the same contentView goes into it. Call it only while
     * the view has no parent, or adding it again throws.
     */
    public AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.policy_title)
                .setView(contentView)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.policy_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The standard dialog buttons close the dialog on their own after this
                        // handler returns.
                        callback.onAgree();
                    }
                })
                .setNegativeButton(R.string.policy_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onRefuse();
                    }
                })
                .show();
    }

    public interface Callback {
        void onAgree();

        void onRefuse();
    }
}
