/*
 * A shared no-op View callback that ignores whatever view it receives.
 */
package com.bytedance.minddance.android.common.extend

import android.view.View

object EmptyViewConsumer : (@JvmSuppressWildcards View) -> Unit {
    override fun invoke(p1: View) {
        //do nothing
    }
}
