/*
 * Declares the toast service contract; extending IService lets ServiceManager look up an
 * implementation by this interface. The overloads without an Activity leave the choice of Activity
 * to the implementation, and only the fullest overload carries a priority.
 */
package com.selrirex.android.standard.ui

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bytedance.news.common.service.manager.IService

/**
 *
 *Toast统一推入方法   [IExToastUtil]
 *
 *支持同Activity叠加，后者覆盖前者          [ShowToastTask]
 *
 **/

interface IExToastUtil : IService {
    fun removeActivityToast(activity: Activity)
    fun showToast(@StringRes res: Int)
    fun showToast(msg: String)
    fun showToast(type: Int, @StringRes res: Int, @DrawableRes drawable: Int)
    fun showToast(type: Int, msg: String, @DrawableRes drawable: Int)
    fun showToast(activity: Activity, @StringRes res: Int)
    fun showToast(activity: Activity, msg: String)
    fun showToast(activity: Activity, type: Int, @StringRes res: Int)
    fun showToast(activity: Activity, type: Int, @StringRes res: Int, @DrawableRes drawable: Int)
    /**
     * drawable -1 and priority 0 are the values used when a caller omits them.
     */
    fun showToast(
        activity: Activity,
        type: Int,
        msg: String,
        @DrawableRes drawable: Int = -1,
        priority: Int = 0
    )
    fun showToastHighPriority(msg: String, type: Int)
}
