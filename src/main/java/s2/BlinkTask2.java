/*
 * Timer task for the SOS screen. Each tick posts the parity of a running count to the activity's
 * handler and then raises the count.
 */
package s2;

import java.util.TimerTask;

import com.obberen.ui.activity.SosActivity;

/**
 * Each tick sends the SOS screen message 0 or 1 in turn.
 */
public class BlinkTask2 extends TimerTask {
    public final SosActivity activity;

    public BlinkTask2(SosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An even count sends 0 and an odd count sends 1: counts 0, 1, 2 send 0, 1, 0.
        activity.flashHandler.sendEmptyMessage(activity.blinkCount % 2);
        activity.blinkCount++;
    }
}
