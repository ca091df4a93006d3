/*
 * Provides a DialogFragment base whose dialog is made non-cancelable and given a transparent
 * window background before subclasses build their view, and whose window is resized to the screen
 * on each resume. showSafely replaces any fragment already under the same tag and adds this one
 * with state-loss-tolerant commits, catching exceptions instead of throwing. A listener set
 * through setOnDismissListener runs after the framework's own dismiss handling.
 */
package com.dallaren.android.ef.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.reflect.ReflectUtils

abstract class SafeDialogFragment: DialogFragment() {
    private var dismissListener: DismissListener? = null
    /**
     * Final so the background and cancel settings are applied every time, before the subclass's
     * createContentView runs.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        configureDialog()
        return createContentView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isFullScreen()) {
            AppContextHolder.injectFullScreen(activity!!.window)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFullScreen()) {
            // Running on each resume re-applies the size after returning to the fragment.
            dialog?.window?.setLayout(AppContextHolder.getScreenWidth(), AppContextHolder.getFullScreenHeight())
        } else {
            dialog?.window?.setLayout(AppContextHolder.getScreenWidth(), AppContextHolder.getScreenHeight())
        }
    }

    open fun isFullScreen() = true

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    fun showSafely(manager: FragmentManager, tag: String) {
        try {
            // An existing fragment under the same tag is removed first, so the new add does not
            // sit beside an older one with that tag.
            val oldDialog = manager.findFragmentByTag(tag)
            if (oldDialog != null) {
                val oldTransaction = manager.beginTransaction()
                oldTransaction.remove(oldDialog)
                oldTransaction.commitAllowingStateLoss()
            }

            // Reset DialogFragment's internal show state via reflection
            ReflectUtils.setField(DialogFragment::class.java, "mDismissed", this, false)
            ReflectUtils.setField(DialogFragment::class.java, "mShownByMe", this, true)

            val beginTrans = manager.beginTransaction()
            // If this instance is already added, its removal is committed in a separate
            // transaction before beginTrans, opened earlier, is committed with the add.
            if (isAdded) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            beginTrans.add(this@SafeDialogFragment, tag)
            beginTrans.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 配置一下Dialog,防止点击外围,防止点击返回
     */
    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(SafeKeyListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
    }

    fun setOnDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }
}
