/*
 * Lays out one HomeTabView per tab in a row of equal widths and tags each view with its index.
 * Clicks are published on clickSubject and tracked, but selection changes only through
 * setCurrentItem, which re-renders just the old and new tab. Labels set by showLabel can be
 * cleared on click, and clicking also runs any listener stored for that index. init must run
 * first, because every index lookup relies on child order matching homeTabInfos.
 */
package com.dallaren.android.ef.home.ui.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorRes

import com.dallaren.android.ef.home.R
import com.dallaren.android.ef.home.tracker.HomeTracker
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.home.ui.HomeTabRepository
import com.dallaren.android.log.LogDelegator

import io.reactivex.subjects.PublishSubject

class HomeTabViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Null until init; children are added in list order, so a child index equals a list index.
     */
    private var homeTabInfos: List<TabInfo>? = null
    /**
     * -1 means no tab is selected yet, so the first setCurrentItem always renders.
     */
    private var currentItem: Int = -1
    val clickSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    /**
     * A single flag shared by all tabs; each showLabel call overwrites it, so the last call
     * decides for every tab.
     */
    private var autoDismiss = true
    /**
     * Listeners from showLabel keyed by tab index; a later showLabel with a listener for the same
     * index replaces the earlier one.
     */
    private val onClickMap = HashMap<Int, OnClickListener>()

    fun init(tabInfo: HomeTabRepository) {
        removeAllViews()
        // Reset so that the next setCurrentItem renders even if it repeats the index used before
        // init.
        currentItem = -1
        homeTabInfos = tabInfo.getHomeTabInfos()
        tabInfo.getHomeTabInfos().forEachIndexed { index, info ->
            addView(generateTabView(index, info))
        }
    }

    private fun generateTabView(index: Int, info: TabInfo): HomeTabView {
        return HomeTabView(context, info).apply {
            // 每个item等分宽度
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                this.gravity = Gravity.CENTER
            }
            tag = index
            setOnClickListener(this@HomeTabViewGroup)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Freezes only this view's own state, not the children's, since init rebuilds the
        // children.
        dispatchFreezeSelfOnly(container)
    }

    override fun onClick(tabView: View) {
        val index = tabView.tag as Int
        clickSubject.onNext(index)
        // A tag past the end of the list tracks a null name.
        HomeTracker.trackTabClick(homeTabInfos?.let {
            if (it.size > index) it[index] else null
        }?.getTabName())

        // Nothing is selected here; the selection changes only when setCurrentItem is called.
        autoDismissLabel(index, tabView)
    }

    fun setCurrentItem(index: Int) {
        LogDelegator.d(TAG, "setCurrentItem index $index  currentItem $currentItem")
        // Calls that repeat the current index are ignored, since re-rendering would call
        // playAnimation again.
        if (index == currentItem) {
            return
        }
        val preSelect = currentItem
        val currentSelect = index
        // For example, moving from 0 to 2 renders tab 0 unselected and tab 2 selected; coming from
        // -1, only the new tab renders.
        renderInner(currentSelect, preSelect)
        currentItem = index
    }

    fun getCurrentItem(): TabInfo? {
        return homeTabInfos?.let {
            it[currentItem]
        }
    }

    private fun renderInner(current: Int, pre: Int) {
        homeTabInfos?.forEachIndexed { index, info ->
            val tabView = getChildAt(index) as HomeTabView
            // 当前选中的或者之前选中的才需要重新渲染
            if (index == current || index == pre) {
                tabView.render(info, current == index)
            }
        }
    }

    fun showLabel(index: Int, autoDismiss: Boolean = true, remindType: Int, @ColorRes colorRes: Int = R.color.ef_common_ui_colorR1, onClickListener: OnClickListener? = null) {
        // The selected tab never gets a label.
        if (index == currentItem) {
            // 当前位置不支持设置红点
            return
        }
        // An index with no child shows nothing, but the autoDismiss flag and the listener are
        // still stored.
        val tabView = getChildAt(index) as? HomeTabView
        this.autoDismiss = autoDismiss
        if (remindType == 1) {
            // 仅红点需要设置颜色
            tabView?.setNoticeDotColor(colorRes)
        }
        tabView?.showLabel(remindType)
        onClickListener?.let { onClickMap[index] = it }
    }

    fun dismissNewLabel(index: Int) {
        val tabView = getChildAt(index) as? HomeTabView
        tabView?.dismissLabel()
    }

    /**
     * With autoDismiss off, the click neither clears the label nor runs the stored listener.
     */
    private fun autoDismissLabel(index: Int, homeTabView: View) {
        val tabView = homeTabView as? HomeTabView
        if (autoDismiss) {
            tabView?.dismissLabel()
            onClickMap[index]?.onClick(homeTabView)
        }
    }

    companion object {
        const val TAG = "HomeTabView"
    }
}
