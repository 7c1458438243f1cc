/*
 * Timer task for the police screen. Each tick posts the current phase to the activity's handler
 * and then flips it. The tick runs on the timer's thread, and the handler carries the work to its
 * own thread.
 */
package s2;

import java.util.TimerTask;

import com.obberen.ui.activity.PoliceLightActivity;

/**
 * Each tick sends the police screen message 0 or 1 in turn.
 */
public class BlinkTask extends TimerTask {
    public final PoliceLightActivity activity;

    public BlinkTask(PoliceLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.flashHandler.sendEmptyMessage(activity.phase);
        // 1 - phase turns 0 into 1 and 1 into 0. It runs after the send, so the first tick sends
        // the starting phase.
        activity.phase = 1 - activity.phase;
    }
}
