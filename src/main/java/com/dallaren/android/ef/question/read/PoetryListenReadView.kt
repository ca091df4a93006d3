/*
 * Runs a two-phase poem exercise: the learner first listens while the poem is highlighted line by
 * line, then records each line and gets scored. Subtitle entries come from the question's audio
 * tracks and set both the text layout and the character ranges used for coloring. When a track
 * ends in READING_STATE, the view moves from track 0 to track 1 after a prompt sound; after track
 * 1 it switches to RECORDING_STATE through goToRecord, which slides the poem and wires the record
 * buttons. Scores, eval words and file paths are stored per entry index, and a fill wave grows as
 * each entry finishes. After the last entry the scores are averaged and RECORD_DONE_STATE allows
 * the recordings to be replayed in entry order; currentState, currentAudioIndex and
 * currentEntryIndex select the branch in the player callback, pause/resume and quit.
 */
package com.dallaren.android.ef.question.read

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.question.record.AnimIconRecordView
import com.dallaren.android.ef.question.record.dubRecordAutoStopScore
import com.dallaren.android.ef.question.record.RecordWaveView
import com.dallaren.android.ef.recorder.impl.record.EvaluationEntity
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSequenceFactory
import com.dallaren.android.ef.ui.format.dpToPx
import com.dallaren.android.ef.ui.image.RoundedCornersTransformation
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.threadpool.PrekThreadUtils.runOnMainThread
import com.dallaren.android.threadpool.PrekThreadUtils.scheduleOnMain
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.invisible
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.visible
import com.dallaren.android.ui.widget.RoundImageView

import io.reactivex.Observable

import org.json.JSONObject

/**
 * The view is only built from an activity, so the lint check for the standard view constructors is
 * suppressed. In the shown code currentState only moves forward: READING_STATE, then
 * RECORDING_STATE in goToRecord, then RECORD_DONE_STATE in showRecordDoneView.
 */
@SuppressLint("ViewConstructor")
class PoetryListenReadView(activity: FragmentActivity) : AnimIconRecordView(activity) {

    // dub audio index
    private var currentAudioIndex = 0

    // subtitle related
    internal var subTitleList = mutableListOf<SubtitleEntry>()
    /**
     * -1 means no entry is active. On playback end it is set to subTitleList.size so that
     * changeReadPoetryColor takes its reset branch. The per-entry caches and the submit calls use
     * it as their key.
     */
    internal var currentEntryIndex = -1
    /**
     * False from the start of playFollowRead until the prepare sound completes. While it is false,
     * pause pauses that sound and resume replays it from the start, in place of the poem track.
     */
    private var audioPoolManagerCompleted = true

    companion object {
        const val TAG = "PoetryListenReadView"

        /**
         * Milliseconds onShow waits before fading in the poem content.
         */
        const val CONTENT_SHOW_DELAY = 2800L
        const val CONTENT_SHOW_ANIMATION_DURATION = 900L
        /**
         * In dp; setMarginAndOffset moves the image container down by this amount.
         */
        const val PICTURE_LOTTIE_OFFSET = 6
        /**
         * The three values of currentState; quit reports differently for each one.
         */
        const val READING_STATE = 1

        /**
         * Restores read entries to plain text once the highlight moves on or reading ends.
         */
        private var normalColor = Color.parseColor("#712D08")
        var highLightColor = Color.parseColor("#FF9000")
        /**
         * Used for the current entry while not reading, and for characters whose evaluation entity
         * is not marked as spoken.
         */
        val dubReadingColor = Color.parseColor("#FF361604")
        const val RECORDING_STATE = 2
        const val RECORD_DONE_STATE = 3
    }

    /**
     * Matches one full-width period, comma, exclamation or question mark, or an ASCII comma. It
     * splits lines in checkComplexPoetry and tests the last character of a line.
     */
    private val marksToRegex = "。|，|！|？|,".toRegex()

    /**
     * Set inside checkComplexPoetry and read by setMarginAndOffset. It holds the result for the
     * last entry that loop examined.
     */
    private var marksInTail = false

    // Indicates whether the initial scroll lottie animation has finished
    private var hasEndScrollAni = false
    /**
     * Set when the view is paused in READING_STATE. If it is set before the content fade ends,
     * that fade does not start the track, and resumeInteraction starts it instead because
     * hasEndScrollAni is still false.
     */
    private var pauseScrollAni = false

    // Whether the tap guide has been shown
    var hasShowTapGuide = false

    /**
     * Declared above the init block because Kotlin runs initializers in textual order; placed
     * below, it would not be set yet when the init block hands it to the player.
     */
    private val listener = AudioProgressListener(this)

    init {
        audioPlayer.setProgressListener(listener)
        findViewById<FrameLayout>(R.id.imageContainer).setThrottledClickListener {
        }
    }

    /**
     * Not reset anywhere shown, so a view can pass through each state only once.
     */
    var currentState = READING_STATE
    override var playRecordStateAudio = true
    override var initRecordWhenShow = false
    override var stopAudioWhenRecord = false
    override val needShowAnim = false

    /**
     * All four maps are keyed by subtitle entry index. recordScores returns -1 for an entry that
     * has no score yet, which the standby click uses to block a second recording.
     */
    private val recordFileCache = SparseArray<String>()
    private val recordEvalCache = SparseArray<List<EvaluationEntity>>()
    private val recordFinishCounts = SparseIntArray()
    val recordScores = SparseIntArray()

