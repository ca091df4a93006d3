/*
 * Singleton click listener whose onClick does nothing.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
