/*
 * Shows how long until a course begins: the course name, then either "today/tomorrow at h:mm" or a
 * countdown in days. initView fills the name and divider, then setTimerInfo formats the start
 * timestamp, compares it with network server time and picks the texts by day distance. Beyond one
 * day it reads and writes a (date, days) pair in HomePageStore and may update the day count after
 * a one-second delay on a Timer thread.
 */
package com.dallaren.android.ef.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ef.homepage.store.HomePageStore
import com.dallaren.android.ef.homepage.view.AnimationTextView
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.log.LogDelegator
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * 距离开课时间显示
 */
class ClassBeginClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hoamge_page_class_clock_view, this)
    }

    /**
     * All views looked up here come from the layout inflated in init, which runs during
     * construction.
     */
    fun initView(courseName: String, timeStamp: Long, showDivider: Boolean) {
        val tvLearningCourseNameView = findViewById<TextView>(R.id.tvLearningCourseName)
        val format = String.format(
            resources.getString(R.string.homepage_course_bought_remind),
            courseName
        )
        tvLearningCourseNameView.text = format

        setTimerInfo(timeStamp)
        findViewById<View>(R.id.vDivider).visibility = if (showDivider) VISIBLE else GONE

    }

    private fun setTimerInfo(timeStamp: Long) {
        val serverTimeNow = NetworkTimeManager.getServerTimeNow()
        // Packed as MMdd then HH:mm, e.g. "031514:30": index 4..8 gives "14:30", 4..5 gives "14",
        // and 0..3 later gives the "0315" date key.
        val timeFormat = DateUtils2.formatTime(timeStamp, "MMddHH:mm")
        val timeRangeStr = timeFormat.substring(4..8)
        val timeRangePrefixStr = timeFormat.substring(4..5)

        // For hour "14" this yields "下午", and translateTimeTwelveModel("14:30") yields "2:30".
        val timeRangePrefixWhenStr = switchWhen(timeRangePrefixStr)

        val timePrefixStr = translateTimeTwelveModel(timeRangeStr)

        findViewById<TextView>(R.id.tvTimePrefix).text = timeRangePrefixWhenStr

        findViewById<TextView>(R.id.tvDayPrefix).text = "将在"

        // Distance is taken from the server clock, not the device clock. Only 0 and 1 get named
        // days; every other value, negatives included, goes to the countdown branch.
        val currentCours = DateUtils2.daysBetween(serverTimeNow, timeStamp)
        LogDelegator.d(TAG, "课程日期:$timeFormat|还有${currentCours}天开课!!")
        when (currentCours) {
            0 -> {
                findViewById<TextView>(R.id.tvDayPrefix).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDay).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDay).text = "今天"
                findViewById<AnimationTextView>(R.id.tvTime).setNewText(timePrefixStr)
                findViewById<TextView>(R.id.tvTimeSuffix).text = "开课"
            }
            1 -> {
                findViewById<TextView>(R.id.tvDayPrefix).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDay).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDay).text = "明天"
                findViewById<AnimationTextView>(R.id.tvTime).setNewText(timePrefixStr)
                findViewById<TextView>(R.id.tvTimeSuffix).text = "开课"
            }
            else -> {
                findViewById<TextView>(R.id.tvDayPrefix).visibility = View.GONE
                findViewById<TextView>(R.id.tvDay).visibility = View.GONE
                // Replaces the period label set before the when, since the countdown shows no time
                // of day.
                findViewById<TextView>(R.id.tvTimePrefix).text = "距离开课还剩"

                val valueFromCache = HomePageStore.getCourseRemindDay()
                LogDelegator.d(TAG, "valueFromCache:$valueFromCache")
                findViewById<AnimationTextView>(R.id.tvTime).setNewText(currentCours.toString())

                //计算距离下次缓存时间小于剩余时间(文案显示由今天改成天数)
                val courseName = timeFormat.substring(0..3)

                // A null cache makes this safe-call equals false, so it falls through to the next
                // test. The marker key only stores the count. Otherwise a missing entry, a
                // different date or a cached count above the current one shows current+1 and
                // schedules the delayed update.
                if (valueFromCache?.first.equals(NO_REMIND_COURESE)) {
                    HomePageStore.saveCourseRemindDay(Pair(courseName, currentCours.toString()))
                } else if (valueFromCache == null || valueFromCache.first != courseName || valueFromCache.second.toInt() > currentCours) {
                    //时间过长 更新缓存数据
                    findViewById<AnimationTextView>(R.id.tvTime).setNewText((currentCours + 1).toString())

                    val timer = Timer()
                    val task = object : TimerTask() {
                        override fun run() {
                            // Cancelling inside run ends the one-shot timer's thread after this
                            // single run.
                            timer.cancel()
                            // TimerTask runs on the timer's background thread, so the view change
                            // and the store write are posted to the UI thread.
                            this@ClassBeginClockView.post {
                                findViewById<AnimationTextView>(R.id.tvTime).setAniNumber(currentCours + 1)
                                HomePageStore.saveCourseRemindDay(Pair(courseName, currentCours.toString()))
                            }
                        }
                    }
                    timer.schedule(task, 1000)
                }

                findViewById<TextView>(R.id.tvTimeSuffix).text = "天"
            }
        }
    }

    /**
     * 24小时制时间转换为12小时制
     */
    private fun translateTimeTwelveModel(time: String): String {
        //0:08
        val hour = time.substring(0..1).toInt()
        // Expects "HH:mm"; index 3..4 skips the colon.
        val min = time.substring(3..4).toInt()
        // Only hours 13–23 shift, so 12 stays 12 and 0 stays 0; "00:08" becomes "0:08".
        val hourStr = if (hour >= 13) {
            hour - 12
        } else {
            hour
        }
        return String.format(Locale.getDefault(), "%01d:%02d", hourStr, min)
    }

    private fun switchWhen(time: String): String {
        val hourStr = time.toInt()
        // Tested top-down, so each bound applies only below the one before: 18+ evening, 14–17
        // afternoon, 11–13 noon, the rest morning.
        return when {
            hourStr >= 18 -> "晚上"
            hourStr >= 14 -> "下午"
            hourStr >= 11 -> "中午"
            else -> "上午"
        }
    }

    companion object {
        private const val TAG = "ClassBeginClockView"
        /**
         * Cache key value that makes the countdown branch save the count without the delayed
         * update.
         */
        private const val NO_REMIND_COURESE = "no_remind_course"
    }
}
