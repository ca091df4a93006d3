/*
 * Callback through which a view reports an action string with extra text.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.view.View

interface ViewActionListener {

    fun onAction(context: View, CP_ID: Int, action: String, extra: String)
}