    /**
     * Index of the recording being replayed. It is set to 0 on each replay tap and advanced as
     * each file ends.
     */
    private var currentPlayIndex = -1
    /**
     * The three indexes are positions in subTitleList, and -1 means that part is absent.
     * createSubTitleList assigns them but never clears them, so a value from an earlier build
     * stays in place.
     */
    private var poetryTitleIndex = -1
    private var poetryAuthorIndex = -1
    private var poetryContentStartIndex = -1

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_poetry_listen_read
    }

    /**
     * Runs the base render, shows the static poem image in place of the dragon animation, and
     * builds the layout from audio 0, since currentAudioIndex starts at 0.
     */
    override fun render(
        commonPageModel: CommonPageModel,
        interactionModel: LegoInteractionModel,
        interactionContainer: InteractionContainer,
        fadeOutDuration: Long,
        interactionSeqNo: Int,
        totalInteractionCount: Int,
        classV1ModuleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(
            commonPageModel,
            interactionModel,
            interactionContainer,
            fadeOutDuration,
            interactionSeqNo,
            totalInteractionCount,
            classV1ModuleInfo
        )
        findViewById<RoundImageView>(R.id.ivPoetry).visible()
        findViewById<PrekLottieAnimationView>(R.id.lavDragonAni).gone()
        // show picture
        interactionModel.data?.question?.image?.let { commonImage ->
            commonImage.url?.let { url ->
                findViewById<RoundImageView>(R.id.ivPoetry).loadImage(
                    url,
                    transformation = RoundedCornersTransformation(
                        dpToPx(16), 0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
            }
        }
        // Layout and coloring both depend on the entry ranges built here, so the list must exist
        // before setStyleOfPoetryContentView reads it.
        createSubTitleList(currentAudioIndex)
        setStyleOfPoetryContentView()
    }

    /**
     * Rebuilds subTitleList from the subtitles of audio `index`. Entry 0 is the title; entry 1 is
     * either the author, wrapped in double braces, or the first poem line; the rest are poem
     * lines. Each entry gets a character range inside the text view it is shown in, and a poem
     * line's range also counts the newline added whenever rawIndex changes.
     */
    private fun createSubTitleList(index: Int) {
        subTitleList.clear()
        // takeIf yields null when the track does not exist, so a missing track is handled the same
        // way as one with no subtitles.
        val animationContentList = interactionModel.data?.question?.audios?.takeIf { it.size > index }
            ?.get(index)?.subtitles

        LogDelegator.d(TAG, "animationContentList ${animationContentList?.size} index: $index")
        // A missing follow-read track skips straight to recording; a missing listen track (index
        // 0) closes the exercise. goToRecord itself rebuilds from index 0, so an empty track 0 at
        // that point closes too.
        if (animationContentList.isNullOrEmpty()) {
            LogDelegator.e(TAG, "record size error index $index")
            if (index == 1) {
                goToRecord()
            } else {
                close()
            }
        } else {
            // preIndex holds the rawIndex of the previous line, to detect a new sentence.
            // startIndex is the running offset into the joined poem text.
            var preIndex = 2
            var startIndex = 0

            // The lambda's `index` shadows the audio index parameter; below it means the position
            // in the subtitle list.
            animationContentList.forEachIndexed { index, animationContent ->
                if (index == 0) { // poetry title must be this index
                    poetryTitleIndex = 0
                    subTitleList.add(
                        SubtitleEntry(
                            animationContent,
                            0,
                            animationContent.text.length,
                            animationContent.text
                        )
                    )
                } else if (index == 1) { // may exist author info or poetry content info
                    // Example: "{{abc}}" (length 7) becomes "abc" with range 0..3 in the author
                    // view, and poem lines then start at list position 2.
                    if (animationContent.text.startsWith("{{") && animationContent.text.endsWith("}}")
                    ) {
                        poetryAuthorIndex = 1
                        poetryContentStartIndex = 2
                        subTitleList.add(
                            SubtitleEntry(
                                animationContent,
                                0,
                                animationContent.text.substring(
                                    2,
                                    animationContent.text.length - 2
                                ).length,
                                animationContent.text.substring(
                                    2,
                                    animationContent.text.length - 2
                                )
                            )
                        )
                    } else {
                        // First poem line with no author line. Its range starts at 0, and the
                        // rawIndex it sets is the base for later newline checks.
                        poetryContentStartIndex = 1
                        val position = startIndex + animationContent.text.length
                        preIndex = animationContent.rawIndex
                        subTitleList.add(
                            SubtitleEntry(
                                animationContent,
                                startIndex,
                                position,
                                animationContent.text
                            )
                        )
                        startIndex = position
                    }
                } else { // poet content must be from the third index
                    // A larger rawIndex means setStyleOfPoetryContentView inserts "\n" before this
                    // line, so one extra character is skipped. Example: lines of length 6 with
                    // rawIndex 3, 3, 4 get ranges 0..6, 6..12 and 13..19.
                    if (animationContent.rawIndex > preIndex) {
                        startIndex += 1
                    }
                    val position = startIndex + animationContent.text.length
                    preIndex = animationContent.rawIndex
                    subTitleList.add(
                        SubtitleEntry(
                            animationContent,
                            startIndex,
                            position,
                            animationContent.text
                        )
                    )
                    startIndex = position
                }
            }
        }
    }

    /**
     * Fills the title, author and poem views from subTitleList, then picks text sizes, spacing and
     * margins from the poem's shape. checkComplexPoetry runs before setMarginAndOffset on purpose,
     * because it sets the marksInTail flag that setMarginAndOffset reads.
     */
    private fun setStyleOfPoetryContentView() {
        if (subTitleList.isEmpty()) {
            return
        }
        findViewById<TextView>(R.id.tvPoetryTitle).text = subTitleList[0].text
        // Checked with > 0 because position 0 is always the title; -1 means no author line, and
        // the author view is hidden.
        if (poetryAuthorIndex > 0) {
            findViewById<TextView>(R.id.tvPoetryAuthor).text =
                subTitleList[poetryAuthorIndex].text
        } else {
            findViewById<TextView>(R.id.tvPoetryAuthor).gone()
        }
        val sb = StringBuilder()
        var sentenceCount = 0
        // Lines with the same rawIndex are joined with no separator; a change of rawIndex starts a
        // new line, which matches the offsets built in createSubTitleList.
        if (poetryContentStartIndex >= 0 && subTitleList.size > poetryContentStartIndex) {
            var preSentenceIndex = subTitleList[poetryContentStartIndex].rawIndex
            subTitleList.forEachIndexed { index, subtitleEntry ->
                if (index >= poetryContentStartIndex) {
                    if (preSentenceIndex != subtitleEntry.rawIndex) {
                        sb.append("\n")
                        preSentenceIndex = subtitleEntry.rawIndex
                    }
                    sb.append(subtitleEntry.text)
                    // Counts subtitle entries, not text lines, so two entries sharing one rawIndex
                    // count as 2.
                    sentenceCount++
                }
            }
            findViewById<TextView>(R.id.tvPoetryContent).text = sb.toString()
            LogDelegator.d(
                TAG,
                "tvPoetryContent text : ${findViewById<TextView>(R.id.tvPoetryContent).text}"
            )
        }
        LogDelegator.d(TAG, "sentenceCount: $sentenceCount")
        // Complex poems get 8dp of extra line spacing. Otherwise 0 to 4 entries get an 80dp start
        // margin, exactly 5 get 40dp, and 6 or more also get tighter letter spacing.
        if (checkComplexPoetry()) {
            LogDelegator.d(TAG, "complex")
            setTextSize(28f, 14f, 22f)
            setLetterAndLineSpace(0.2F, dpToPx(8).toFloat(), 1.2F)
            setMarginAndOffset(dpToPx(40), dpToPx(22), dpToPx(14))
        } else if (sentenceCount in 0..4) {
            setTextSize(28f, 14f, 22f)
            setLetterAndLineSpace(0.2F, dpToPx(4).toFloat(), 1.2F)
            setMarginAndOffset(dpToPx(80), dpToPx(22), dpToPx(14))
        } else if (sentenceCount == 5) {
            setTextSize(28f, 14f, 22f)
            setLetterAndLineSpace(0.2F, dpToPx(4).toFloat(), 1.2F)
            setMarginAndOffset(dpToPx(40), dpToPx(22), dpToPx(14))
        } else {
            setTextSize(28f, 14f, 22f)
            setLetterAndLineSpace(0.1F, dpToPx(4).toFloat(), 1.2F)
            setMarginAndOffset(dpToPx(40), dpToPx(22), dpToPx(14))
        }
    }

    /**
     * Sets the title's top margin, moves the title and author left when lines end in a mark, and
     * gives the poem block and the fill wave the same start margin so they line up. Assigning
     * layoutParams again is what makes the new margins take effect.
     */
    private fun setMarginAndOffset(startMargin: Int, marginTop: Int, titleOffSet: Int) {
        val ivTitleLL = findViewById<TextView>(R.id.tvPoetryTitle).layoutParams as ViewGroup.MarginLayoutParams
        val ivAuthorLL =
            findViewById<TextView>(R.id.tvPoetryAuthor).layoutParams as ViewGroup.MarginLayoutParams
        ivTitleLL.topMargin = marginTop
        // Example: for a complex poem titleOffSet is 14dp, so the title and author move 14dp to
        // the left.
        if (marksInTail) {
            findViewById<TextView>(R.id.tvPoetryTitle).translationX = -titleOffSet.toFloat()
            findViewById<TextView>(R.id.tvPoetryAuthor).translationX = -titleOffSet.toFloat()
        }

        findViewById<FrameLayout>(R.id.imageContainer).translationY = dpToPx(PICTURE_LOTTIE_OFFSET).toFloat()

        findViewById<TextView>(R.id.tvPoetryTitle).layoutParams =
            ivTitleLL
        findViewById<TextView>(R.id.tvPoetryAuthor).layoutParams =
            ivAuthorLL
        val llPoetryContainLl =
            findViewById<LinearLayout>(R.id.llPoetryContain).layoutParams as? ViewGroup.MarginLayoutParams
        llPoetryContainLl?.marginStart = startMargin
        findViewById<LinearLayout>(R.id.llPoetryContain).layoutParams = llPoetryContainLl
        // The fill wave shares the poem block's start margin; goToRecord later shifts it by the
        // same amount the block slides, so the two stay side by side.
        val fillWaveLayoutParams =
            findViewById<FillWaveView>(R.id.fillWaveView).layoutParams as? ViewGroup.MarginLayoutParams
        fillWaveLayoutParams?.marginStart = startMargin
        findViewById<FillWaveView>(R.id.fillWaveView).layoutParams =
            fillWaveLayoutParams
    }

    /**
     * Sizes are in dp units (COMPLEX_UNIT_DIP), not sp, so they do not follow the system font
     * scale.
     */
    private fun setTextSize(
        titleSize: Float,
        authorSize: Float,
        contentSize: Float,
    ) {
        findViewById<TextView>(R.id.tvPoetryTitle).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            titleSize
        )
        findViewById<TextView>(R.id.tvPoetryAuthor).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            authorSize
        )
        findViewById<TextView>(R.id.tvPoetryContent).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            contentSize
        )
    }

    /**
     * Only the title and poem views get spacing; the author view keeps its layout values.
     * letterSpacing is in ems, so 0.2 is a fifth of the text size.
     */
    private fun setLetterAndLineSpace(letterSpace: Float, lineSpace: Float, lineMul: Float) {
        findViewById<TextView>(R.id.tvPoetryTitle).letterSpacing = letterSpace
        findViewById<TextView>(R.id.tvPoetryTitle).setLineSpacing(
            lineSpace,
            lineMul
        )
        findViewById<TextView>(R.id.tvPoetryContent).letterSpacing = letterSpace
        findViewById<TextView>(R.id.tvPoetryContent).setLineSpacing(
            lineSpace,
            lineMul
        )
    }

    /**
     * Keeps the container closed while the scroll animation and sound play. After
     * CONTENT_SHOW_DELAY it fades the poem in linearly over CONTENT_SHOW_ANIMATION_DURATION. At
     * the end of the fade it opens the container and starts the current listen track, unless a
     * pause came first.
     */
    override fun onShow() {
        super.onShow()
        interactionContainer.openContainer(false)
        findViewById<PrekLottieAnimationView>(R.id.scrollPlay).playAnimation()
        SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_scroll_open)
        scheduleOnMain(CONTENT_SHOW_DELAY) {
            val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
            animator.interpolator = LinearInterpolator()
            animator.duration = CONTENT_SHOW_ANIMATION_DURATION
            animator.addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                findViewById<ConstraintLayout>(R.id.clPoetryContentContainer).apply {
                    alpha = progress
                }
            }
            animator.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    LogDelegator.d(TAG, "animator onAnimationEnd")
                    // The container is opened only when the fade ends, not at show time, because
                    // openContainer(false) was called first.
                    interactionContainer.openContainer(true)
                    interactionContainer.showQuickView()
                    if (!pauseScrollAni) {
                        interactionModel.data?.question?.audios
                            ?.takeIf { it.size > currentAudioIndex }
                            ?.get(currentAudioIndex)?.let {
                                it.vid?.let { url -> audioPlayer.play(url, url) }
                            }
                        // Set only when this path starts the track; resumeInteraction checks it so
                        // the track is started exactly once across both paths.
                        hasEndScrollAni = true
                    }
                }
            })
            animator.start()
        }
    }

    /**
     * 判断是否为复杂古诗
     */
    private fun checkComplexPoetry(): Boolean {
        // Decides whether the poem uses the complex layout. From list position 2 onward, a line is
        // complex if it splits into more than two parts with different lengths for the first two,
        // if it splits into more than two parts and its length differs from the previous line, or
        // if it splits into more than three parts. Example: "AAAAA,BBBBBBB," splits into 5, 7 and
        // an empty part, so the poem is complex. Each line checked must have non-empty text,
        // because last() is called on it.
        if (subTitleList.isEmpty()) {
            return false
        }
        if (poetryContentStartIndex <= 0 || subTitleList.size <= poetryContentStartIndex) {
            return false
        }
        // The scan starts at position 2 whether or not there is an author line, and the length
        // comparison with the previous line only applies from position 3.
        for (i in 2 until subTitleList.size) { //从第三条开始遍历
            marksInTail = marksToRegex.matches(subTitleList[i].text.last().toString())
            val subTitList = subTitleList[i].text.split(marksToRegex)
            // && binds tighter than ||, so this is three separate tests joined by or.
            if (subTitList.size > 2 && subTitList[0].length != subTitList[1].length || subTitList.size > 2 && i > 2 && subTitleList[i].text.length != subTitleList[i - 1].text.length || subTitList.size > 3) {
                return true
            }
        }
        return false
    }

    /**
     * Switches the listen phase to the follow-read track. It plays the prepare sound, swaps the
     * poem image for the dragon animation, moves currentAudioIndex to 1 and rebuilds the
     * subtitles, and starts track 1 only when the prepare sound completes. If track 1 has no
     * subtitles, createSubTitleList goes to recording at once.
     */
    private fun playFollowRead() {
        SoundPlayer.instance.playRawResource(
            R.raw.ef_question_audio_guagua_prepare_read
        )
        // Cleared before the sound plays so that a pause during the prompt pauses the SoundPlayer;
        // the completion listener sets it back.
        audioPoolManagerCompleted = false
        findViewById<PrekLottieAnimationView>(R.id.lavDragonAni).playAnimation()
        currentAudioIndex += 1
        createSubTitleList(currentAudioIndex)
        findViewById<RoundImageView>(R.id.ivPoetry).gone()
        findViewById<PrekLottieAnimationView>(R.id.lavDragonAni).visible()
        // The listener is attached to whatever player SoundPlayer holds after playRawResource; if
        // that player is null, track 1 is not started from here.
        SoundPlayer.instance.player?.setOnCompletionListener {
            audioPoolManagerCompleted = true
            interactionModel.data?.question?.audios
                ?.takeIf { it.size > currentAudioIndex }
                ?.get(currentAudioIndex)?.let {
                    it.vid?.let { url -> audioPlayer.play(url, url) }
                }
        }
    }

    /**
     * Highlights the active entry and returns the one before it to normalColor. In READING_STATE
     * it uses highLightColor; in other states it uses dubReadingColor and leaves earlier entries
     * as they are. Because the title, author and poem are separate views, the first entry of each
     * view must reset the previous entry in a different view.
     */
    fun changeReadPoetryColor() {
        if (currentEntryIndex < 0) {
            return
        }
        // Entry index subTitleList.size marks the end of playback; in reading this clears every
        // highlight from the poem view.
        if (currentEntryIndex >= subTitleList.size) {
            if (currentState == READING_STATE) {
                changeReadColorOfPart(
                    findViewById(R.id.tvPoetryContent),
                    0,
                    findViewById<TextView>(R.id.tvPoetryContent).text.length,
                    normalColor
                )
            }
            return
        }
        val color =
            if (currentState == READING_STATE) highLightColor else dubReadingColor
        // The branches compare against the stored positions and the first match wins. An absent
        // author (-1) never matches, since negative indexes have already returned.
        when (currentEntryIndex) {
            poetryTitleIndex -> {
                changeReadColorOfPart(
                    findViewById(R.id.tvPoetryTitle),
                    subTitleList[currentEntryIndex].startIndex,
                    subTitleList[currentEntryIndex].endIndex,
                    color
                )
            }

            poetryAuthorIndex -> {
                if (currentState == READING_STATE) {
                    changeReadColorOfPart(
                        findViewById(R.id.tvPoetryTitle),
                        subTitleList[currentEntryIndex - 1].startIndex,
                        subTitleList[currentEntryIndex - 1].endIndex,
                        normalColor
                    )
                }
                changeReadColorOfPart(
                    findViewById(R.id.tvPoetryAuthor),
                    subTitleList[currentEntryIndex].startIndex,
                    subTitleList[currentEntryIndex].endIndex,
                    color
                )
            }

            // Before the first poem line is the author if its view is shown, otherwise the title;
            // that previous entry is cleared in the view that shows it.
            poetryContentStartIndex -> {
                if (currentState == READING_STATE) {
                    if (findViewById<TextView>(R.id.tvPoetryAuthor).isVisible()) {
                        changeReadColorOfPart(
                            findViewById(R.id.tvPoetryAuthor),
                            subTitleList[currentEntryIndex - 1].startIndex,
                            subTitleList[currentEntryIndex - 1].endIndex,
                            normalColor
                        )
                    } else {
                        changeReadColorOfPart(
                            findViewById(R.id.tvPoetryTitle),
                            subTitleList[currentEntryIndex - 1].startIndex,
                            subTitleList[currentEntryIndex - 1].endIndex,
                            normalColor
                        )
                    }
                }
                changeReadColorOfPart(
                    findViewById(R.id.tvPoetryContent),
                    subTitleList[currentEntryIndex].startIndex,
                    subTitleList[currentEntryIndex].endIndex,
                    color
                )
            }

            else -> {
                // Any later poem line shares the poem view with the line before it, so both ranges
                // are in the same text.
                if (currentState == READING_STATE) {
                    changeReadColorOfPart(
                        findViewById(R.id.tvPoetryContent),
                        subTitleList[currentEntryIndex - 1].startIndex,
                        subTitleList[currentEntryIndex - 1].endIndex,
                        normalColor
                    )
                }
                changeReadColorOfPart(
                    findViewById(R.id.tvPoetryContent),
                    subTitleList[currentEntryIndex].startIndex,
                    subTitleList[currentEntryIndex].endIndex,
                    color
                )
            }
        }
    }

    /**
     * Picks the text view that holds the current entry and recolors it from that entry's cached
     * evaluation words. Out-of-range indexes, including -1 before recording starts, do nothing.
     */
    private fun changeDubPoetryColor() {
        if (currentEntryIndex < 0 || currentEntryIndex >= subTitleList.size) {
            return
        }
        LogDelegator.d(TAG, "changeDubPoetryColor $currentEntryIndex")
        when (currentEntryIndex) {
            poetryTitleIndex -> {
                changeDubColorOfPart(
                    findViewById(R.id.tvPoetryTitle),
                    currentEntryIndex
                )
            }

            poetryAuthorIndex -> {
                changeDubColorOfPart(
                    findViewById(R.id.tvPoetryAuthor),
                    currentEntryIndex
                )
            }

            else -> {
                changeDubColorOfPart(
                    findViewById(R.id.tvPoetryContent),
                    currentEntryIndex
                )
            }
        }
    }

    /**
     * Colors one character per evaluation entity, starting at the entry's startIndex: spoken
     * entities get highLightColor and the rest get dubReadingColor. Example: startIndex 13 with
     * entities spoken, not spoken, spoken colors characters 13, 14 and 15 in that order. This
     * assumes one entity per character. The existing SpannableString is reused so spans from
     * earlier entries stay.
     */
    private fun changeDubColorOfPart(textView: TextView, currentIndex: Int) {
        runOnMainThread {
            val spannableString = if (textView.text is SpannableString)
                textView.text as SpannableString
            else
                SpannableString(textView.text)
            val startIndex = subTitleList[currentIndex].startIndex

            var currentPosition = startIndex
            "changeDubColorOfPart ".let {
                // With no cached words for this entry nothing is colored, and the text is set back
                // unchanged. The `it` inside this loop is the entity; the log below uses the outer
                // `it`, the prefix string.
                recordEvalCache[currentIndex]?.forEach {
                    if (it.isSpeak) {
                        spannableString.setSpan(
                            ForegroundColorSpan(highLightColor),
                            currentPosition,
                            currentPosition + 1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    } else {
                        spannableString.setSpan(
                            ForegroundColorSpan(dubReadingColor),
                            currentPosition,
                            currentPosition + 1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    currentPosition++
                }
                LogDelegator.d(TAG, "$it$spannableString")
            }
            textView.text = spannableString
        }
    }


    /**
     * Hands the range and color to ReadColorSpanAction, which runs on the main thread, so the
     * coloring can be requested from the player's progress callbacks.
     */
    private fun changeReadColorOfPart(
        textView: TextView,
        startIndex: Int,
        endIndex: Int,
        readColor: Int,
    ) {
        runOnMainThread(
            ReadColorSpanAction(
                textView,
                readColor,
                startIndex,
                endIndex
            )
        )
    }

    /**
     * Reports leaving during the listen phase with the title text and the 1-based track number: 1
     * for listen, 2 for follow-read.
     */
    private fun trackPoint() {
        ExerciseTracker.instance.reportReturnPlayRank(
            0,
            0,
            0,
            0L,
            0,
            null,
            interactionContainer.questionId(),
            subTitleList[0].text,
            currentAudioIndex + 1
        )
    }

    private fun trackDubQuick() {
        // When currentEntryIndex is -1, coerceAtLeast(0) reads entry 0's text while the key is
        // "0". Keys are otherwise 1-based, so entry 3 is reported as "4".
        if (subTitleList.size > currentEntryIndex) {
            val jsonObject = JSONObject().put(
                (currentEntryIndex + 1).toString(),
                subTitleList[currentEntryIndex.coerceAtLeast(0)].text
            )
            ExerciseTracker.instance.reportReturnRepeatRank(
                interactionContainer.questionId(),
                subTitleList[0].text,
                jsonObject.toString()
            )
        }
    }

    /**
     * Reports leaving from the done screen. evalScore and its stat level are each passed twice,
     * together with whether the tap guide was shown and how many replay taps were made.
     */
    private fun trackRecordDoneQuick() {
        ExerciseTracker.instance.reportLeaveWorkPage(
            subTitleList[0].text,
            evalScore,
            obtainStat(),
            evalScore,
            obtainStat(),
            if (hasShowTapGuide) 1 else 0,
            playRecordAudioTime,
            interactionContainer.questionId()
        )
    }

    /**
     * In reading, pausing stops the dragon animation on the follow-read track and the prepare
     * sound if it has not completed. In the record states it only cancels a pending tap guide.
     */
    override fun pauseInteraction() {
        super.pauseInteraction()
        when (currentState) {
            READING_STATE -> {
                // Once set, the flag is never cleared in the shown code, so a later fade end will
                // not start the track either.
                if (!pauseScrollAni) {
                    pauseScrollAni = true
                }
                if (currentAudioIndex == 1) {
                    findViewById<PrekLottieAnimationView>(R.id.lavDragonAni).pauseAnimation()
                }
                if (!audioPoolManagerCompleted) {
                    SoundPlayer.instance.pause()
                }
            }

            else -> {
                DelayScheduler.removeOnMain(tapGuideRunnable)
            }
        }
    }

    override fun resumeInteraction() {
        // Read before the base resume runs, so the check below sees the value set by
        // nextStepAfterMotivate while paused, not any value the base call leaves.
        val replayAudio = needReplayAudio
        super.resumeInteraction()
        when (currentState) {
            READING_STATE -> {
                // Covers a pause that happened before the content fade ended: the track that
                // onAnimationEnd skipped is started here.
                if (!hasEndScrollAni) {
                    interactionModel.data?.question?.audios
                        ?.takeIf { it.size > currentAudioIndex }
                        ?.get(currentAudioIndex)?.let {
                            it.vid?.let { url -> audioPlayer.play(url, url) }
                        }
                    hasEndScrollAni = true
                }
                if (currentAudioIndex == 1) {
                    findViewById<PrekLottieAnimationView>(R.id.lavDragonAni).resumeAnimation()
                }
                if (!audioPoolManagerCompleted) {
                    // Replays the prepare sound from the start rather than resuming it, and
                    // attaches the completion listener again to the new playback.
                    SoundPlayer.instance.playRawResource(
                        R.raw.ef_question_audio_guagua_prepare_read
                    )
                    SoundPlayer.instance.player?.setOnCompletionListener {
                        audioPoolManagerCompleted = true
                        interactionModel.data?.question?.audios
                            ?.takeIf { it.size > currentAudioIndex }
                            ?.get(currentAudioIndex)?.let {
                                it.vid?.let { url -> audioPlayer.play(url, url) }
                            }
                    }
                }
            }

            else -> {
                if (!replayAudio) {
                    // With no pending replay, an idle record state or no entry started yet goes to
                    // updateRecordState(1). State 8, which nextStepAfterMotivate sets after the
                    // last entry, schedules the tap guide after 3000 ms.
                    if (currentRecordState() == 0 || currentEntryIndex == -1) {
                        updateRecordState(1)
                    } else if (currentRecordState() == 8) {
                        DelayScheduler.postDelayedOnMain(3000L, tapGuideRunnable)
                    }
                }
            }
        }
    }

    /**
     * Shows and plays the guide animation over the replay button, and records that it was shown
     * for trackRecordDoneQuick. It is cancelled on pause, on a replay tap and on close.
     */
    internal val tapGuideRunnable = Runnable {
        findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).apply {
            visible()
            playAnimation()
        }
        hasShowTapGuide = true
    }

    /**
     * Each state sends its own report; the base quit runs first.
     */
    override fun quit() {
        super.quit()
        when (currentState) {
            READING_STATE -> {
                trackPoint()
            }

            RECORDING_STATE -> {
                trackDubQuick()
            }

            RECORD_DONE_STATE -> {
                trackRecordDoneQuick()
            }
        }
    }

    /**
     * Timestamps in wall-clock ms: gotoRecordTime is set on entering recording and
     * beginDubRecordTime when the guide sound ends. recordTime adds up the time of kept takes, and
     * currentRecordTime is the start of the current take.
     */
    private var gotoRecordTime = 0L
    private var beginDubRecordTime = 0L
    private var recordTime = 0L
    private var currentRecordTime = 0L

    /**
     * Switches to recording: it rebuilds the entries from the listen track, slides the poem block
     * and the fill wave to the right, fades out the picture, and wires the record controls. The
     * early return keeps a second call from running this twice.
     */
    private fun goToRecord() {
        LogDelegator.d(TAG, "goToRecord")
        if (currentState == RECORDING_STATE) {
            return
        }
        gotoRecordTime = System.currentTimeMillis()
        currentState = RECORDING_STATE
        // Recording uses the listen track's timings, because playQuestionAudio seeks within that
        // track by entry start and end times.
        createSubTitleList(0)
        val loc = IntArray(2)
        findViewById<LinearLayout>(R.id.llPoetryContain).getLocationInWindow(loc)
        // Moves the block so its right gap becomes the old left gap. Example, with this view
        // starting at window x 0: width 1000, block x 100 and block width 500 give 1000 - 600 -
        // 100 = 300, so the block ends at 900 and leaves 100 on the right.
        val translateX =
            width - (loc[0] + findViewById<LinearLayout>(R.id.llPoetryContain).width) - loc[0]
        val fillWaveLayoutParams =
            findViewById<FillWaveView>(R.id.fillWaveView).layoutParams as ViewGroup.MarginLayoutParams
        // Moves the fill wave by the same amount as the container, so it stays beside the shifted
        // poem.
        fillWaveLayoutParams.marginStart =
            fillWaveLayoutParams.marginStart + translateX
        findViewById<FillWaveView>(R.id.fillWaveView).layoutParams =
            fillWaveLayoutParams
        LogDelegator.d(TAG, "pos ${loc[0]}, width $width translateX $translateX")
        ValueAnimator.ofFloat(0F, translateX.toFloat()).setDuration(400L).apply {
            interpolator = AnimInterpolators.SLIDE
            addUpdateListener {
                val translateXF = it.animatedValue as Float
                findViewById<LinearLayout>(R.id.llPoetryContain).translationX = translateXF
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    findViewById<View>(R.id.flRecordContain).visible()
                    // The standby button pops in from scale 0 through 1.1 and 0.97 to 1, in three
                    // 200 ms steps.
                    AnimatorSequenceFactory.createSequence(
                        floatArrayOf(0F, 1.1F, 0.97F, 1F),
                        longArrayOf(200, 200, 200),
                        ValueAnimator.AnimatorUpdateListener { animation ->
                            val scaleX = animation.animatedValue as? Float
                            scaleX?.let {
                                findViewById<PrekLottieAnimationView>(R.id.lavStandby).scaleX = it
                                findViewById<PrekLottieAnimationView>(R.id.lavStandby).scaleY = it
                            }
                        }
                    ).start()
                    // The simulated tap runs the lavAudioPlay listener from initRecordView. That
                    // listener is already set because initRecordView runs synchronously below,
                    // long before this 400 ms slide ends.
                    findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).performClick()
                }
            })
        }.start()

        // 控件动画
        findViewById<FrameLayout>(R.id.imageContainer).animate()
            .alpha(0F)
            .scaleX(0.9F)
            .scaleY(0.9F)
            .setInterpolator(
                AnimInterpolators.SCALE
            )
            .setDuration(250)
            .withLayer()
            .start()
        initRecordView()
    }

    /**
     * Wires the record phase controls. lavAudioPlay replays the current line, ivNext closes,
     * ivPlayRecord starts or stops replay of the recordings, and lavStandby starts recording a
     * line. The done-screen image is loaded here in advance.
     */
    private fun initRecordView() {
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).visible()
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).setThrottledClickListener {
            LogDelegator.d(TAG, "lavAudioPlay click")
            // A take still in progress (state 2) is stopped before the line is replayed.
            if (currentRecordState() == 2) {
                questionRecordController.stopRecord(true)
            }
            // The automatic first tap from goToRecord happens with currentEntryIndex -1, so it is
            // not counted as a replay.
            if (currentEntryIndex >= 0) {
                readClickNum++
            }
            findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).playAnimation()
            updateRecordState(1)
        }

        interactionModel.data?.question?.image?.let {
            it.url?.let { url ->
                findViewById<RoundImageView>(R.id.ivRecordDonePoetry).loadImage(
                    url,
                    transformation = RoundedCornersTransformation(
                        dpToPx(16), 0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
            }
        }

        findViewById<ImageView>(R.id.ivNext).setThrottledClickListener {
            close()
            if (currentState == RECORD_DONE_STATE) {
                trackRecordDoneQuick()
            }
        }
        // Acts as a toggle on isPlayRecordAudio. Stopping only halts the player and restores the
        // icon. Starting hides the guide, counts the tap, silences the SoundPlayer, and restarts
        // replay from entry 0 with the fill wave emptied.
        findViewById<ImageView>(R.id.ivPlayRecord).setThrottledClickListener {
            if (isPlayRecordAudio) {
                isPlayRecordAudio = false
                audioPlayer.stop()
                findViewById<ImageView>(R.id.ivPlayRecord).setImageResource(
                    R.drawable.ef_question_poetry_play_record_selector
                )
            } else {
                isPlayRecordAudio = true
                findViewById<ImageView>(R.id.ivPlayRecord).setImageResource(
                    R.drawable.ef_question_ic_poetry_stop_play_record
                )
                if (findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).isVisible()) {
                    findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).cancelAnimation()
                    findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).gone()
                }
                DelayScheduler.removeOnMain(tapGuideRunnable)
                playRecordAudioTime += 1
                SoundPlayer.instance.stop()
                currentPlayIndex = 0
                findViewById<FillWaveView>(R.id.fillWaveView).reset()
                playRecordAudio()
            }
        }

        // Recording is allowed while the line is idle in state 1, or in state 0 while the track is
        // still playing. Every tap is counted, including refused ones.
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).setThrottledClickListener {
            recordClickNum++
            if (currentRecordState() == 1 || (
                    currentRecordState() == 0 &&
                        audioPlayer.isPlaying()
                    )
            ) {
                if (currentEntryIndex < 0) {
                    return@setThrottledClickListener
                }

                // An existing score, including the 0 that submitFail stores, blocks recording the
                // same line again.
                if (recordScores[currentEntryIndex, -1] != -1) {
                    // 已经录过了
                    return@setThrottledClickListener
                }

                audioPlayer.pause()
                // The player is moved to the end of this line, so resuming after recording
                // continues with the next line and does not repeat this one.
                val seekTo = subTitleList[currentEntryIndex].endTime.toInt()
                LogDelegator.d(TAG, "seek to time $seekTo currentEntryIndex $currentEntryIndex")
                audioPlayer.seekTo(seekTo, IgnoreBooleanCallback)
                updateRecordState(2)
            }
        }
    }

    /**
     * Without record permission the exercise cannot continue, so the view closes after the base
     * handling.
     */
    override fun onLackRecordPermission() {
        super.onLackRecordPermission()
        close()
    }

    /**
     * Gives the evaluator the text of the line being recorded, or null when no line is active.
     */
    override fun evaluationText(): String? {
        if (currentEntryIndex >= 0 && currentEntryIndex < subTitleList.size) {
            return subTitleList[currentEntryIndex].text
        }
        return null
    }

    override fun onReceiveRecordResult(
        success: Boolean,
        reqId: String?,
        filePath: String?,
        errorCode: Int?,
        msg: String?,
        voiceResult: String?,
    ) {
        super.onReceiveRecordResult(
            success,
            reqId,
            filePath,
            errorCode,
            msg,
            voiceResult
        )
        // The file is kept under the entry index so that playRecordAudio can replay the takes in
        // line order. A later take for the same entry replaces it.
        if (success && filePath != null) {
            recordFileCache.put(currentEntryIndex, filePath)
        }
    }

    /**
     * The countdown limit is set before the base call. Example: a line duration of 1600 gives
     * 4000, and 2400 gives 6000, which is capped to 5000.
     */
    override fun startRecordActual() {
        currentRecordTime = System.currentTimeMillis()
        countDownTime =
            (subTitleList[currentEntryIndex].duration * 2.5).toLong().coerceAtMost(5000L)
        super.startRecordActual()
        LogDelegator.d(TAG, "showRecordView")
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).cancelAnimation()
        // Holds the play button on a fixed frame while recording.
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).frame = 30
        findViewById<RecordWaveView>(R.id.recordWaveView)?.setColor(Color.parseColor("#FFC274"))
    }

    /**
     * After a take: the standby state is restored and the characters are recolored. Only the first
     * take of a line with stat below 2 gets a retry; otherwise the score is kept and the wave is
     * filled before moving to state 6.
     */
    override fun showRecordFinishView() {
        LogDelegator.d(TAG, "showRecordFinishView")
        showRecordStandbyView()
        changeDubPoetryColor()
        // finishRecord increments this count, so 1 means this is the line's first take. A second
        // take is always kept, whatever its score.
        if (recordFinishCounts[currentEntryIndex] == 1) { // first evaluate
            if (obtainStat() < 2) {
                // Lines needing a retry are logged as 1-based index to text; trackRecordDone sends
                // this JSON.
                retryRecordJson.put(
                    (currentEntryIndex + 1).toString(),
                    subTitleList[currentEntryIndex].text
                )

                LogDelegator.d(TAG, "play try again begin")
                SoundPlayer.instance.stop()
                SoundPlayer.instance.playRawResourceWithCallback(
                    R.raw.ef_question_audio_dub_try_again,
                    false
                ) {
                    LogDelegator.d(TAG, "play try again end")
                    updateRecordState(1)
                }
            } else {
                // startRecordTime comes from the base class; only kept takes add to recordTime.
                recordTime += System.currentTimeMillis() - startRecordTime
                recordScores.put(currentEntryIndex, evalScore)
                collectRecordWave {
                    updateRecordState(6)
                }
            }
        } else {
            recordTime += System.currentTimeMillis() - startRecordTime
            recordScores.put(currentEntryIndex, evalScore)
            collectRecordWave {
                updateRecordState(6)
            }
        }
    }

    /**
     * The first call, with no active entry, plays the guide sound with the record area disabled,
     * then starts the listen track from its beginning. Later calls seek to the current line's
     * start and resume from there.
     */
    override fun playQuestionAudio() {
        super.playQuestionAudio()
        if (currentEntryIndex == -1) { // 首次进入播放提示音
            // Disabled until the guide sound ends, so recording cannot start during it.
            findViewById<View>(R.id.flRecordContain).isEnabled = false
            SoundPlayer.instance.stop()
            SoundPlayer.instance.playRawResourceWithCallback(
                R.raw.ef_question_audio_poetry_dub_guide,
                false
            ) {
                interactionModel.data?.question?.audios?.takeIf { it.isNotEmpty() }?.get(0)
                    ?.let {
                        it.vid?.let { url -> audioPlayer.play(url, url) }
                    }
                findViewById<View>(R.id.flRecordContain).isEnabled = true
                beginDubRecordTime = System.currentTimeMillis()
            }
        } else {
            LogDelegator.d(TAG, "seekTo index $currentEntryIndex")
            if (currentEntryIndex >= 0 && currentEntryIndex < subTitleList.size) {
                val seekTo = subTitleList[currentEntryIndex].startTime.toInt()
                LogDelegator.d(TAG, "seekTo time $seekTo")
                audioPlayer.seekTo(seekTo) {
                    audioPlayer.resume()
                }
            }
        }
    }

    /**
     * SparseIntArray returns 0 for a missing key, so the first take of an entry stores 1.
     */
    override fun finishRecord() {
        super.finishRecord()
        recordFinishCounts.put(currentEntryIndex, recordFinishCounts[currentEntryIndex] + 1)
    }

    /**
     * A final result caches the words and recolors the line. An interim result stops the take
     * early once the score reaches dubRecordAutoStopScore and the first word is marked as spoken.
     * Example: a threshold of 70 with a score of 75 stops the take, and a threshold of 0 never
     * auto-stops.
     */
    override fun onEvalResult(
        evaluateWord: List<EvaluationEntity>,
        score: Int,
        finishResult: Boolean,
        labSpeechEngine: Boolean,
    ) {
        super.onEvalResult(evaluateWord, score, finishResult, labSpeechEngine)
        if (finishResult) {
            recordEvalCache.put(currentEntryIndex, evaluateWord)
            changeDubPoetryColor()
        } else {
            val autoStopScore = dubRecordAutoStopScore
            if (autoStopScore in 1..score) {
                // 是否有读出来
                val value = evaluateWord.firstOrNull()?.isSpeak == true
                if (value) {
                    stopType = "auto_stop"
                    updateRecordState(3)
                }
            }
        }
    }

    /**
     * Maps evalScore to a level from 0 to 3, using the configured rates or the defaults of 60 and
     * 30. Example: 45 gives 2 and 75 gives 3; a negative score gives 0.
     */
    override fun obtainStat(): Int {
        return when {
            evalScore >= (correctScoreConfig()?.highRate ?: 60) -> {
                3
            }

            evalScore >= (correctScoreConfig()?.lowRate ?: 30) -> {
                2
            }

            evalScore >= 0 -> {
                1
            }

            else -> {
                0
            }
        }
    }

    override fun quizSubmit(star: Int): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
        // Measured from the start of the current take in startRecordActual.
        // uploadVideoAndQuizSubmit reuses this value, so it must be set here first.
        exerciseTime = System.currentTimeMillis() - currentRecordTime
        return QuestionSubmitImpl().submit(
            commonPageModel.classId.orEmpty(),
            commonPageModel.moduleType,
            commonPageModel.moduleSeqNo,
            QuestionSubmitImpl.genRelatedIdByComponentCode(interactionModel.componentCode),
            subTitleList[currentEntryIndex].id,
            star,
            QuizType.Score.quizDetailTypeValue,
            evalScore,
            true,
            duration = exerciseTime
        )
    }

    override fun uploadVideoAndQuizSubmit(star: Int, filePath: String) {
        QuestionSubmitImpl().uploadVideoAndSubmit(
            commonPageModel,
            QuestionSubmitImpl.genRelatedIdByComponentCode(interactionModel.componentCode),
            subTitleList[currentEntryIndex].id,
            star,
            QuizType.Score.quizDetailTypeValue,
            evalScore,
            filePath,
            duration = exerciseTime,
        )
    }

    /**
     * Zero stars skip the reward. With a maxed balance or no valid lesson, the simple panel is
     * shown and then the view moves on. Otherwise a star sound plays, the coins fly in, and
     * MotivateAnimAction runs after the last coin.
     */
    override fun showMotivateAnim(
        star: Int,
        pointBalance: Int,
        pointEarned: Int,
        isMax: Boolean,
        hasValidLesson: Boolean,
    ) {
        if (star <= 0) {
            nextStepAfterMotivate()
            return
        }
        LogDelegator.d(TAG, "showMotivateAnim ")
        if (isMax || !hasValidLesson) {
            interactionContainer.showResultPanelSimple(
                pointBalance,
                pointEarned,
                isMax,
                hasValidLesson,
                false
            ) {
                nextStepAfterMotivate()
                interactionContainer.reset()
            }
        } else {
            SoundPlayer.instance.stop()
            SoundPlayer.instance.playRawResource(
                QuestionAudioPicker.instance.getPoetryDupRecordAudio(star),
            )
            doGetCoinAnim(star, MotivateAnimAction(this, pointBalance, pointEarned, isMax, hasValidLesson))
        }

    }

    /**
     * Shows one to three coins. Used coins are made invisible before they animate, and unused ones
     * are gone so they take no space. Each coin starts 150 ms after the one before, and only the
     * last one carries onComplete, so it fires once. Any other star count completes at once.
     */
    private fun doGetCoinAnim(star: Int, onComplete: () -> Unit) {
        findViewById<LinearLayout>(R.id.llCoinContain).visible()
        when (star) {
            1 -> {
                findViewById<ImageView>(R.id.ivCoin1).invisible()
                findViewById<ImageView>(R.id.ivCoin2).gone()
                findViewById<ImageView>(R.id.ivCoin3).gone()
                coinAnim(findViewById(R.id.ivCoin1), onCompleteCallback = onComplete)
            }

            2 -> {
                findViewById<ImageView>(R.id.ivCoin1).invisible()
                findViewById<ImageView>(R.id.ivCoin2).invisible()
                findViewById<ImageView>(R.id.ivCoin3).gone()
                coinAnim(findViewById(R.id.ivCoin1))
                coinAnim(findViewById(R.id.ivCoin2), 150, onCompleteCallback = onComplete)
            }

            3 -> {
                findViewById<ImageView>(R.id.ivCoin1).invisible()
                findViewById<ImageView>(R.id.ivCoin2).invisible()
                findViewById<ImageView>(R.id.ivCoin3).invisible()
                coinAnim(findViewById(R.id.ivCoin1))
                coinAnim(findViewById(R.id.ivCoin2), 150)
                coinAnim(findViewById(R.id.ivCoin3), 300, onComplete)
            }

            else -> {
                LogDelegator.e(TAG, "doGetCoinAnim star error $star")
                onComplete()
            }
        }
    }

    /**
     * Fades the coin in over 200 ms and at the same time moves it on Y through 30, -10, 3 and 0 in
     * three 200 ms steps. Both animations use the same start delay, so they stay in step.
     * FlyBackAnimatorListener handles the end of the sequence.
     */
    private fun coinAnim(view: ImageView, startDelay: Long = 0, onCompleteCallback: (() -> Unit)? = null) {
        // 透明度
        ValueAnimator.ofFloat(0F, 1F).setDuration(200).apply {
            addUpdateListener(AlphaUpdateListener(view))
            setStartDelay(startDelay)
        }.start()
        // 位移
        AnimatorSequenceFactory.createSequence(
            floatArrayOf(30F, -10F, 3F, 0F),
            longArrayOf(200, 200, 200),
            TranslationYUpdateListener(view)
        ).apply {
            interpolator = AnimInterpolators.SCALE
            addListener(FlyBackAnimatorListener(this@PoetryListenReadView, view, onCompleteCallback))
            setStartDelay(startDelay)
            start()
        }
    }

    /**
     * A failed submit stores 0 for the line: it cannot be recorded again and counts as 0 in the
     * final average. The view moves on after 1000 ms.
     */
    override fun submitFail(star: Int) {
        super.submitFail(star)
        recordScores.put(currentEntryIndex, 0)
        scheduleOnMain(1000L) {
            nextStepAfterMotivate()
        }
        devTrackSubmitResult(false)
    }

    /**
     * After the last line (or beyond it) this enters state 8; otherwise it goes back to state 0
     * and continues the listen track. If the view is paused, needReplayAudio is set instead, for
     * the resume path to handle.
     */
    fun nextStepAfterMotivate() {
        if (currentEntryIndex >= subTitleList.size - 1) {
            updateRecordState(8)
        } else {
            updateRecordState(0)
            if (!isPaused) {
                audioPlayer.resume()
            } else {
                needReplayAudio = true
            }
        }
    }

    /**
     * Plays the collect sound and, the first time only, brings in the fill wave and its icon. Then
     * it plays the collect animation and fills the wave for the current line before calling
     * onComplete.
     */
    private fun collectRecordWave(onComplete: () -> Unit) {
        LogDelegator.d(TAG, "doCollectWaveAnim")

        SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_poetry_collect_wave)

        if (!findViewById<FillWaveView>(R.id.fillWaveView).isVisible()) {
            findViewById<FillWaveView>(R.id.fillWaveView).visible()
            findViewById<PrekLottieAnimationView>(R.id.lavFillWaveIcon).visible()
            // fillWaveView
            ValueAnimator.ofFloat(0F, 1F).apply {
                interpolator = AnimInterpolators.FADE_IN
                duration = 300
                addUpdateListener {
                    val value = it.animatedValue as Float
                    findViewById<FillWaveView>(R.id.fillWaveView).alpha = value
                    // The slide distance is 40 pixels, not dp, moving from 40 to 0 as the fade
                    // goes from 0 to 1.
                    val translationX = 40 * (1f - value)
                    findViewById<FillWaveView>(R.id.fillWaveView).translationX = translationX
                    findViewById<PrekLottieAnimationView>(R.id.lavFillWaveIcon).translationX =
                        translationX
                }
            }.start()
            AnimatorSequenceFactory.createSequence(
                floatArrayOf(0F, 1.1F, 0.97F, 1F),
                longArrayOf(200, 200, 200),
                ValueAnimator.AnimatorUpdateListener { animation ->
                    val scaleX = animation.animatedValue as? Float
                    scaleX?.let {
                        findViewById<PrekLottieAnimationView>(R.id.lavFillWaveIcon).scaleX = it
                        findViewById<PrekLottieAnimationView>(R.id.lavFillWaveIcon).scaleY = it
                    }
                }
            ).start()
        }
        findViewById<PrekLottieAnimationView>(R.id.lavCollectWave).visible()
        findViewById<PrekLottieAnimationView>(R.id.lavCollectWave).playAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavCollectWave).addAnimatorListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Every call adds a new listener, so all listeners are removed when the animation
                // ends to stop them piling up on later lines.
                findViewById<PrekLottieAnimationView>(R.id.lavCollectWave).removeAllAnimatorListeners()
                doFillWaveAnim(currentEntryIndex, true, onComplete)
            }
        })
    }

    /**
     * Integer division sets the step per line, and the last line always gives the full 20.
     * Example: with 6 lines the step is 20 / 6 = 3, so line index 2 gives 9 and index 5 gives 20;
     * with more than 20 lines the step is 0 until the last line. playRecordAudio passes 20 to
     * force a full wave.
     */
    private fun doFillWaveAnim(index: Int, autoGif: Boolean, onComplete: (() -> Unit)?) {
        val progress = if (index < subTitleList.size - 1) {
            (20 / subTitleList.size) * (index + 1)
        } else {
            20
        }
        LogDelegator.d(TAG, "index $index fillWaveView update progress $progress")
        findViewById<FillWaveView>(R.id.fillWaveView).updateProgress(
            progress,
            FillWaveEndAction(this, onComplete, autoGif)
        )
        updateFillWaveIconState(true, autoGif)
    }

    /**
     * Filling loops the icon through frames 59 to 120, optionally with a sound; unfilling stops it
     * on frame 58.
     */
    fun updateFillWaveIconState(fill: Boolean, playAudio: Boolean = false) {
        if (fill) {
            if (playAudio) {
                SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_poetry_fill_wave)
            }
            findViewById<PrekLottieAnimationView>(R.id.lavFillWaveIcon).apply {
                // The fill state loops frames 59 to 120 forever. Unfilling stops
                // on frame 58, one frame before the loop.
                setMinFrame(59)
                setMaxFrame(120)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        } else {
            findViewById<PrekLottieAnimationView>(R.id.lavFillWaveIcon).apply {
                cancelAnimation()
                frame = 58
            }
        }
    }

    /**
     * Enters the done state. It averages the stored scores over every subtitle entry, shrinks the
     * record controls to nothing, and reports the result. RecordDoneListener runs when the shrink
     * ends.
     */
    override fun showRecordDoneView() {
        LogDelegator.d(TAG, "showRecordDoneView ")
        currentState = RECORD_DONE_STATE

        var sumScore = 0
        (0 until recordScores.size()).forEach { index ->
            LogDelegator.d(TAG, "index $index score is ${recordScores.valueAt(index)}")
            sumScore += recordScores.valueAt(index)
        }
        // The divisor is the entry count, not the score count, so a line without a score counts as
        // 0. Example: scores 80, 60 and 0 over 4 entries give 140 / 4 = 35.
        evalScore = sumScore / subTitleList.size
        LogDelegator.d(TAG, "showRecordDoneMotivateAnim evalScore $evalScore")

        // 控件动画
        ValueAnimator.ofFloat(1F, 0F).apply {
            interpolator = AnimInterpolators.SCALE
            duration = 200L
            addUpdateListener {
                val progress = it.animatedValue as Float
                findViewById<View>(R.id.flRecordContain).apply {
                    scaleX = progress
                    scaleY = progress
                }
                findViewById<PrekLottieAnimationView>(R.id.lavFillWaveIcon).apply {
                    scaleX = progress
                    scaleY = progress
                }
            }
            addListener(RecordDoneListener(this@PoetryListenReadView))
        }.start()
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).gone()

        trackRecordDone()
    }

    private fun trackRecordDone() {
        // Times are measured from entering recording and from the end of the guide sound. Kept
        // recording time is rounded to whole seconds, so 2600 ms is reported as 3.
        ExerciseTracker.instance.reportRecognitionResult(
            subTitleList[0].text,
            evalScore,
            obtainStat(),
            evalScore,
            obtainStat(),
            System.currentTimeMillis() - gotoRecordTime,
            System.currentTimeMillis() - beginDubRecordTime,
            Math.rint((recordTime / 1000F).toDouble()).toFloat().toInt(),
            retryRecordJson.toString(),
            readClickNum,
            recordClickNum,
            modelType(),
            interactionContainer.questionId(),
        )
    }

    /**
     * Returns all three text views to normalColor over their full length; the author view is
     * skipped when it is hidden.
     */
    fun resetPoetryColor() {
        changeReadColorOfPart(
            findViewById(R.id.tvPoetryTitle),
            0,
            findViewById<TextView>(R.id.tvPoetryTitle).text.length,
            normalColor
        )
        if (findViewById<TextView>(R.id.tvPoetryAuthor).isVisible()) {
            changeReadColorOfPart(
                findViewById(R.id.tvPoetryAuthor),
                0,
                findViewById<TextView>(R.id.tvPoetryAuthor).text.length,
                normalColor
            )
        }
        changeReadColorOfPart(
            findViewById(R.id.tvPoetryContent),
            0,
            findViewById<TextView>(R.id.tvPoetryContent).text.length,
            normalColor
        )
    }

    /**
     * Picks the done animation's image folder and JSON by stat level and plays the matching result
     * sound. The image folder is set before setAnimation so the animation loads its images from
     * it.
     */
    fun showRecordDoneMotivateAnim(onComplete: () -> Unit) {
        val levelSuffix = obtainStat()

        findViewById<PrekLottieAnimationView>(
            R.id.lavRecordDoneMotivate
        )
            .setImageAssetsFolder(
                context.resources.getString(
                    R.string.ef_question_poetry_record_done_image_folder,
                    levelSuffix
                )
            )

        findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneMotivate).apply {
            setAnimation(
                context.resources.getString(
                    R.string.ef_question_poetry_record_done_json_name,
                    levelSuffix
                )
            )
            visible()
            playAnimation()
            addAnimatorListener(
                RecordDoneAnimatorListener(
                    this,
                    levelSuffix,
                    onComplete
                )
            )
        }

        SoundPlayer.instance.stop()
        SoundPlayer.instance.playRawResource(
            QuestionAudioPicker.instance.getPoetryResultAudio(
                levelSuffix
            )
        )
    }

    override fun playRecordAudio(): Boolean {
        // Skips entry indices that have no recorded file. The loop runs up to the largest stored
        // key, and a key with no file simply advances. When nothing is left, the wave is filled
        // and the play button is reset.
        while (recordFileCache.size() > 0 &&
            recordFileCache.keyAt(recordFileCache.size() - 1) >= currentPlayIndex
        ) {
            // SparseArray keeps its keys sorted, so keyAt(size - 1) is the largest entry index.
            // Example: with keys 0, 2 and 3 and index 1, index 1 is skipped and entry 2 plays.
            recordFileCache[currentPlayIndex]?.let {
                audioPlayer.play(it, it, true)
                return true
            }
            currentPlayIndex += 1
        }
        doFillWaveAnim(20, false, null)
        isPlayRecordAudio = false
        findViewById<ImageView>(R.id.ivPlayRecord).setImageResource(
            R.drawable.ef_question_poetry_play_record_selector
        )
        return false
    }

    /**
     * Both the end and an error of a track advance the flow, so a failed track still moves on. In
     * reading, the end clears the highlight and goes on to follow-read or recording. On the done
     * screen, it plays the next saved take. When playback starts, it animates the play button
     * while recording, and on the done screen it fills the wave up to the line being played.
     */
    override fun onPlayerStatusChanged(trackId: String?, playerState: AudioPlayer.PlayerState?) {
        if (playerState == AudioPlayer.PlayerState.Ended || playerState is AudioPlayer.PlayerState.Error) {
            when (currentState) {
                READING_STATE -> {
                    // The out-of-range index makes changeReadPoetryColor reset the whole poem, and
                    // it is cleared to -1 afterward. That -1 makes the next track start with no
                    // line highlighted and makes playQuestionAudio take its first-entry guide
                    // path.
                    currentEntryIndex = subTitleList.size
                    changeReadPoetryColor()
                    LogDelegator.d(TAG, "onCompletion")
                    if (currentAudioIndex == 0) {
                        playFollowRead()
                    } else {
                        goToRecord()
                    }
                    currentEntryIndex = -1
                }

                RECORD_DONE_STATE -> {
                    // The file path was also used as the track id, so this only advances when the
                    // take that ended is the current one. A stop tap or a pause leaves the index
                    // where it is.
                    if (recordFileCache[currentPlayIndex] == trackId && !isPaused && isPlayRecordAudio) {
                        currentPlayIndex += 1
                        playRecordAudio()
                    }
                }
            }
        } else if (playerState == AudioPlayer.PlayerState.Playing) {
            when (currentState) {
                RECORDING_STATE -> {
                    findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).playAnimation()
                }

                RECORD_DONE_STATE -> {
                    doFillWaveAnim(currentPlayIndex, false, null)
                }
            }
        }
    }

    /**
     * Besides the base close, it hides the wave, stops both players and removes the tap guide, so
     * no scheduled callback runs after closing.
     */
    override fun close() {
        super.close()
        findViewById<FillWaveView>(R.id.fillWaveView).hide()
        SoundPlayer.instance.stop()
        if (findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).isVisible()) {
            findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).cancelAnimation()
            findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).gone()
        }
        audioPlayer.stop()
        DelayScheduler.removeOnMain(tapGuideRunnable)
    }

    /**
     * Number of replay taps, reported when leaving from the done screen.
     */
    private var playRecordAudioTime = 0
    private var retryRecordJson = JSONObject()

    /**
     * True while the saved takes are being replayed; the replay button and the player's end
     * callback both check it.
     */
    private var isPlayRecordAudio = false
}
