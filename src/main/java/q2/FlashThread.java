/*
 * Plays the pattern in a background thread, calling the callback on that thread rather than the UI
 * thread. Timing comes only from sleeps, so each full round takes 34 units, or 6.8 seconds at 200
 * ms per unit. Clearing running ends the loop; an interrupt also ends it.
 */
package q2;

/**
 * Plays SOS (... --- ...) through the callback until running is cleared, then calls it no more: a
 * dot lasts one unit and a dash three, with one unit dark between signals, three between letters
 * and seven before the pattern starts again.
 */
public class FlashThread extends Thread {
    public static final String PATTERN = "... --- ...";
    public static final long UNIT = 200L;

    public final FlashCallback callback;
    /**
     * volatile so that a clear from another thread is seen at the next check.
     */
    public volatile boolean running = true;

    public FlashThread(FlashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            while (running) {
                // running is checked before each character, so a stop takes effect at the next
                // signal boundary.
                for (int i = 0; i < PATTERN.length() && running; i++) {
                    char signal = PATTERN.charAt(i);
                    if (signal == ' ') {
                        // Two units here plus the one unit after the last signal make the
                        // three-unit gap between letters.
                        Thread.sleep(2 * UNIT);
                        continue;
                    }
                    callback.startFlashing();
                    Thread.sleep(signal == '.' ? UNIT : 3 * UNIT);
                    if (!running) {
                        // Returning here skips stopFlashing. Whoever clears running must turn the
                        // light off.
                        return;
                    }
                    callback.stopFlashing();
                    Thread.sleep(UNIT);
                }
                // Six units plus the one unit after the last signal make the seven-unit pause
                // before the next round.
                Thread.sleep(6 * UNIT);
            }
        } catch (InterruptedException e) {
            // The catch is outside the loop, so an interrupt during any sleep ends the thread for
            // good.
            e.printStackTrace();
        }
    }
}
