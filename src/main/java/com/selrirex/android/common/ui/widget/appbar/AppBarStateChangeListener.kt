/*
 * Abstract AppBarLayout offset listener that only declares a three-value state enum; subclasses
 * supply the offset callback.
 */
package com.selrirex.android.common.ui.widget.appbar

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Possible states for the listener
     */
    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }
}
