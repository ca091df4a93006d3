/*
 * Shows a class-begin reminder as an Epoxy model view. setSummary replaces the clock container's
 * content with one ClassBeginClockView built from the summary's course name and begin time.
 * setClick makes the whole view clickable through a throttled listener that forwards to the given
 * callback. Each method body and the click handler first ask PatchProxy with their own id and
 * return early when the proxy reports the call as supported.
 */
package com.dallaren.android.ef.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_goods_v1_get_hp_sale_list.proto.Pb_EfApiGoodsV1GetHpSaleList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ef.homepage.widget.ClassBeginClockView
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class ClassBeginRemindView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @ModelProp
    fun setSummary(summary: Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary) {
        if (PatchProxy.proxy(
                        arrayOf(summary),
                        this,
                        changeQuickRedirect,
                        false,
                        4615
                ).isSupported) {
            return
        }
        // Clears the container before adding, so binding a new summary leaves exactly one clock
        // instead of stacking them.
        findViewById<LinearLayout>(R.id.llClockContainer).removeAllViews()
        findViewById<LinearLayout>(R.id.llClockContainer).addView(ClassBeginClockView(context).apply {
            initView(summary.courseName, summary.beginTime, false)
        })
    }

    fun setClick(listener: ((View) -> Unit)?) {
        if (PatchProxy.proxy(
                        arrayOf(listener),
                        this,
                        changeQuickRedirect,
                        false,
                        4616
                ).isSupported) {
            return
        }
        // The throttled listener is installed even when listener is null. In that case clicks are
        // still taken by this view but do nothing.
        setThrottledClickListener {
            if (PatchProxy.proxy(
                            arrayOf(it),
                            this,
                            changeQuickRedirect,
                            false,
                            4619
                    ).isSupported) {
                return@setThrottledClickListener
            }
            listener?.invoke(it)
        }
    }

    companion object {
        /**
         * A single static slot shared by every ClassBeginRemindView and read by each PatchProxy
         * call here. It starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
