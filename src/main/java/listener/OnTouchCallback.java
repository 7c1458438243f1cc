/*
 * Lets the round seek bar report the section where the thumb was released.
 */
package listener;

/**
 * Gets the section that the round seek bar's thumb was released on.
 */
public interface OnTouchCallback {
    void touchUp(int section);
}
