/*
 * Hosts a multi-page question flow in one view, showing one of a progress page, a question page, a
 * recording page or a works page at a time and tracking it in currentView. render attaches the two
 * child question views, rebuilds six completion flags from the stored complete index and the
 * server quiz records, and seeds the recording cache. The children call back through
 * ImageFillingCallback, and openStep picks the next page from those flags. Back presses, pause and
 * resume go to the current page, and on detach the flags are folded back into QuestionStore.
 */
package com.dallaren.android.ef.question.fill

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.fill.tracker.EventTracker
import com.dallaren.android.ef.question.store.QuestionStore
import com.dallaren.android.ef.ui.DialogUtils
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setGone
import kotlinx.android.synthetic.main.ef_question_layout_image_filling_host.*

@SuppressLint("ViewConstructor")
class ImageFillingViewGroup(activity: FragmentActivity) : QuestionView(activity), ImageFillingCallback {

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_image_filling_host
    }

    //当前页面
    private var currentView: View? = null
    // Maps a question id to its recording path and duration, filled from the quiz records in
    // render and by cachedRecode; a later write for the same id replaces the earlier one.
    private var recordCache = HashMap<String, RecordInfo>()

    // Both child pages are created hidden in init and only attached to flQuestionContainer in
    // render.
    private val audioQuestionView: ImageFillingAudioQuestionView
    private val clickQuestionView: ImageFillingClickQuestionView

    // Six slots, two per page: slot step*2 holds the page's first question and step*2+1 its
    // second, so pages 0 to 2 fit and any other index throws ArrayIndexOutOfBoundsException.
    private val isQuestionFinishedArray: Array<Boolean> =
            Array(6) { false }

    override fun render(
            pageModel: CommonPageModel,
            interactionModel: LegoInteractionModel,
            container: InteractionContainer,
            stackedIndex: Long,
            currentIndex: Int,
            total: Int,
            classV1ModuleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(
                pageModel, interactionModel, container, stackedIndex, currentIndex, total,
                classV1ModuleInfo
        )

        EventTracker.setEventParams(container.extraData)
        flQuestionContainer.addView(audioQuestionView, 0)
        audioQuestionView.render(
                pageModel,
                interactionModel,
                container,
                stackedIndex,
                currentIndex,
                total,
                classV1ModuleInfo
        )
        flQuestionContainer.addView(clickQuestionView, 1)
        clickQuestionView.render(
                pageModel,
                interactionModel,
                container,
                stackedIndex,
                currentIndex,
                total,
                classV1ModuleInfo
        )

        //初始化当前步骤（5 表示全部题目已完成）
        if (QuestionStore.instance.getCompleteQuestionIndex() != 5) {
            // Segment i restores slots 2i and 2i+1, but only those at or below the stored complete
            // index; e.g. with index 2, segment 0 fills slots 0 and 1, segment 1 fills slot 2
            // only, and later slots stay false. A slot counts as finished when its question id
            // appears among the quiz records.
            interactionModel.questionSegments?.forEachIndexed { index, segmentInfo ->
                var step = index * 2
                if (step <= QuestionStore.instance.getCompleteQuestionIndex()) {
                    //设置已完成步骤
                    val questionIdA = segmentInfo.data?.questions?.get(0)?.id
                    isQuestionFinishedArray[step] = isQuestionFinished(
                            questionIdA,
                            classV1ModuleInfo?.extra?.questionQuizInfo
                    )
                }
                step++
                if (step <= QuestionStore.instance.getCompleteQuestionIndex()) {
                    //设置已完成步骤
                    val questionIdB = segmentInfo.data?.questions?.get(1)?.id
                    isQuestionFinishedArray[step] = isQuestionFinished(
                            questionIdB,
                            classV1ModuleInfo?.extra?.questionQuizInfo
                    )
                }
            }

            //保存答题数据
            classV1ModuleInfo?.extra?.questionQuizInfo?.forEach {
                // Records without a question id or file id are skipped; the rest seed recordCache
                // so getRecord and getRecordDuration can answer before anything new is recorded.
                if (it.questionId.isNullOrEmpty() || it.vid.isNullOrEmpty()) {
                    return@forEach
                }
                cachedRecode(it.questionId, it.vid, it.duration.toLong())
            }
        }
    }

    init {
        audioQuestionView = ImageFillingAudioQuestionView(activity)
        audioQuestionView.setGone()
        clickQuestionView = ImageFillingClickQuestionView(activity)
        clickQuestionView.setGone()
    }

    override fun onShow() {
        super.onShow()
        // currentView must point at the progress page so that back handling and the next page
        // switch know which page to hide.
        currentView = progressView
        progressView.render(this, interactionModel, classModuleInfo)
        progressView.show(true)
    }

    override fun openStep(step: Int, playAgain: Boolean, animated: Boolean) {
        stopAudioPlayer()
        SoundPlayer.instance.releaseAll()
        // Steps 0 to 2 are question pages; step 3 or above leads to the works entrance page.
        if (step >= 3) {
            enterMyWorksEntrancePage()
            return
        }
        if (playAgain) {
            enterImageFilling(step, true, animated)
            return
        }

        // The second question is checked first, so a page with both answered reopens in redo mode
        // instead of the recording page; e.g. step 1 checks slot 3, then slot 2.
        if (isQuestionFinished(step * 2 + 1)) {
            //1、本页第二题已作答，以重做模式进入题目页面
            enterImageFilling(step, true, true)
            return
        }
        if (isQuestionFinished(step * 2)) {
            //2、本页第一题已作答，进入跟读页面
            enterOpenRecordView(step, false, true)
            return
        }
        //3、本页两题均未作答，进入题目页面
        enterImageFilling(step, false, animated)
    }

    /**
     * 进入题目页面
     */
    fun enterImageFilling(step: Int, playAgain: Boolean, animated: Boolean) {
        // Each enter method hides the page in currentView before replacing it, so only one page
        // stays visible.
        currentView?.setGone()
        currentView = clickQuestionView
        clickQuestionView.render(this, step, playAgain)
        clickQuestionView.show(animated)
    }

    /**
     * 进入选择跟读页面
     */
    override fun enterOpenRecordView(step: Int, playAgain: Boolean, animated: Boolean) {
        currentView?.setGone()
        currentView = audioQuestionView
        audioQuestionView.render(this, step, playAgain)
        audioQuestionView.show(animated)
        audioQuestionView.playRhythmAnimation()
    }

    /**
     * 进入我的作品页面
     */
    fun enterMyWorks() {
        currentView?.setGone()
        currentView = myWorkView
        myWorkView.render(this, interactionModel, 0, this)
        myWorkView.show(true)
        EventTracker.reportCustomEvent("enter_mywork_detail")
    }

    /**
     * 进入我的作品入口页面
     */
    fun enterMyWorksEntrancePage() {
        currentView?.setGone()
        currentView = progressView
        progressView.render(this, interactionModel, classModuleInfo)
        progressView.show()
    }

    override fun playAgain(step: Int) {
        enterImageFilling(step, true, true)
        EventTracker.reportCustomEvent("enter_repeat_practice_detail")
    }

    override fun closeImageFilling() {
        LogDelegator.d("QuestionView", "imageFilling close called")
        close()
    }

    override fun stopAudioPlayer() {
        audioPlayer.stop()
    }

    fun playRhythmAnimation() {
        audioQuestionView.playRhythmAnimation()
    }

    override fun playAudio(
            id: String,
            playAgain: Boolean,
            playerStatusListener: AudioPlayer.PlayerStatusListener
    ) {
        // The listener is replaced on every call, so only the latest caller receives player status
        // updates.
        audioPlayer.setStatusListener(playerStatusListener)
        audioPlayer.play(id, id, playAgain)
    }

    /**
     * 保存录音文件
     */
    override fun cachedRecode(questionId: String, filePath: String, duration: Long) {
        val audioInfo = RecordInfo()
        audioInfo.filePath = filePath
        audioInfo.duration = duration
        recordCache[questionId] = audioInfo
    }

    /**
     * 获取录音文件
     */
    override fun getRecord(id: String): String? {
        // Returns null when nothing is cached for the id.
        val audioInfo = recordCache[id] ?: return null
        return audioInfo.filePath
    }

    /**
     * 获取录音文件时长
     */
    override fun getRecordDuration(id: String): Int {
        // Starts at 0, takes the duration of the last matching quiz record that has both ids, then
        // lets a cached entry override it; e.g. a quiz record of 3 and a cache entry of 5 give 5.
        var duration = 0
        classModuleInfo?.extra?.questionQuizInfo?.forEach {
            if (it.questionId.isNullOrEmpty()) {
                return@forEach
            }
            if (it.vid.isNullOrEmpty()) {
                return@forEach
            }
            if (id == it.questionId) {
                duration = it.duration
            }
        }
        recordCache.entries.forEach {
            if (it.key == id) {
                duration = it.value.duration.toInt()
            }
        }
        return duration
    }

    fun enterContinueLearningPage() {
        // Unlike the other page switches this does not hide currentView, so the caller must hide
        // the previous page, as the leave button in onBackPressed does.
        currentView = progressView
        progressView.render(this, interactionModel, classModuleInfo)
        progressView.show()
    }

    override fun isQuestionFinished(index: Int): Boolean {
        return isQuestionFinishedArray[index]
    }

    override fun setQuestionFinished(index: Int, finished: Boolean) {
        isQuestionFinishedArray[index] = finished
    }

    override fun onBackPressed(): Boolean {
        //返回按钮点击
        if (currentView == myWorkView) {
            currentView?.setGone()
            myWorkView.trackStopEvent()
            enterMyWorksEntrancePage()
            audioPlayer.stop()
            return true
        }
        // Audio is paused on every other back press; on the progress page false is then returned
        // so the caller handles back itself.
        audioPlayer.pause()
        //不在进度页面时弹出确认弹窗
        if (currentView != progressView) {
            // The dialog cannot be cancelled: leave hides the current page and shows the progress
            // page, while continue resumes the page's interaction and the paused audio.
            ExCommonDialog.create(activity)
                    .setMessage(R.string.ef_question_do_you_continue_learning)
                    .setNegativeButton(R.string.ef_question_leave)
                    .setNegativeListener(DialogInterface.OnClickListener { dialog, which ->
                        DialogUtils.instance.dismissDialogInterface(dialog)
                        currentView?.let { view ->
                            if (view is QuestionView) {
                                view.setGone()
                            }
                        }
                        enterContinueLearningPage()
                    })
                    .setPositiveButton(R.string.ef_question_continue_learning)
                    .setPositiveListener(DialogInterface.OnClickListener { dialog, which ->
                        DialogUtils.instance.dismissDialogInterface(dialog)
                        currentView?.let { view ->
                            if (view is QuestionView) {
                                view.resumeInteraction()
                            }
                        }
                        audioPlayer.resume()
                    })
                    .cancelable(false)
                    .show()
            // The page's interaction stays paused while the dialog is open.
            currentView?.let {
                if (it is QuestionView) {
                    it.pauseInteraction()
                }
            }
            return true
        }
        return false
    }

    private fun isQuestionFinished(
            questionId: String?,
            questionQuichInfoList: List<Pb_EfApiCommon.QuestionQuizInfo>?
    ): Boolean {
        // True when any quiz record carries the given question id; false for a null list or no
        // match.
        questionQuichInfoList?.forEach {
            if (it.questionId == questionId)
                return true
        }
        return false
    }

    override fun pauseInteraction() {
        super.pauseInteraction()
        currentView?.let {
            if (it is QuestionView) {
                it.pauseInteraction()
            }
        }
    }

    override fun resumeInteraction() {
        super.resumeInteraction()
        currentView?.let {
            if (it is QuestionView) {
                it.resumeInteraction()
            }
        }
    }

    override fun isInteractionPaused(): Boolean {
        return isPaused
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Starts from 5, meaning all done, and lowers it to the slot before the first unfinished
        // one; e.g. flags true, true, false give 1, and an unfinished slot 0 gives -1. render
        // reads this value back to restore the flags.
        QuestionStore.instance.setCompleteQuestionIndex(5)
        // 记录第一个未完成题目之前的序号
        for (i in 0..5) {
            if (!isQuestionFinished(i)) {
                QuestionStore.instance.setCompleteQuestionIndex(i - 1)
                break
            }
        }
    }
}
