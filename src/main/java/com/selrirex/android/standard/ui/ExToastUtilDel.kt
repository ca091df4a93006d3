/*
 * Forwards each IExToastUtil call unchanged to the implementation looked up through
 * ServiceManager, so callers depend only on the interface. The lookup happens once, when the
 * object is first initialised, and the !! makes that initialisation throw if no implementation is
 * registered.
 */
package com.selrirex.android.standard.ui

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bytedance.news.common.service.manager.ktx.ServiceManager

/**
 *
 *Toast统一推入方法,优先级调度管理   [IExToastUtil]
 *
 *支持同Activity叠加，后者覆盖前者。[ShowToastTask]
 *
 **/

object ExToastUtilDel:IExToastUtil{
    private val delegate: IExToastUtil

    init {
        delegate = ServiceManager.getService(IExToastUtil::class)!!
    }

    override fun removeActivityToast(activity: Activity) {
        delegate.removeActivityToast(activity)
    }

    override fun showToast(@StringRes res: Int) {
        delegate.showToast(res)
    }

    override fun showToast(msg: String) {
        delegate.showToast(msg)
    }

    override fun showToast(type: Int, @StringRes res: Int, @DrawableRes drawable: Int) {
        delegate.showToast(type, res, drawable)
    }

    override fun showToast(type: Int, msg: String, @DrawableRes drawable: Int) {
        delegate.showToast(type, msg, drawable)
    }

    override fun showToast(activity: Activity, res: Int) {
        delegate.showToast(activity, res)
    }

    override fun showToast(activity: Activity, msg: String) {
        delegate.showToast(activity, msg)
    }

    override fun showToast(activity: Activity, type: Int, @StringRes res: Int) {
        delegate.showToast(activity, type, res)
    }

    override fun showToast(activity: Activity, type: Int, @StringRes res: Int, @DrawableRes drawable: Int) {
        delegate.showToast(activity, type, res, drawable)
    }

    override fun showToast(
        activity: Activity,
        type: Int,
        msg: String,
        @DrawableRes drawable: Int,
        priority: Int
    ) {
        // Callers that omit drawable or priority get the interface defaults of -1 and 0, which are
        // forwarded here as ordinary values.
        delegate.showToast(activity, type, msg, drawable, priority)
    }


    override fun showToastHighPriority(msg: String, type: Int) {
        delegate.showToastHighPriority(msg, type)
    }
}
