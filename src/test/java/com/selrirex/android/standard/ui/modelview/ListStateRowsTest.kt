package com.selrirex.android.standard.ui.modelview

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.EpoxyModel
import com.selrirex.android.standard.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The list-state rows as the list screens add them (emptyView/footerView/bottomView builders),
 * bound to their default layouts: the empty row shows its text and hides an unset button; the
 * footer hides its spinner when no page is loading; the bottom row shows its string.
 * (Bound directly: RecyclerView 1.3 needs customview-poolingcontainer, not on the class path.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListStateRowsTest {

    @Test
    fun rowsShowWhatTheScreenSet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val models = ArrayList<EpoxyModel<*>>()
        (object : ModelCollector { override fun add(model: EpoxyModel<*>) { models.add(model) } }).apply {
            emptyView { id("emptyView"); emptyText(R.string.ui_net_error_text_shared2) }
            footerView { id("footerView"); height(100); loadMore(false) }
            bottomView { id("bottomView"); content(R.string.ui_retry_text_shared2) }
        }
        val parent = FrameLayout(activity)
        fun inflate(m: EpoxyModel<*>) = LayoutInflater.from(activity).inflate(m.layout, parent, false)

        val empty = inflate(models[0]) as EmptyView
        (models[0] as EmptyViewModel).bind(empty)
        assertEquals(activity.getString(R.string.ui_net_error_text_shared2),
            empty.findViewById<TextView>(R.id.tvEmptyText).text.toString())
        assertEquals(View.GONE, empty.findViewById<View>(R.id.btnEmpty).visibility)

        val footer = inflate(models[1])
        val holder = LoadMoreHolder().apply { view = footer }
        (models[1] as FooterViewModel).bind(holder)
        assertEquals(View.GONE, footer.findViewById<View>(R.id.pbLoadMoreView).visibility)

        val bottom = inflate(models[2]) as BottomView
        (models[2] as BottomViewModel).bind(bottom)
        assertEquals(activity.getString(R.string.ui_retry_text_shared2), bottom.text.toString())
    }
}
