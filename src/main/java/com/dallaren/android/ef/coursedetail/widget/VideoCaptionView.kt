/*
 * Shows a video's subtitles in one of two child text views and keeps them in step with the play
 * time passed in by the caller. initViewData runs first: it stores the data, works out the time
 * window in which captions may appear, and precomputes each word's share of its sentence text.
 * updateCaptionText is then called on each playback tick. It sets a sentence's text once, on
 * entering its time span, and in scroll mode advances a progress fraction word by word. showReel
 * sets isReelType, which decides which child view the text, progress and colour setters affect. A
 * posted runnable makes the view invisible once no in-sentence update has reposted it for
 * HIDE_DELAY_DURATION.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.dallaren.android.ef.lego.SubtitleInfo
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.invisible
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.visible
import com.dallaren.android.ui.widget.CaptionTrackTextView
import com.dallaren.android.ui.widget.StrokeTextView

class VideoCaptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var layCaption: FrameLayout
    private lateinit var reelCaptionView: CaptionTrackTextView
    private lateinit var captionView: StrokeTextView

    /**
     * Maps sentence index to a map of word index to CharProgress. initViewData fills it and the
     * scroll branch of updateCaptionText reads it.
     */
    private val subtitleMap = HashMap<Int, HashMap<Int, CharProgress>>()
    /**
     * Marks the sentence indexes whose text has already been set, so each sentence's text is set
     * only once while it plays. Entries are reset to false when playback moves before or back past
     * them.
     */
    private val sentenceMap = HashMap<Int, Boolean>()
    private var postPlaySubtitleTime: Long = 0
    /**
     * A value of -1 means not yet computed. initViewData only sets this, and postPlaySubtitleTime,
     * while they are still unset, so a second call keeps the first data's window.
     */
    private var prePlaySubtitleTime: Long = -1
    private var isReelType: Boolean = false
    private var legoVideoModuleData: LegoVideoModuleData? = null
    private val trackColor = Color.parseColor("#76380D")

    init {
        // Inflates the layout into this FrameLayout and looks up the three children that later
        // calls switch between.
        val view = inflate(context, R.layout.ef_coursedetail_layout_video_caption, this)
        layCaption = view.findViewById(R.id.layCaption)
        reelCaptionView = view.findViewById(R.id.reelCaptionView)
        captionView = view.findViewById(R.id.captionView)
    }

    fun initViewData(data: LegoVideoModuleData?) {
        if (data == null) return
        this.legoVideoModuleData = data

        data.subtitle?.forEachIndexed { index, subtitleInfo: SubtitleInfo ->
            if (prePlaySubtitleTime < 0) {
                // The caption window opens 200 ms before the first sentence. For example, a
                // start_time of 150 gives -50, which is clamped to 0.
                prePlaySubtitleTime = subtitleInfo.start_time - 200
                if (prePlaySubtitleTime < 0) {
                    prePlaySubtitleTime = 0
                }
            }

            // Only the last sentence sets the close of the window, 500 ms after its end_time. For
            // example, an end_time of 4000 gives 4500.
            if (postPlaySubtitleTime <= 0 && index == data.subtitle!!.size - 1) {
                postPlaySubtitleTime = subtitleInfo.end_time + 500
            }

            // Each word's start and end as a fraction of the whole sentence text
            val wordMap = HashMap<Int, CharProgress>()
            // A word's start offset is the sum of the earlier words' text lengths. For example,
            // word lengths 1, 2 and 4 in a 10-character text give word 2 an offset of 3, so its
            // start is 0.3 and its end is 0.7.
            subtitleInfo.words?.forEachIndexed { wordIndex, _ ->
                val charProgress = CharProgress()
                var wordIndexNum = 0
                for (i in 0 until wordIndex) {
                    wordIndexNum += subtitleInfo.words?.get(i)?.text?.length ?: 0
                }
                val textLength = subtitleInfo.text?.length ?: 0
                // When the sentence text is null or empty, both fractions stay at 0.
                if (textLength > 0) {
                    charProgress.startProgress = wordIndexNum.toFloat() / textLength
                    charProgress.endProgress =
                        (wordIndexNum + (subtitleInfo.words?.get(wordIndex)?.text?.length
                            ?: 0)).toFloat() / textLength
                }
                wordMap[wordIndex] = charProgress
            }
            subtitleMap[index] = wordMap
        }
    }

    fun updateCaptionText(currentPlayTime: Int) {
        if (legoVideoModuleData == null) return

        // Once playback passes the window, the view is gone and the pending hide task is
        // cancelled.
        if (currentPlayTime >= postPlaySubtitleTime) {
            gone()
            removeCallbacks(hideSelfTask)
            return
        }

        // Before the window opens, the text is cleared and the view hidden. Clearing sentenceMap
        // lets every sentence set its text again on replay.
        if (currentPlayTime < prePlaySubtitleTime) {
            setText("")
            setProgress(1f)
            gone()

            for (item in sentenceMap.entries) {
                item.setValue(false)
            }
            return
        }

        // Ends as the last sentence whose span contains the time, or 0 if none does. The later
        // sentences' flags are then cleared, so seeking backwards re-sets their text.
        var respondIndex = 0
        legoVideoModuleData?.subtitle?.forEachIndexed { index, subtitleInfo ->
            if (currentPlayTime >= subtitleInfo.start_time && currentPlayTime <= subtitleInfo.end_time) {
                respondIndex = index
            }
        }
        sentenceMap.iterator().forEach { entry ->
            if (entry.key > respondIndex) {
                entry.setValue(false)
            }
        }


        // Styling runs only on the change from GONE to visible. showReel must come first because
        // the colour setters route by isReelType. With a frame and scroll, the text colour is
        // transparent and the track colour is trackColor. With a frame but no scroll, both are
        // trackColor. Without a frame, the text is white.
        if (currentPlayTime >= prePlaySubtitleTime && visibility == View.GONE) {
            visible()

            showReel(legoVideoModuleData?.subtitleFrame ?: false)
            if (legoVideoModuleData?.subtitleFrame == true) {
                setTrackColor(trackColor)
                if (legoVideoModuleData?.subtitleScroll == true) {
                    setTextColor(ContextCompat.getColor(context, R.color.ef_common_ui_colorTransparent))
                } else {
                    setTrackColor(trackColor)
                    setTextColor(trackColor)
                }
            } else {
                setTextColor(Color.WHITE)
            }
        }

        legoVideoModuleData?.subtitle?.forEachIndexed { index, subtitleInfo ->
            if ((currentPlayTime >= subtitleInfo.start_time && currentPlayTime <= subtitleInfo.end_time)) {
                if (!isVisible()) visible()

                // Each update inside a sentence postpones hiding by 3000 ms, so the view hides
                // only after 3 s with no matching sentence.
                removeCallbacks(hideSelfTask)
                postDelayed(hideSelfTask, HIDE_DELAY_DURATION)

                var subtitleRendered = sentenceMap[index] ?: false
                if (!subtitleRendered) {
                    sentenceMap[index] = true
                    if (legoVideoModuleData?.subtitleScroll == true) {
                        // New scroll sentences get their text under a transparent track and end at
                        // progress 0 with the track colour restored, so tracking starts from the
                        // beginning.
                        subtitleInfo.text?.apply {
                            setTrackColor(Color.TRANSPARENT)
                            setText(this)
                            setProgress(1f)
                            setProgress(0f)
                            setTrackColor(trackColor)
                        }
                    } else {
                        subtitleInfo.text?.apply {
                            setText(this)
                            setProgress(1f)
                        }
                    }

                }

            }
            // Runs for every sentence, whether or not the time falls inside that sentence's span.
            if (legoVideoModuleData?.subtitleScroll == true) {
                subtitleInfo.words?.forEachIndexed { wordIndex, wordInfo ->
                    if (currentPlayTime <= wordInfo.end_time && currentPlayTime >= wordInfo.start_time && currentPlayTime <= wordInfo.end_time) {
                        // The fraction of the current word's time that has elapsed, scaled to the
                        // word's share of the text. For example, a word spanning 1000–1500 ms at
                        // 1250 gives 0.5. With fractions 0.3–0.7 that becomes 0.2, and adding the
                        // previous word's end of 0.3 gives 0.4.
                        val wordProgress =
                            (currentPlayTime - wordInfo.start_time).toFloat() / (wordInfo.end_time - wordInfo.start_time)

                        val rightProgress =
                            subtitleMap[index]?.get(wordIndex)?.endProgress ?: 0f
                        val leftProgress =
                            subtitleMap[index]?.get(wordIndex)?.startProgress ?: 0f

                        val subWordProgress = wordProgress * (rightProgress - leftProgress)
                        val finalProgress = if (wordIndex > 0) {
                            subWordProgress + (subtitleMap[index]?.get(wordIndex - 1)?.endProgress
                                ?: 0f)
                        } else {
                            subWordProgress
                        }
                        // Snap to full once nearly complete
                        setProgress(if (finalProgress >= 0.9f) 1f else finalProgress)
                        // Returns from updateCaptionText itself, so no later sentence is examined
                        // on this tick.
                        return
                    }
                }
                // Shortly after the previous sentence ended, before this one starts: show it fully tracked
                if (index > 0 && currentPlayTime> (legoVideoModuleData?.subtitle?.get(index - 1)?.end_time?: 0) && currentPlayTime< subtitleInfo.start_time && currentPlayTime -(legoVideoModuleData?.subtitle?.get(index - 1)?.end_time?: 0) <= 60) {
                    setProgress(1f)
                }
            }
        }
    }

    /**
     * In reel mode, the scroll background and the reel view are shown. Otherwise, the plain view
     * is shown with a shadow offset 2 dp downward, scaled by the display density.
     */
    fun showReel(show: Boolean) {
        isReelType = show
        if (show) {
            layCaption.setBackgroundResource(R.drawable.ef_coursedetail_bg_caption_juanzhou)
            captionView.gone()
            reelCaptionView.visible()
        } else {
            layCaption.setBackgroundResource(R.color.ef_common_ui_colorTransparent)
            reelCaptionView.gone()
            captionView.visible()
            val density = AppContextHolder.getContext().resources.displayMetrics.density
            captionView.setShadowLayer(
                10f,
                0f,
                2f * density,
                ContextCompat.getColor(context, R.color.ef_common_ui_colorBlackAlpha30)
            )
        }
    }

    fun setText(textSequence: CharSequence?) {
        if (isReelType) {
            reelCaptionView.text = textSequence
        } else {
            captionView.text = textSequence
        }
    }

    fun setProgress(progress: Float) {
        if (isReelType) {
            reelCaptionView.setProgress(progress)
        } else {
            captionView.setProgress(progress)
        }
    }

    /**
     * Like setTrackColor, this does nothing unless the reel view is active.
     */
    fun setGradientStyle(startColor: Int, endColor: Int, width: Int) {
        if (isReelType) {
            reelCaptionView.setGradientStyle(startColor, endColor, width)
        }
    }

    fun setTrackColor(color: Int) {
        if (isReelType) {
            reelCaptionView.setTrackColor(color)
        }
    }

    fun setTextColor(color: Int) {
        if (isReelType) {
            reelCaptionView.setTextColor(color)
        } else {
            captionView.setTextColor(color)
        }
    }

    /**
     * Uses invisible rather than gone, so updateCaptionText's GONE check does not re-apply the
     * styling. The in-sentence branch makes the view visible again.
     */
    private val hideSelfTask = Runnable {
        if (isVisible()) {
            invisible()
        }
    }

    companion object {
        const val HIDE_DELAY_DURATION = 3000L
    }

    /**
     * Fractions of the sentence text length, from 0 to 1, where a word begins and ends. Both
     * default to 0.
     */
    class CharProgress {
        var startProgress: Float = 0f
        var endProgress: Float = 0f
    }

}
