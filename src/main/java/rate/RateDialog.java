/*
 * Reads the rating preferences each time show is called and shows nothing if any of the three
 * gates is unmet. The gates are: the user has not answered before, the stored launch count reaches
 * builder.launchTimes, and enough time has passed since the stored install date. This class only
 * reads the count and the date. Pressing OK records the answer and reports to the builder's
 * callback whether the stars met the threshold.
 */
package rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for a star rating once the launch count and the days since install, both kept in
 * android_rate_pref_file, reach the builder's figures. After one answer it is not shown again.
 */
public class RateDialog {
    public static final String PREF_FILE = "android_rate_pref_file";
    /**
     * 86,400,000 ms. It is a long, so installDays * DAY_MILLIS cannot overflow int.
     */
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public final Context context;
    public final RateDialogBuilder builder;

    public RateDialog(Context context, RateDialogBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void show() {
        final SharedPreferences prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        // A missing install date reads as 0, so the day gate then always passes.
        long installDate = prefs.getLong("android_rate_install_date", 0L);
        // The gate checks run in order. With launchTimes 5 and installDays 3, the dialog needs at
        // least 5 stored launches and 259,200,000 ms since the install date.
        if (!prefs.getBoolean("android_rate_is_agree_show_dialog", true)
                || prefs.getInt("android_rate_launch_times", 0) < builder.launchTimes
                || System.currentTimeMillis() - installDate < builder.installDays * DAY_MILLIS) {
            return;
        }
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Whole stars only, so the rating is 0 to 5. OK with no star chosen reports 0.
        ratingBar.setStepSize(1);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setView(ratingBar)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any OK answer, high or low, turns the dialog off for good. The flag is
                        // stored before the callback runs.
                        prefs.edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
                        // With threshold 4, four or five stars report true and three stars report
                        // false.
                        builder.callback.onRated(ratingBar.getRating() >= builder.threshold);
                    }
                })
                .show();
        // getButton returns the button only once the dialog is showing, so the colour is set after
        // show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(builder.accentColorRes));
    }

    /**
     * The figures of the dialog. eventTimes, remindInterval and showAskLaterButton are kept as
     * given: this dialog counts no events and has no "later" button.
     */
    public static class RateDialogBuilder {
        /**
         * All fields are plain public values that start at 0, false or null. callback must be set
         * before the dialog is answered.
         */
        public int installDays;
        public float threshold;
        public int accentColorRes;
        public int eventTimes;
        public int launchTimes;
        public int remindInterval;
        public boolean showAskLaterButton;
        public String title;
        public String message;
        public Callback callback;

        public RateDialogBuilder(Context context) {
        }
    }

    public interface Callback {
        void onRated(boolean thresholdReached);
    }
}
