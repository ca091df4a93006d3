/*
 * Funnels toast requests into one CenterToast per Activity key. The overloads fill in type 0 and
 * drawable -1, resolve string resources, or pick AppLifecycleMonitor.currentActivity, and all of
 * them end in the five-argument showToast, which posts a ShowToastTask to the main thread. That
 * task reads toastMap to update or create the toast, and delayDismiss keeps one pending two-second
 * dismiss per Activity in disposableMap; both maps use getActivityKey.
 */
package com.selrirex.android.standard.ui

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selrirex.android.standard.ui.dialog.CenterToast
import com.dallaren.android.appcontext.lifecycle.AppLifecycleMonitor
import com.dallaren.android.executor.DelayScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

object ExToastUtil : IExToastUtil {

    private const val TAG = "ExToastUtil"

    internal val toastMap: MutableMap<String, CenterToast> = HashMap()
    private val disposableMap: MutableMap<String, Disposable> = HashMap()

    @JvmStatic
    fun getInst() = this

    override fun showToast(@StringRes res: Int) {
        // When no current Activity is known, the request is silently dropped.
        AppLifecycleMonitor.currentActivity?.let { showToast(it, 0, res) }
    }

    override fun showToast(msg: String) {
        AppLifecycleMonitor.currentActivity?.let { showToast(it, 0, msg) }
    }

    override fun showToast(type: Int, @StringRes res: Int, @DrawableRes drawable: Int) {
        AppLifecycleMonitor.currentActivity?.let { showToast(it, type, res, drawable) }
    }

    override fun showToast(type: Int, msg: String, @DrawableRes drawable: Int) {
        AppLifecycleMonitor.currentActivity?.let { showToast(it, type, msg, drawable) }
    }

    override fun showToast(activity: Activity, @StringRes res: Int) {
        showToast(activity, 0, activity.getString(res), -1)
    }

    override fun showToast(activity: Activity, msg: String) {
        showToast(activity, 0, msg, -1)
    }

    override fun showToast(activity: Activity, type: Int, @StringRes res: Int) {
        showToast(activity, type, activity.getString(res), -1)
    }

    override fun showToast(activity: Activity, type: Int, @StringRes res: Int, @DrawableRes drawable: Int) {
        showToast(activity, type, activity.getString(res), drawable)
    }

    override fun showToast(activity: Activity, type: Int, msg: String, @DrawableRes drawable: Int, priority: Int) {
        AndroidSchedulers.mainThread().scheduleDirect(ShowToastTask(activity, priority, type, msg, drawable))
    }

    /**
     * Priority 1 beats the default 0. While a priority-1 toast sits in toastMap, later priority-0
     * tasks for that Activity are ignored, while equal or higher priorities replace its content.
     */
    override fun showToastHighPriority(msg: String, type: Int) {
        AppLifecycleMonitor.currentActivity?.let { showToast(it, type, msg, priority = 1) }
    }


    /**
     * Disposes any earlier pending dismiss first, so each show or update restarts the two-second
     * countdown instead of letting an older timer close the newer content.
     */
    internal fun delayDismiss(activity: Activity, toast: CenterToast) {
        disposableMap.remove(getActivityKey(activity))?.dispose()
        disposableMap[getActivityKey(activity)] = DelayScheduler.scheduleDelayedNoCancel(2000L) {
            dismissAction(toast)
        }
    }

    internal fun doShowNewToast(activity: Activity, toast: CenterToast) {
        toastMap[getActivityKey(activity)] = toast
        toast.show()
        delayDismiss(activity, toast)
    }

    /**
     * Forgets the Activity's toast and cancels its pending dismiss; the toast itself is not
     * dismissed here.
     */
    override fun removeActivityToast(activity: Activity) {
        if (toastMap.remove(getActivityKey(activity)) != null) {
            disposableMap.remove(getActivityKey(activity))?.dispose()
        }
    }

    /**
     * Both maps are keyed by this string, so an Activity must return the same toString() between
     * calls to find its own entries.
     */
    internal fun getActivityKey(activity: Activity) = activity.toString()

    internal fun dismissAction(toast: CenterToast) {
        DelayScheduler.runSafely {
            toast.dismiss()
        }
    }


}
