/*
 * Declares callbacks for a FloatingMagnetView being attached to or detached from its host.
 */
package com.dallaren.android.ui.floatingview;

import com.dallaren.android.uikit.floatingview.FloatingMagnetView;

public interface FloatingMagnetListener {
    void onAttach(FloatingMagnetView fmView);

    void onDetach(FloatingMagnetView fmView);
}
