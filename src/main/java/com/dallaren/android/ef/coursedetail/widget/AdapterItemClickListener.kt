/*
 * Forwards a click on one option row to a ViewActionListener with that row's position, id and full
 * text. It then redraws the whole adapter so the row colors reflect any selection the listener
 * made.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AdapterItemClickListener(
    private val listener: ViewActionListener,
    private val adapter: BottomQuestionDialog.Adapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int,
    private val id: String,
    private val text: String
) : View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        // A patch hook that reports isSupported replaces the whole click handling.
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3081).isSupported) {
            return
        }
        listener.onAction(
            view,
            position,
            id,
            text
        )
        adapter.notifyDataSetChanged()
    }

}
