/*
 * Sends quiz results for lesson interactions to the server, and can first upload a recorded video
 * or a captured image whose reference travels with the result. The model-based submit derives the
 * quiz type from the component code and hands plain fields to the field-level submit, which packs
 * them into protobuf request objects and calls EfApi.submitQuiz. The upload methods fetch a
 * signature, upload a file and submit only once the upload reports success.
 * QuestionSubmitSeqNumImpl.lastInteractionId is shared state: every request reads it, and
 * ResponseLogger overwrites it only when updateInteractionId is true.
 */
package com.dallaren.android.ef.question.network

import android.annotation.SuppressLint
import android.view.View
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.selrirex.android.store.api.ExPathDelegator
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.QuestionSubmitApi
import com.dallaren.android.ef.uikit.util.BitmapUtils
import com.dallaren.android.ef.uploader.ImageSignHelper
import com.dallaren.android.ef.uploader.UploadUtil
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.safety.Md5Utils
import com.dallaren.android.uploader.audio.UploadCallback
import com.ss.android.common.applog.AppLog
import com.ss.ttuploader.UploadEventManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONException

class QuestionSubmitImpl : QuestionSubmitApi {

  companion object {
    const val TAG = "QuestionSubmit"

    // Maps a lego component code to the quiz type sent to the server.
    fun mapQuizType(componentCode: Int, subType: Int = 0): Int = when (componentCode) {
      in 12..15 -> 1
      16 -> 3
      17 -> 4
      18 -> 5
      22 -> 8
      24, 42 -> 10
      31 -> 11
      39 -> 13
      38 -> 12
      // Code 41 is the only branch that reads subType: 1 gives 15 and any other value gives 16, so
      // uploadImageFillingImage, which passes subType = 1, gets 15.
      41 -> if (subType == 1) 15 else 16
      in 19..20 -> 6
      45 -> 18
      40 -> 14
      32 -> 2
      55 -> 19
      // Any code not listed, such as 21 or 23, falls through to 0.
      67 -> 21
      else -> 0
    }

    /**
     * Both helpers call mapQuizType with subType 0, so code 41 always maps to 16 through them.
     */
    fun obtainQtype(componentCode: Int): Int = mapQuizType(componentCode)

    fun genRelatedIdByComponentCode(componentCode: Int): Int = mapQuizType(componentCode)
  }

