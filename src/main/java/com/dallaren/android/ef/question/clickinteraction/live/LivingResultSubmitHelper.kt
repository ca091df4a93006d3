/*
 * Sends live quiz answers and room leaderboard requests through EfApi on the io scheduler, and
 * reports each outcome to a caller lambda with either the response or null. It holds curTutorKey
 * and curInteractionId as shared state, and both are stamped into outgoing requests. The update
 * methods set them, and a successful submit replaces curInteractionId with the id the server
 * returns, so the next submit carries it. Four Consumer classes split the success and error paths
 * of the two calls, and each of them logs a dev event.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.annotation.SuppressLint
import android.text.TextUtils
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.bytedance.ef.ef_api_class_live_match_v2_live_quiz_submit.proto.Pb_EfApiClassLiveMatchV2LiveQuizSubmit
import com.bytedance.news.common.service.manager.ext.ServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.LivingResultSubmitHelperApi
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.question.event.LiveQuestionEventTrackImpl
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.ss.android.edu.motivate_api.MotivateApi
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

object LivingResultSubmitHelper : LivingResultSubmitHelperApi {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Java callers reach the singleton through this static getter, which returns the object
     * itself.
     */
    @JvmStatic
    val inst: LivingResultSubmitHelper
        get() {
            return this
        }
    private const val TAG: String = "LivingResultSubmitHelper"
    /**
     * This tutor key is sent until updateTutorKey is called.
     */
    override var curTutorKey: String = "0"
    override var curInteractionId: String = ""

    @SuppressLint("CheckResult")
    fun submitLiving(score: Int, duration: Long, clickModel: ClickActionModel, qtype: Int = 0, liveQuizDetail: Int = 0, callback: (Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse?) -> Unit): Unit {
        // When PatchProxy reports the call as supported, the redirect has handled it and the body
        // is skipped, so no request is made and no callback runs; most methods here start with the
        // same check.
        if ((PatchProxy.proxy(arrayOf(score, duration, clickModel, qtype, liveQuizDetail, callback), this, changeQuickRedirect, false, 6664)).isSupported) return
        val requestData = Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitRequest().apply {
            // A null roomId on the model sends 0.
            roomId = clickModel.roomId?.toLong() ?: 0L
            classId = clickModel.classId
            tutorKey = curTutorKey
            data = Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitData().apply {
                settingDuration = clickModel.countDownDuration?.toInt() ?: 0
                moduleSeqNo = clickModel.moduleSeqNo
                moduleType = 11
                // Only a score of 3 counts as correct (1), and any other score, such as 2, sends
                // 2. motivation is 1 for any nonzero score, so a score of 0 sends correct 2 and
                // motivation 2.
                correct = if (score == 3) 1 else 2
                motivation = if (score != 0) 1 else 2
                this.duration = duration.toInt()
                id = clickModel.questionId
                this.score = score
                interactionId = curInteractionId
                // lastQuiz is 1 only when questionIndex is the final zero-based index: index 4 of
                // count 5 gives 4 == 5 - 1, so 1, while index 3 gives 2, and a null index always
                // gives 2.
                val questionIndex: Int? = clickModel.questionIndex
                val questionCount: Int? = clickModel.questionCount
                // A missing count is treated as 0
                lastQuiz = if (questionIndex != null && questionIndex == (questionCount ?: 0) - 1) 1 else 2
                this.qtype = qtype
                this.liveQuizDetail = liveQuizDetail
            }
        }
        // subscribeOn moves the request to the io scheduler and no observeOn is applied, so the
        // consumers and the caller's lambda are not moved back to the main thread here; UI work
        // inside the lambda has to switch threads itself.
        EfApi.submitLiveQuiz(requestData).subscribeOn(Schedulers.io()).subscribe(SubmitSuccessCallback(callback), SubmitErrorCallback(callback))
    }

    @SuppressLint("CheckResult")
    fun roomLeaderboard(questionId: String, roomId: Long, leaderboradTopk: Int, callback: (Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse?) -> Unit): Unit {
        if ((PatchProxy.proxy(arrayOf(questionId, roomId, leaderboradTopk, callback), this, changeQuickRedirect, false, 6666)).isSupported) return
        val requestData = Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardRequest().apply {
            this.leaderboradTopk = leaderboradTopk
            this.questionId = questionId
            this.roomId = roomId
            // The current tutor key is used, so updateTutorKey must run first for any key other
            // than the default "0".
            tutorKey = curTutorKey
        }
        // Threading is the same as in submitLiving: the leaderboard callbacks are not switched to
        // the main thread.
        EfApi.getRoomLeaderboard(requestData).subscribeOn(Schedulers.io()).subscribe(LeaderboardSuccessCallback(callback), LeaderboardErrorCallback(callback))
    }

    override fun updateInteractionId(interactionId: String): Unit {
        if (PatchProxy.proxy(arrayOf(interactionId), this, changeQuickRedirect, false, 6667).isSupported) return
        // The next successful submit overwrites this value with the server's interactionId.
        curInteractionId = interactionId
    }

    override fun updateTutorKey(key: String): Unit {
        if (PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 6668).isSupported) return
        curTutorKey = key
    }

    /**
     * The submit stream's items arrive as Consumer<Any> and are cast to the submit response, so an
     * item of any other type throws ClassCastException.
     */
    class SubmitSuccessCallback(callback: (Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse?) -> Unit) : Consumer<Any> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private val callback: (Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse?) -> Unit
        init {
            this.callback = callback
        }

        override fun accept(data: Any): Unit {
            handleResponse(data as Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse)
        }

        private fun handleResponse(response: Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse): Unit {
            if ((PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 6671)).isSupported) return
            // A response counts as success only when errNo is 0 and data is present; otherwise the
            // caller gets null even if the server sent a body.
            if (response != null && response.errNo == 0 && response.data != null) {
                // The id is stored before the callback runs, so the callback and any later submit
                // already see the new id.
                curInteractionId = response.data.interactionId
                callback.invoke(response)
                // Points are refreshed only after a successful submit, and nothing is refreshed if
                // getService returns null.
                ServiceManager.getService(MotivateApi::class)?.refreshAccountPoints()
                LiveQuestionEventTrackImpl.trackDevEventApi("dev_live_quiz_submit", true, response.errNo, response.errTips, JSONObject().apply {
                    put("guaguaguoNum", response.data?.guaguaguoNum)
                    put("getGuaguaguoNum", response.data?.getGuaguaguoNum)
                    // isMax is logged as 1 or 0 rather than as a boolean.
                    put("isMax", if (response.data != null && response.data.isMax) 1 else 0)
                    put("interactionId", response.data?.interactionId)
                })
                return
            }
            callback.invoke(null)
            // When errTips is empty and data is null, a fixed fallback message replaces the empty
            // tip in the event.
            LiveQuestionEventTrackImpl.trackDevEventApi("dev_live_quiz_submit", false, response.errNo, if (TextUtils.isEmpty(response.errTips) && response?.data == null) "数据为空" else response.errTips)
        }
    }

    /**
     * This handles stream errors for submit. The caller gets null, a dev event with code -1 is
     * logged, and a toast is posted to the main thread because this consumer may run on the io
     * thread.
     */
    class SubmitErrorCallback(callback: (Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse?) -> Unit) : Consumer<Throwable> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private val callback: (Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse?) -> Unit
        init {
            this.callback = callback
        }

        override fun accept(e: Throwable): Unit {
            if ((PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 6672)).isSupported) return
            callback.invoke(null)
            LiveQuestionEventTrackImpl.trackDevEventApi("dev_live_quiz_submit", false, -1, "网络链接或程序异常")
            PrekThreadUtils.runOnMainThread {
                ToastUtils.instance.showToast(R.string.ef_question_submit_result_error)
            }
        }
    }

    class LeaderboardSuccessCallback(callback: (Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse?) -> Unit) : Consumer<Any> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private val callback: (Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse?) -> Unit
        init {
            this.callback = callback
        }

        override fun accept(data: Any): Unit {
            handleResponse(data as Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse)
        }

        private fun handleResponse(response: Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse): Unit {
            if ((PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 6669)).isSupported) return
            // Unlike the submit handler, this one does not check errNo: any response with data is
            // passed to the caller as success, whatever its errNo.
            if (response.data != null) {
                callback.invoke(response)
                LiveQuestionEventTrackImpl.trackDevEventApi("dev_live_leader_board", true, response.errNo, response.errTips, JSONObject().apply {
                    put("selfRanking_avatar", response.data?.selfRanking?.avatar)
                    put("selfRanking_ranking", response.data?.selfRanking?.ranking)
                    // roomStudentId is logged as a string, or as null when selfRanking or the id
                    // is missing.
                    put("selfRanking_roomStudentId", response.data?.selfRanking?.roomStudentId?.toString())
                })
                return
            }
            callback.invoke(null)
            // errTips is used when it is non-empty; otherwise the event gets the fixed fallback
            // message.
            LiveQuestionEventTrackImpl.trackDevEventApi("dev_live_leader_board", false, response.errNo, if (!TextUtils.isEmpty(response.errTips)) response.errTips else "数据为空")
        }
    }

    class LeaderboardErrorCallback(callback: (Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse?) -> Unit) : Consumer<Throwable> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private val callback: (Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse?) -> Unit
        init {
            this.callback = callback
        }

        override fun accept(e: Throwable): Unit {
            if ((PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 6670)).isSupported) return
            // Unlike the submit error path, this one logs the throwable's message and shows no
            // toast. A null message is logged as the text "null", since toString is called on it.
            LogDelegator.e("LivingResultSubmitHelper", e.message.toString())
            callback.invoke(null)
            LiveQuestionEventTrackImpl.trackDevEventApi("dev_live_leader_board", false, -1, "网络链接或程序异常")
        }
    }
}
