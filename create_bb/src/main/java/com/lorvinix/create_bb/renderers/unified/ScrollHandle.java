package com.lorvinix.create_bb.renderers.unified;

/**
 * Scrolls the texture of one part, such as a belt.
 */
public interface ScrollHandle {
    /**
     * In DisplayRenderer only the fractional part counts, so 1.25 and 0.25 scroll alike.
     */
    void scroll(float amount);
}
