/*
 * Collects feedback text and picked images, uploads the images when there are any, then posts the
 * feedback to a remote endpoint and reports the outcome through a callback. feedBack reads image
 * paths from state; with images it goes through uploadImages, otherwise straight to
 * submitFeedBack. A missing signature or a failed upload falls back to submitting without images.
 * The photos field keeps the picked LocalMedia, and deletePhoto, setPhoto and AddPhotoAction
 * rebuild state.imageList from it through resolveMediaPath, so both lists stay index-aligned.
 */
package com.dallaren.android.ef.mine.viewmodel

import android.content.Context
import com.bytedance.retrofit2.e.TypedOutput
import com.bytedance.retrofit2.e.TypedString
import com.bytedance.ttnet.utils.RetrofitUtils
import com.selrirex.android.network.api.AppNetConstDel
import com.luck.picture.lib.entity.LocalMedia
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.appcontext.api.AppContext
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.api.MineApiService
import com.dallaren.android.ef.mine.track.ProfileTracker
import com.dallaren.android.ef.mine.model.FeedBackImage
import com.dallaren.android.ef.uploader.ImageInfo
import com.dallaren.android.ef.uploader.ImageSignHelper
import com.dallaren.android.ef.uploader.UploadUtil
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.UrlConverterDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FeedBackViewModel(state: FeedBackState) :
    MvRxViewModel<FeedBackState>(state) {

    companion object {

        private const val TAG = "FeedBackViewModel"
    }

    // Media picked by the user; the state only holds their resolved paths
    var photos: MutableList<LocalMedia>? = null

    /**
     * Validates the text first: empty advice reports false with a localized message on the main
     * thread and stops before any upload or request.
     */
    fun feedBack(advice: String, onResult: (Boolean, String) -> Unit) {
        withState { state ->
            if (advice.isEmpty()) {
                PrekThreadUtils.runOnMainThread {
                    onResult(
                        false,
                        AppConfigDelegate.context.getString(
                            R.string.ef_common_ui_text_not_empty
                        )
                    )
                }
                return@withState
            }

            val images = state.imageList
            if (images != null) {
                if (images.isNotEmpty()) {
                    uploadImages(advice, images, onResult)
                } else {
                    submitFeedBack(advice, ArrayList(), onResult)
                }
                // The count is tracked right after the upload or submit is started, so an empty
                // list is tracked as 0.
                ProfileTracker.feedBackTracker.trackImageCount(images.size)
            }
        }
    }

    private fun uploadImages(
        advice: String,
        imagePathList: List<String>,
        onResult: (Boolean, String) -> Unit
    ) {
        // A null signature is not treated as an error: the feedback is still sent, just with no
        // images.
        ImageSignHelper.fetchSignature {
            if (it == null) {
                submitFeedBack(advice, ArrayList(), onResult)
            } else {
                val sign = it.sign
                UploadUtil.uploadImages(sign, imagePathList.toTypedArray()) { infos, isFail ->
                    if (!isFail && infos.isNotEmpty()) {
                        submitFeedBack(advice, infos, onResult)
                    } else {
                        LogDelegator.d("MineProfileViewModel", "上传反馈图片失败！")
                        submitFeedBack(advice, ArrayList(), onResult)
                    }
                }
            }
        }
    }

    private fun submitFeedBack(
        advice: String,
        images: List<ImageInfo>,
        onResult: (Boolean, String) -> Unit
    ) {
        val appContext = AppConfigDelegate.context
        // Emits at most one value, the server's "success" message, or one error; the blocking call
        // runs on the io scheduler and results arrive on the main thread.
        val disposable = Observable.create<String> { ob ->
            val service = RetrofitUtils.c(AppNetConstDel.feedBackUrl, MineApiService::class.java)
            try {
                val feedBackImages = images.map {
                    LogDelegator.d(TAG, "image = ${it.uri}")
                    FeedBackImage(
                        image_width = it.metaInfo?.width ?: 0,
                        image_height = it.metaInfo?.height ?: 0,
                        image_uri = UrlConverterDelegator.fetchWholeUrlForImageWithSize(
                            it.uri ?: "",
                            it.metaInfo?.width ?: 0
                        )
                    )
                }

                val queryNames = mutableMapOf<String, TypedOutput>()
                queryNames["app_name"] = TypedString(AppConfigDelegate.getAppName())
                queryNames["appkey"] = TypedString(AppContext.FEEDBACK_APPKEY)
                queryNames["content"] = TypedString(advice)
                // Flag is "1" when at least one uploaded image is attached, else "0".
                queryNames["multi_image"] = TypedString(if (images.isNotEmpty()) "1" else "0")
                queryNames["image_list"] = TypedString(GsonUtils.toJson(feedBackImages))

                val call = service.postMessage(queryNames)
                val resp = call.execute()
                // Only a body message exactly equal to "success" counts; a null response, null
                // body or any other message becomes an error carrying the generic feedback-failed
                // text.
                val result = resp?.body()?.message.takeIf { "success" == it }
                result?.let { result ->
                    ob.onNext(result)
                } ?: ob.onError(Exception(appContext.getString(R.string.ef_common_ui_feedback_fail)))
            } catch (e: Exception) {
                // Exceptions from mapping, serializing or executing the call reach the error
                // consumer, which shows their message.
                ob.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SubmitSuccessConsumer(appContext, onResult),
                SubmitErrorConsumer(
                    appContext,
                    onResult
                )
            )
        // Ties the subscription to the view model so it is disposed when the view model is
        // cleared.
        disposable.disposeOnClear()
    }

    fun deletePhoto(index: Int) {
        withState {
            val imageList = it.imageList
            // Guards the index with the state list, which mirrors photos; with 3 images, index 3
            // removes nothing and state is simply re-set.
            if (imageList != null && imageList.size > index) {
                photos?.removeAt(index)
            }
            setState {
                copy(photos?.map { resolveMediaPath(it) }?.toMutableList())
            }
        }
    }

    fun setPhoto(imagePath: MutableList<LocalMedia>) {
        withState {
            // Caps the selection at maxSize: with maxSize 9 and 12 picked, the first 9 are kept.
            photos = if (imagePath.size > it.maxSize) {
                imagePath.subList(0, it.maxSize)
            } else {
                imagePath
            }
            setState {
                copy(photos?.map { resolveMediaPath(it) }?.toMutableList())
            }
        }
    }

    /**
     * Appends newly picked media without exceeding the remaining slots: with 2 slots left and 5
     * picked, only the first 2 are added. When photos is still null the trimmed list becomes
     * photos.
     */
    private inner class AddPhotoAction constructor(private val imagePath: MutableList<LocalMedia>) :
        Function1<FeedBackState, Unit> {
        override fun invoke(state: FeedBackState) {
            val realPaths = if (imagePath.size <= state.remainPhoto()) {
                imagePath
            } else {
                imagePath.subList(0, state.remainPhoto())
            }
            photos?.addAll(realPaths) ?: run {
                photos = realPaths
            }
            setState {
                copy(photos?.map { resolveMediaPath(it) }?.toMutableList())
            }
        }
    }

    /**
     * Prefers the compressed path, then the Android Q copy path, then the real path; all null
     * gives an empty string.
     */
    private fun resolveMediaPath(it: LocalMedia): String {
        val Qpath = it.compressPath ?: it.androidQToPath ?: it.realPath
        LogDelegator.d(TAG, "The Qpath is $Qpath")
        return Qpath ?: ""
    }

    /**
     * Ignores the emitted server message and always reports the localized submit-success text.
     */
    class SubmitSuccessConsumer(
        private val context: Context,
        private val onResult: (Boolean, String) -> Unit
    ) :
        Consumer<String> {
        override fun accept(t: String?) {
            notifySuccess(t)
        }

        fun notifySuccess(t: String?) {
            context.getString(R.string.ef_common_ui_submit_success)
            LogDelegator.d(TAG, context.getString(R.string.ef_common_ui_submit_success))
            onResult(true, context.getString(R.string.ef_common_ui_submit_success))
        }

    }

    class SubmitErrorConsumer(
        private val context: Context,
        private val onResult: (Boolean, String) -> Unit
    ) : Consumer<Throwable> {
        /**
         * Passes the throwable's own message to the callback, using the generic failure text only
         * when that message is null.
         */
        override fun accept(t: Throwable?) {
            LogDelegator.d(
                TAG,
                context.getString(R.string.ef_common_ui_feedback_fail) + "：" + t?.message
            )
            onResult(
                false,
                t?.message ?: context.getString(R.string.ef_common_ui_feedback_fail)
            )
        }
    }
}
