/*
 * Two-call interface that a flashing thread drives in on, off pairs.
 */
package q2;

/**
 * Gets each light signal of a pattern: light on at startFlashing, off at stopFlashing.
 */
public interface FlashCallback {
    void startFlashing();

    void stopFlashing();
}
