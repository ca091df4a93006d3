package com.ss.android.vesdk.effect;

/**
 * Switches an effect on or off by level.
 */
public interface EffectToggle {
    /**
     * Set the level of the effect.
     */
    void setLevel(int level);

    /**
     * Check if effect is enabled.
     */
    boolean isEnabled();
}
