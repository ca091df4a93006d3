/*
 * Shows the finish screen for a module or a whole class and turns the user's choice into exactly
 * one callback. render picks the animation, button text, tip and sound; for a module it also
 * starts a three-second countdown driven by SettlementHandler messages. The restart button, the
 * next button and the countdown all share the hasChoose flag, so whichever fires first wins and
 * the rest are ignored. The view registers itself as a lifecycle observer of a FragmentActivity
 * host, so the countdown pauses, resumes and is cleared with the activity.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dallaren.android.ef.coursedetail.BaseInteractionClass
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setThrottledClickListener
import kotlinx.android.synthetic.main.ef_coursedetail_layout_settlement_viewgroup.view.*

/**
 * ConstraintLayout that displays the result of a finished module or class.
 * When only a module is finished, [onClickNext] is invoked automatically after a countdown.
 */
class CommonSettlementViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    companion object {
        private const val WAIT_FOR_NEXT_TIME = 3
        private const val UPDATE_INTERVAL = 1000L
        private const val UPDATE_REMIND_TIME_MSG = 100
    }

    // Counts down the remaining seconds and enters the next module when it reaches zero.
    private inner class SettlementHandler : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPDATE_REMIND_TIME_MSG && !hasChoose) {
                remindSeconds -= 1
                if (remindSeconds == 0) {
                    enterNextModule(true)
                } else {
                    tvNextTip.text =
                        resources.getString(R.string.ef_coursedetail_goto_next_step_tip, remindSeconds)
                    sendEmptyMessageDelayed(UPDATE_REMIND_TIME_MSG, UPDATE_INTERVAL)
                }
            }
        }
    }


    // Set by render; the back button uses it to choose between the class and step tracker events.
    private var classFinish: Boolean = false

    private val handler = SettlementHandler()

    // Guards the single choice between restart, next and the countdown; the first path to set it
    // makes the other two return early.
    @Volatile
    private var hasChoose: Boolean = false
    // Records in onPause whether a countdown tick was still pending, so onResume restarts only a
    // countdown that was running.
    private var hasPause: Boolean = false
    private var remindSeconds: Int = WAIT_FOR_NEXT_TIME

    // Invoked at most once, then cleared.
    var onClickRestart: OnClickListener? = null
    // The Boolean is true when the countdown triggered the call and false when the user tapped
    // next.
    var onClickNext: ((View, Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.ef_coursedetail_layout_settlement_viewgroup, this)
        tvRestart.setOnClickListener(
            object : OnClickListener {
                override fun onClick(v: View) {
                    if (hasChoose) {
                        return
                    }
                    hasChoose = true
                    onClickRestart?.onClick(v)
                    onClickRestart = null
                }
            }
        )
        tvNext.setThrottledClickListener(500L) {
            enterNextModule(false)
        }
        // The activity is finished only when the context is a BaseInteractionClass, but the quit
        // event is tracked in every case.
        ivSettlementGoBack.setThrottledClickListener {
            (context as? BaseInteractionClass)?.apply {
                finish()
                reportPageFinish()
            }
            if(classFinish) {
                CourseEventTracker.instance.clickCourseFinishSettlement("quit")
            } else {
                CourseEventTracker.instance.clickStepFinishSettlement("quit")
            }

        }
    }

    /**
     * @param star star count, only used when [classFinish] is true.
     */
    fun render(classFinish: Boolean = false, @IntRange(from = 1, to = 3) star: Int? = null) {
        this.classFinish = classFinish
        // A class finish with a null star falls through to the module branch, which also starts
        // the countdown.
        if (classFinish && star != null) {
            lavSettlement.apply {
                setImageAssetsFolder("classfinish")
                setAnimation("classfinish/$star.json")
            }
            tvNext.text = context.getText(R.string.ef_coursedetail_goto_report)
            // The bounds must be set because setCompoundDrawables does not size the drawable; if
            // getDrawable returns null, the left drawable is cleared.
            context.getDrawable(R.drawable.ef_coursedetail_ic_open_report)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }.let {
                tvNext.setCompoundDrawables(it, null, null, null)
            }
            tvNextTip.setText(R.string.ef_coursedetail_class_finish_tip)
            if (star == 1) {
                SoundPlayer.playRawResource(R.raw.ef_coursedetail_class_finish_1)
            } else if (star == 2) {
                SoundPlayer.playRawResource(R.raw.ef_coursedetail_class_finish_2)
            } else if (star == 3) {
                SoundPlayer.playRawResource(R.raw.ef_coursedetail_class_finish_3)
            }
        } else {
            lavSettlement.apply {
                setImageAssetsFolder("modulefinish")
                setAnimation("modulefinish/finish.json")
            }
            tvNext.text = context.getText(R.string.ef_coursedetail_next_step)
            context.getDrawable(R.drawable.ef_coursedetail_ic_next_module)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }.let {
                tvNext.setCompoundDrawables(it, null, null, null)
            }
            tvNextTip.text = resources.getString(R.string.ef_coursedetail_goto_next_step_tip, 3)
            // Starts the countdown; the first tick arrives one second later.
            handler.sendEmptyMessageDelayed(UPDATE_REMIND_TIME_MSG, UPDATE_INTERVAL)
            SoundPlayer.playRawResource(R.raw.ef_coursedetail_module_finish)
        }
        lavSettlement.playAnimation()

        (context as? FragmentActivity)?.lifecycle?.addObserver(this)
    }

    // Shared by the next button (auto = false) and the countdown (auto = true); the callback is
    // dropped after one use.
    private fun enterNextModule(auto: Boolean) {
        if (hasChoose) {
            return
        }
        hasChoose = true
        onClickNext?.invoke(tvNext, auto)
        this.onClickNext = null
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // This is read before the queue is cleared, otherwise hasMessages would always be false.
        hasPause = handler.hasMessages(UPDATE_REMIND_TIME_MSG)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (hasPause) {
            hasPause = false
            // Resuming waits a full second again instead of keeping the time left on the
            // interrupted tick.
            handler.sendEmptyMessageDelayed(UPDATE_REMIND_TIME_MSG, UPDATE_INTERVAL)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        handler.removeCallbacksAndMessages(null)
    }

}
