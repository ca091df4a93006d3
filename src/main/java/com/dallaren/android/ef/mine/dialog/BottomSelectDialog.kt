/*
 * Shows a bottom sheet dialog over a dimmed backdrop that either offers photo-source choices or
 * lets the user pick a birthday, then reports the choice to an OnSelectListener. newInstance
 * builds the dialog and runs init(), which sets the layout for the given type, wires the buttons
 * and sets the window attributes; onCreate then makes the window full-screen and plays the
 * slide-in animation. Every way of closing except onClick goes through dismissWithAnimation, which
 * slides the sheet down, fades the backdrop and calls dismiss() when the animation ends. Each
 * method first asks PatchProxy whether the shared changeQuickRedirect handles the call and returns
 * early if it does.
 */
package com.dallaren.android.ef.mine.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrirex.android.networktime.api.NetworkTimeManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.util.ResourceUtils
import com.ycuwq.datepicker.date.DatePicker

import java.util.Calendar
import java.util.Date

/**
 * type picks the content: 0 gives the photo-source sheet and 1 the birthday picker. activity
 * supplies the display metrics, and listener receives the user's choice.
 */
class BottomSelectDialog(
    private val activity: Activity,
    private val listener: OnSelectListener,
    private val type: Int
) : Dialog(activity, R.style.BottomSelectDialog), View.OnClickListener {
    /**
     * Runs when the dialog is first shown. By then newInstance has already called init(), so the
     * content view and the sheet height are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 5553).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs after adjustWindowPosition(), so this full-screen size replaces its wrap-content
        // height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The animation looks up flDialog and clContent, so it depends on the layout that init()
        // set.
        animateIn()
    }

    /**
     * Must run before the dialog is shown, because onCreate animates views that only exist once
     * setContentView has run here.
     */
    private fun init() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5554).isSupported) {
            return
        }
        // Both branches set the same sheetHeight, which is used as the slide distance in both
        // animations. For example, if size_190_dp resolves to 570 px, the sheet starts 570 px
        // below its resting place.
        when (type) {
            0 -> {
                setContentView(R.layout.layout_choose_pic)
                sheetHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_190_dp).toFloat()
                initChoosePicOptions()
            }
            1 -> {
                setContentView(R.layout.layout_profile_dialog_date)
                sheetHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_190_dp).toFloat()
                initDatePicker()
            }
        }

        adjustWindowPosition()
        // Tapping the backdrop closes the sheet with the slide-out animation. Once that animation
        // starts, the backdrop stops taking clicks.
        findViewById<FrameLayout>(R.id.flDialog).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 5568).isSupported) {
                    return
                }
                dismissWithAnimation()
            }
        })
        findViewById<FrameLayout>(R.id.flDialog).setBackgroundColor(
            context.resources.getColor(R.color.ef_common_ui_colorBlackAlpha40)
        )
    }

    private fun initChoosePicOptions() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5555).isSupported) {
            return
        }
        // Each option calls the listener first and then starts the slide-out, so the caller acts
        // while the sheet is still visible.
        findViewById<TextView>(R.id.tvChoosePhoto).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 5571).isSupported) {
                    return
                }
                listener?.onChoosePhoto()
                dismissWithAnimation()
            }
        })
        findViewById<TextView>(R.id.tvTakePhoto).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 5572).isSupported) {
                    return
                }
                listener?.onTakePhoto()
                dismissWithAnimation()
            }
        })
        // Cancel only closes the sheet and never calls the listener.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 5573).isSupported) {
                    return
                }
                dismissWithAnimation()
            }
        })
    }

    private fun initDatePicker() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5556).isSupported) {
            return
        }
        findViewById<DatePicker>(R.id.dpBirthday).setBackgroundColor(context.resources.getColor(R.color.ef_common_ui_colorBG2))
        // The birthday is read as epoch milliseconds and passed to Date(long).
        val birthday = UserInfoHolder.userInfo?.birthday
        val startCalendar = Calendar.getInstance()
        // Calendar.set(year, month, day) keeps the current time of day, so the lower bound is 1
        // January 1999 at the present local hour. Months are zero-based, so 0 is January.
        startCalendar.set(1999, 0, 1)
        val startDate = startCalendar.timeInMillis
        findViewById<DatePicker>(R.id.dpBirthday).minDate = startDate
        // The upper bound comes from the server clock rather than the device clock.
        findViewById<DatePicker>(R.id.dpBirthday).maxDate = NetworkTimeManager.getServerTimeNow()
        // A missing birthday, or one below 10 ms, falls through to today's server date. For
        // example, a stored 0 opens the picker on the current day.
        if (birthday != null && birthday >= 10) {
            startCalendar.time = Date(birthday)
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so
            // March (2) is passed to the picker as 3.
            findViewById<DatePicker>(R.id.dpBirthday).setDate(
                startCalendar.get(1),
                startCalendar.get(2) + 1,
                startCalendar.get(5)
            )
        } else {
            startCalendar.time = Date(NetworkTimeManager.getServerTimeNow())
            findViewById<DatePicker>(R.id.dpBirthday).setDate(
                startCalendar.get(1),
                startCalendar.get(2) + 1,
                startCalendar.get(5)
            )
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 5569).isSupported) {
                    return
                }
                dismissWithAnimation()
            }
        })
        // Passes the picker's current date string to the listener and then closes the sheet.
        findViewById<TextView>(R.id.tvComplete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 5570).isSupported) {
                    return
                }
                listener?.onDatePicked(findViewById<DatePicker>(R.id.dpBirthday).date)
                dismissWithAnimation()
            }
        })
    }

    /**
     * Builds the window layout from the activity's display: x is 0, y is the full display height
     * in pixels (for example 1920 on a 1920-pixel-tall screen), width is MATCH_PARENT (-1) and
     * height is WRAP_CONTENT (-2). onWindowAttributesChanged then applies these values.
     */
    private fun adjustWindowPosition() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5557).isSupported) {
            return
        }
        val window = window
        if (window != null) {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val screenHeight = metrics.heightPixels
            val layoutParams = window.attributes
            layoutParams.x = 0
            layoutParams.y = screenHeight
            layoutParams.width = -1
            layoutParams.height = -2
            onWindowAttributesChanged(layoutParams)
        }
    }

    /**
     * Fades the backdrop from transparent to opaque while the sheet rises from sheetHeight below
     * its resting place to translation 0. Both animations run together for 490 ms with an
     * overshoot interpolator.
     */
    private fun animateIn() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5558).isSupported) {
            return
        }
        val alphaAnimator =
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.flDialog), View.ALPHA, 0.0f, 1.0f)
        val translateAnimator = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(R.id.clContent),
            View.TRANSLATION_Y,
            sheetHeight,
            0.0f
        )
        AnimatorSet().apply {
            interpolator = OvershootInterpolator(2.83f)
            duration = 490L
            play(alphaAnimator).with(translateAnimator)
            start()
        }
    }

    /**
     * Reverses animateIn with the same timing and interpolator. The backdrop fades out while the
     * sheet drops by sheetHeight.
     */
    private fun animateOutAndDismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5559).isSupported) {
            return
        }
        val alphaAnimator =
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.flDialog), View.ALPHA, 1.0f, 0.0f)
        val translateAnimator = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(R.id.clContent),
            View.TRANSLATION_Y,
            0.0f,
            sheetHeight
        )
        AnimatorSet().apply {
            interpolator = OvershootInterpolator(2.83f)
            duration = 490L
            play(alphaAnimator).with(translateAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any>(animator), this, changeQuickRedirect, false, 5567).isSupported) {
                        return
                    }
                    // The dialog is dismissed only when the animation ends, so the slide-out is
                    // visible before the window goes.
                    dismiss()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any>(animator), this, changeQuickRedirect, false, 5566).isSupported) {
                        return
                    }
                    // Disabling backdrop clicks at the start stops a second tap from starting
                    // another slide-out during this one.
                    findViewById<FrameLayout>(R.id.flDialog).isClickable = false
                }
            })
            start()
        }
    }

    /**
     * Dismisses at once, without the slide-out animation.
     */
    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 5560).isSupported) {
            return
        }
        dismiss()
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5561).isSupported) {
            return
        }
        // Any exception thrown by super.dismiss() is dropped, so callers never receive it.
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * The shared entry point for the backdrop, cancel, option and complete handlers.
     */
    private fun dismissWithAnimation() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(this), null,
                changeQuickRedirect, true, 5562
            ).isSupported
        ) {
            return
        }
        animateOutAndDismiss()
    }

    /**
     * Photo-sheet choices arrive through onTakePhoto and onChoosePhoto. The date sheet reports
     * through onDatePicked.
     */
    interface OnSelectListener {
        fun onTakePhoto()

        fun onChoosePhoto()

        fun onDatePicked(date: String)
    }

    companion object {
        /**
         * Shared by all instances and passed to every PatchProxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * If PatchProxy supplies a result, that dialog is returned as it is and init() is not
         * called here.
         */
        fun newInstance(activity: Activity, listener: OnSelectListener, type: Int): BottomSelectDialog {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(activity, listener, type),
                this, changeQuickRedirect, false, 5564
            )
            if (result.isSupported) {
                return result.result as BottomSelectDialog
            }
            // init() runs before the dialog is returned, so the layout, listeners and window
            // attributes are ready before the caller shows it.
            return BottomSelectDialog(activity, listener, type)
                .apply { if (!PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 5563).isSupported) this.init() }
        }
    }

    /**
     * Starts at 0 and is set by init() to the slide distance for the chosen layout. If init() does
     * not run, both animations have a travel of 0 and the sheet does not slide.
     */
    private var sheetHeight: Float = 0.toFloat()
}