  /**
   * Adapts page and interaction models to the field-level submit: quizType.first supplies the
   * detail type and quizType.second the number, score becomes the star count and isPerfect becomes
   * motivation. vidKey is not forwarded, so it stays null on this path.
   */
  fun submit(
      model: CommonPageModel,
      legoInteractionModel: LegoInteractionModel,
      score: Int,
      quizType: Pair<QuizType, Int>,
      isPerfect: Boolean = true,
      vid: String? = null,
      correct: Boolean = true,
      text: String? = null,
      textBitRead: String? = null,
      recognitionRate: Int? = null,
      hitWord: Int? = null,
      updateInteractionId: Boolean = true,
      replayQuiz: Boolean? = null,
      lastQuiz: Boolean? = null,
      totalStar: Int? = null,
      scoreingType: Int? = null,
      quizDetailTypeString: String? = null,
      subType: Int = 0,
      duration: Long? = null,
  ): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
    val classId = model.classId
    val moduleType = model.moduleType
    val moduleSeqNo = model.moduleSeqNo
    val type = mapQuizType(legoInteractionModel.componentCode, subType)
    // An explicit quizDetailTypeString wins over the interaction's questionId, and an empty string
    // is sent when both are missing; for example, a null string and questionId 42 give "42".
    val id = quizDetailTypeString ?: legoInteractionModel.data?.questionId?.toString() ?: ""
    return submit(
        classId = classId ?: "",
        moduleType = moduleType,
        moduleSeqNo = moduleSeqNo,
        qtype = type,
        id = id,
        number = quizType.second,
        quizDetailType = quizType.first.quizDetailTypeValue,
        star = score,
        motivation = isPerfect,
        vid = vid,
        correct = correct,
        text = text,
        textBitRead = textBitRead,
        recognitionRate = recognitionRate,
        hitWord = hitWord,
        updateInteractionId = updateInteractionId,
        replayQuiz = replayQuiz,
        lastQuiz = lastQuiz,
        totalStar = totalStar,
        scoreingType = scoreingType,
        duration = duration)
  }

  /**
   * Builds the request and returns EfApi's observable with ResponseLogger attached. Subscribing to
   * the result is left to the caller.
   */
  fun submit(
      classId: String,
      moduleType: Int,
      moduleSeqNo: Int,
      qtype: Int,
      id: String,
      star: Int,
      quizDetailType: Int,
      number: Int,
      motivation: Boolean = true,
      vid: String? = null,
      correct: Boolean = true,
      text: String? = null,
      textBitRead: String? = null,
      recognitionRate: Int? = null,
      hitWord: Int? = null,
      updateInteractionId: Boolean = true,
      replayQuiz: Boolean? = null,
      lastQuiz: Boolean? = null,
      totalStar: Int? = null,
      scoreingType: Int? = null,
      duration: Long? = null,
      vidKey: String? = null,
  ): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
    // The recognition block is attached only when at least one of the two values is given, and the
    // missing one becomes 0; for example, rate 80 with a null hitWord sends rate 80 and hit 0.
    val recognitionRateV2 = if (recognitionRate == null && hitWord == null) null else {
      Pb_EfApiClassV2QuizSubmit.RecognitionRateV2().apply {
        this.rate = recognitionRate ?: 0
        this.hit = hitWord ?: 0
      }
    }

    val requestData = Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitData().also {
      it.score = star
      it.qtype = qtype
      it.id = id
      // Booleans are encoded as 1 for true and 2 for false, here and for correct just below.
      it.motivation = if (motivation) 1 else 2
      it.correct = if (correct) 1 else 2
      it.moduleType = moduleType
      it.moduleSeqNo = moduleSeqNo
      // Links this submission to the interaction id of the last response that was stored, or sends
      // an empty string when none has been stored yet.
      it.interactionId = QuestionSubmitSeqNumImpl.lastInteractionId ?: ""
      it.detail = Pb_EfApiClassV2QuizSubmit.QuizDetailV2().also { detail ->
        detail.quizDetailType = quizDetailType
        detail.number = number
      }
      it.text = text
      it.textBitRead = textBitRead
      it.rec = recognitionRateV2
      it.vid = vid
      // A null replayQuiz or lastQuiz is treated like false and sends 2.
      it.replayQuiz = if (replayQuiz == true) 1 else 2
      it.lastQuiz = if (lastQuiz == true) 1 else 2
      // These optional fields are assigned only when a value is given, so otherwise the proto
      // keeps its own default. duration is narrowed from Long with toInt.
      if (totalStar != null) it.lessionTotalStar = totalStar
      if (scoreingType != null) it.scoreingType = scoreingType
      if (duration != null) it.duration = duration.toInt()
      if (vidKey != null) it.vidKey = vidKey
    }
    val request = Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitRequest().also {
      it.classId = classId
      it.data = requestData
    }
    // doOnNext runs ResponseLogger on each response passing through the chain, before any
    // subscriber's own consumer sees it.
    return EfApi.submitQuiz(request).doOnNext(ResponseLogger(updateInteractionId))
  }

  /** The record pages' form of [uploadVideoAndSubmit]: the take's score goes as the number, keyword hits and
   *  duration along with it. */
  fun uploadVideoAndSubmitWithDefaults(commonPageModel: CommonPageModel, qtype: Int, questionId: String,
                                       recordScore: Int, score_type: Int, evalScore: Int, videoLocalPath: String,
                                       keywordNum: Int? = null, recordDuration: Long? = null) =
      uploadVideoAndSubmit(commonPageModel, qtype, questionId, recordScore, score_type, evalScore, videoLocalPath,
          null, null, null, keywordNum, null, recordDuration)

  /**
   * If the signature is null, the method only logs and returns, and nothing tells the caller.
   * Otherwise it uploads the file at filePath and submits once the upload callback reports
   * success.
   */
  @SuppressLint("CheckResult")
  override fun uploadVideoAndSubmit(commonPageModel: CommonPageModel, qtype: Int,
                                    id: String, star: Int, quizDetailType: Int, number: Int,
                                    filePath: String, text: String?, textBitRead: String?,
                                    recognitionRate: Int?, hitWord: Int?, scoreingType: Int?,
                                    duration: Long?) {
    ImageSignHelper.fetchSignature(false) { sign ->
      if (sign == null) {
        LogDelegator.d(TAG, "request sign is null")
        return@fetchSignature
      }
      val callback = object : UploadCallback {
        override fun onUploadSuccess(vid: String?) {
          // Pending upload events are flushed on success and on failure alike, so events are not
          // left behind for a later upload.
          uploadLog()
          LogDelegator.d(TAG, "upload vid $vid  ${Thread.currentThread()}")
          // The Md5Utils.md5 result for filePath is sent as vidKey together with the returned vid.
          val md5 = Md5Utils.md5(filePath)
          // motivation is false, and updateInteractionId is false so that this response leaves
          // lastInteractionId unchanged. The request is subscribed on the io scheduler, and its
          // outcome is only logged by the shared consumers.
          submit(commonPageModel.classId ?: "", commonPageModel.moduleType, commonPageModel.moduleSeqNo,
              qtype, id, star, quizDetailType, number, false, vid, text = text,
              textBitRead = textBitRead, recognitionRate = recognitionRate, hitWord = hitWord,
              updateInteractionId = false, scoreingType = scoreingType,
              duration = duration, vidKey = md5)
              .subscribeOn(Schedulers.io())
              .subscribe(SubmitSuccessConsumer.successConsumer, SubmitErrorConsumer.errorConsumer)
        }

        // A failed upload is only logged: no submission is made and nothing is retried.
        override fun onUploadFailed(vid: String?, isNetworkError: Boolean) {
          uploadLog()
          LogDelegator.d(TAG, "upload vid fail $vid, isNetworkError: $isNetworkError")
        }
      }
      UploadUtil.uploadRecordFile(sign.sign, sign.accessKey, filePath, callback)
    }
  }

  /**
   * Pops every queued upload event and records each one to AppLog as "video_upload". A null pop
   * does nothing, and a JSONException on one entry is printed while the loop goes on with the
   * next.
   */
  private fun uploadLog() {
    UploadEventManager.instance.popAllEvents()?.let { logs ->
      val context = AppConfigDelegate.getApplication()
      for (i in 0 until logs.length()) {
        try {
          AppLog.recordMiscLog(context, "video_upload", logs.optJSONObject(i))
        } catch (e1: JSONException) {
          e1.printStackTrace()
        }
      }
    }
  }


  /**
   * Writes the base64 picture to "copy_chinese.png" under the MEDIA path and uploads it. The
   * method stops silently when the signature is null or the save fails. On success it submits with
   * ErrorNum and errorCount as the number, with the first uploaded uri as vid.
   */
  @SuppressLint("CheckResult")
  fun uploadImageAndSubmit(commonPageModel: CommonPageModel, legoInteractionModel: LegoInteractionModel,
                           pic: String?, star: Int, errorCount: Int, duration: Long) {
    ImageSignHelper.fetchSignature { sign ->
      sign ?: return@fetchSignature
      val filePath = BitmapUtils.saveBase64Image(pic, ExPathDelegator.MEDIA, "copy_chinese.png")
                     ?: return@fetchSignature
      UploadUtil.uploadImages(sign.sign, arrayOf(filePath)) { imgs, isFailure ->
        if (isFailure || imgs.size <= 0) {
          LogDelegator.d(TAG, "upload image failed")
          return@uploadImages
        }
        submit(commonPageModel, legoInteractionModel, star, Pair(QuizType.ErrorNum, errorCount),
            isPerfect = false, vid = imgs[0].uri,
            duration = duration)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QuizSubmitSuccessLogger.INSTANCE)
        // This logs right after subscribing, so it marks the image upload as done, not the
        // submission.
        LogDelegator.d(TAG, "upload image success")
      }
    }
  }

  /**
   * Captures the view before the signature request and returns at once if the capture gives null.
   * The file name carries segmentIndex, so segments 0 and 1 write to image_filling0 and
   * image_filling1. The id goes in as quizDetailTypeString and overrides the questionId.
   */
  @SuppressLint("CheckResult")
  fun uploadImageFillingImage(commonPageModel: CommonPageModel, legoInteractionModel: LegoInteractionModel,
                              view: View, star: Int, errorCount: Int, segmentIndex: Int, id: String,
                              duration: Long?) {
    val bitmap = BitmapUtils.captureView(view) ?: return
    ImageSignHelper.fetchSignature { sign ->
      sign ?: return@fetchSignature
      val filePath = BitmapUtils.saveBitmap(bitmap, ExPathDelegator.MEDIA, "image_filling${segmentIndex}")
                     ?: return@fetchSignature
      UploadUtil.uploadImages(sign.sign, arrayOf(filePath)) { imgs, isFailure ->
        if (isFailure || imgs.size <= 0) {
          LogDelegator.d(TAG, "upload image failed")
          return@uploadImages
        }
        submit(commonPageModel, legoInteractionModel, star, Pair(QuizType.ErrorNum, errorCount),
            isPerfect = false, vid = imgs[0].uri, quizDetailTypeString = id, subType = 1,
            duration = duration)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QuizSubmitResultLogger.INSTANCE)
        LogDelegator.d(TAG, "upload image success")
      }
    }
  }

  /**
   * The private constructor leaves successConsumer as the only instance, which is shared by every
   * video submission; it logs success and nothing more.
   */
  class SubmitSuccessConsumer private constructor() :
      Consumer<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
    companion object {
      val successConsumer = SubmitSuccessConsumer()
    }

    override fun accept(t: Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse) {
      LogDelegator.d(TAG, "submit success")
    }
  }

  /**
   * The single shared error consumer; it only logs the throwable, which keeps an error from
   * reaching RxJava's global error handler.
   */
  class SubmitErrorConsumer private constructor() : Consumer<Throwable> {
    companion object {
      val errorConsumer = SubmitErrorConsumer()
    }

    override fun accept(t: Throwable) {
      LogDelegator.d(TAG, "submit error $t")
    }
  }

  /**
   * Despite its name, this stores the response's interaction id, which may be null, into
   * QuestionSubmitSeqNumImpl.lastInteractionId when updateInteractionId is true. The next request
   * reads that value, and a stored null is sent as "".
   */
  class ResponseLogger(private val updateInteractionId: Boolean) :
      Consumer<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
    override fun accept(t: Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse) {
      handleResponse(t)
    }

    private fun handleResponse(t: Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse) {
      if (updateInteractionId) {
        QuestionSubmitSeqNumImpl.lastInteractionId = t.data?.interactionId
        LogDelegator.i(TAG, "response ${QuestionSubmitSeqNumImpl.lastInteractionId}")
      }
    }
  }

}
