/*
 * Wraps a PageFlipView inflated from a layout and shows one interaction model as a flip book.
 * render stores the host, builds a PictureBookAdapter and fills the pager with three copies of the
 * same model, then jumps to the starting page. Page events from the pager go through an inner
 * listener to whatever listener is set on this view, looked up when each event arrives. nextPage,
 * setCurrentItem and touch listeners are passed straight to the pager, and playRhythmAnimation
 * reaches into the current page's questionView.
 */
package com.dallaren.android.ef.question.fill

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.fill.widget.PageFlipView
import com.dallaren.android.ef.question.fill.widget.PictureBookAdapter
import com.dallaren.android.ui.widget.bookpager.PageListener
import com.dallaren.android.util.ResourceUtils

class ImageFillingBookView : FrameLayout {

    /**
     * Assigned only in render; reading it before render throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: ImageFillingCallback
    /**
     * Read when each pager event arrives rather than captured in render, so a listener set before
     * or after render still gets events; while null, events are dropped.
     */
    private var pageChangeListener: PageListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        inflate(context,R.layout.ef_question_layout_image_filling_book_view,this)
        // Turning off clipping on this view and its padding lets the pager's children draw outside
        // their own bounds.
        clipChildren = false
        clipToPadding = false
    }

    fun render(host: ImageFillingCallback,
               data: LegoInteractionModel,
               useShowAnimation: Boolean,
               initPageIndex: Int,
               isOfflineExercise: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(host, data, useShowAnimation, initPageIndex, isOfflineExercise), this, changeQuickRedirect, false, 6804)
                .isSupported) {
            return
        }
        this.host = host

        // The adapter takes the start page one-based, so an initPageIndex of 0 is passed as 1.
        // Highlighting follows useShowAnimation, and touch turning is enabled only for offline
        // exercises.
        val adapter = PictureBookAdapter(
                host,
                initPageIndex + 1,
                highlightCurrent = useShowAnimation,
                touchTurnEnabled = isOfflineExercise
        )
       // The same model is repeated three times, so the book always has three pages that all show
       // data.
       val list = listOf<LegoInteractionModel>(data,data,data);
        findViewById<PageFlipView>(R.id.pagerPicBook).setOverClip(ResourceUtils.getDimensionPixelSize(R.dimen.size_45_dp),ResourceUtils.getDimensionPixelSize(R.dimen.size_80_dp))

        // Forwards selection and turn events to pageChangeListener, unless the PatchProxy call
        // reports the call as supported.
        findViewById<PageFlipView>(R.id.pagerPicBook).setOnPageChangeListener(object : PageListener {
            override fun onPageSelected(position: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 6813).isSupported) {
                    return
                }
                pageChangeListener?.onPageSelected(position)
            }

            override fun onPageTurn(position: Int, positionOffset: Boolean) {
                if (PatchProxy.proxy(arrayOf<Any>(position, positionOffset), this, changeQuickRedirect, false, 6814).isSupported) {
                    return
                }
                pageChangeListener?.onPageTurn(position, positionOffset)
            }

            override fun supportTouchTurn(position: Int, isPreTurn: Boolean): Boolean {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(position, isPreTurn), this, changeQuickRedirect, false, 6815)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // Falls back to the PageListener interface's default answer.
                return super.supportTouchTurn(position, isPreTurn)
            }
        })
        // The adapter is attached before its data is set and notifyDataChanged is called. Then the
        // pager moves to initPageIndex without animation; here the index is zero-based, unlike the
        // value given to the adapter.
        findViewById<PageFlipView>(R.id.pagerPicBook).adapter = adapter
        adapter.setData(list)
        findViewById<PageFlipView>(R.id.pagerPicBook).notifyDataChanged()
        findViewById<PageFlipView>(R.id.pagerPicBook).setCurrentItem(initPageIndex,false)

    }

    /**
     * Not routed through PatchProxy; replaces any earlier listener.
     */
    fun setOnPageChangeListener(listener: PageListener) {
        this.pageChangeListener = listener
    }

    fun nextPage() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6805).isSupported) {
            return
        }
       findViewById<PageFlipView>(R.id.pagerPicBook).nextPage()
    }

    fun setCurrentItem(item: Int) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 6806).isSupported) {
            return
        }
        findViewById<PageFlipView>(R.id.pagerPicBook).setCurrentItem(item, false)
    }

    /**
     * Does nothing, and never calls callback, when the pager has no current item. Otherwise it
     * wraps callback in RhythmEndListener, so the callback runs when the animation ends. The cast
     * fails if the page's questionView is missing or is another view type.
     */
    fun playRhythmAnimation(playCloseTongue: Boolean = false, callback: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(playCloseTongue, callback), this, changeQuickRedirect, false, 6807).isSupported) {
            return
        }
        val currentItem = findViewById<PageFlipView>(R.id.pagerPicBook).currentItem
        if (currentItem != null) {
            (currentItem.findViewById<View>(R.id.questionView) as ImageFillingMainImageView)
                    .playRhythmAnimations(RhythmEndListener(callback, playCloseTongue), playCloseTongue)
        }
    }


    /**
     * Maps segments 0, 1 and 2 to the first, second and third indicator drawables; any other
     * index, such as -1 or 3, gets the first.
     */
    private fun getSegmentIndicatorRes(segmentIndex: Int): Int = when (segmentIndex) {
        0 ->
            R.drawable.ef_question_ic_segment_first
        1 ->
            R.drawable.ef_question_ic_segment_second
        2 ->
            R.drawable.ef_question_ic_segment_third
        else ->
            R.drawable.ef_question_ic_segment_first
    }

    /**
     * A touch listener set on this view is attached to the pager, not to this FrameLayout.
     */
    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 6809).isSupported) {
            return
        }
        findViewById<PageFlipView>(R.id.pagerPicBook).setOnTouchListener(listener)
    }

    /**
     * One field for all instances; the anonymous page listener also resolves changeQuickRedirect
     * to this field, with its own ids.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
