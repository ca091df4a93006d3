package com.dallaren.android.ui.floatingview;

/**
 * Callbacks for a floating magnet view being attached or detached.
 */
public interface FloatingMagnetListener {
    void onAttach(FloatingMagnetView fmView);

    void onDetach(FloatingMagnetView fmView);
}
