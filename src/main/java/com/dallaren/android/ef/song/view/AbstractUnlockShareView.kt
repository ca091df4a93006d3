/*
 * Builds a song share sheet whose layout and four optional buttons come from subclasses; the init
 * block wires them to open the course page, share to a friend or timeline, or just dismiss. A
 * share click first asks the server to create a share task on an io thread. When the response
 * carries data, the song cover is loaded as a bitmap, shrunk if large, and merged with a mask
 * drawable. That image, the card text and the task link then go to the share service. Only a
 * result code of 10000 marks the task finished on the server, while a failed or empty create call
 * shows a toast.
 */
package com.dallaren.android.ef.song.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.ef.ef_api_song_v1_create_share_task.proto.Pb_EfApiSongV1CreateShareTask
import com.bytedance.ef.ef_api_song_v1_create_share_task.proto.Pb_EfApiSongV1CreateShareTask.SongV1CreateShareTaskRequest
import com.bytedance.ef.ef_api_song_v1_create_share_task.proto.Pb_EfApiSongV1CreateShareTask.SongV1CreateShareTaskResponse
import com.bytedance.ef.ef_api_song_v1_success_share_task.proto.Pb_EfApiSongV1SuccessShareTask.SongV1SuccessShareTaskRequest
import com.bytedance.ef.ef_api_song_v1_success_share_task.proto.Pb_EfApiSongV1SuccessShareTask.SongV1SuccessShareTaskResponse
import com.bytedance.news.common.service.manager.ext.getService
import com.selrirex.android.share.api.IShareApi
import com.selrirex.android.share.api.ShareCallback
import com.selrirex.android.share.api.ShareData
import com.selrirex.android.share.api.ShareReturn
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.openUri
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.selrirex.android.standard.ui.imageload.ImageLoader
import com.dallaren.android.ef.uikit.util.BitmapUtils
import com.dallaren.android.executor.TaskDispatcher
import com.dallaren.android.network.ImageUrlPacker as ImageUrlPackerDelegator
import com.dallaren.android.network.UrlConverterDelegator
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.song.songlist.SongBean
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.util.UriUtils
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The view has only a code constructor taking a song and a dismiss callback, so it cannot be
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
abstract class AbstractUnlockShareView(private val ctx: Context, private val bean: SongBean,
                              private val dismiss:() -> Unit): FrameLayout(ctx) {

    /**
     * This runs before any subclass property initializers, so the abstract getters below must find
     * their views in the freshly inflated layout rather than in subclass fields.
     */
    init {
        LayoutInflater.from(ctx).inflate(unlockShareViewLayout(), this)
        // Each button getter may return null, and the safe call then leaves that action unwired.
        detailView()?.setDelayedClickListener {
            ctx.openUri(SongHelper.instance.buildSongCourseUrl(bean.resourceId))
            ExSongManager.instance.pause()
            dismiss.invoke()
            if (bean is CustomSongBean) {
                SongTracker.reportEnterTeamupUnlockPage(bean, 5)
            }
        }

        wxFriendView()?.setDelayedClickListener{
            // Without an Activity context the click does nothing, not even dismiss, because the
            // share path later casts the context to Activity.
            if (ctx !is Activity) {
                return@setDelayedClickListener
            }
            // The dialog is dismissed at once while the request continues, and the consumers keep
            // a reference to this view, so sharing still completes after dismissal.
            tryToShare(bean, "wx")
            dismiss.invoke()
            if (bean is CustomSongBean) {
                SongTracker.reportShareSongWxFriend(bean)
            }
        }
        wxZoneView()?.setDelayedClickListener{
            if (ctx !is Activity) {
                return@setDelayedClickListener
            }
            tryToShare(bean, "wxTimeline")
            dismiss.invoke()
            if (bean is CustomSongBean) {
                SongTracker.reportShareSongWxMoment(bean)
            }
        }
        cancelView()?.setDelayedClickListener{
            dismiss.invoke()
        }
    }

    @SuppressLint("CheckResult")
    private fun tryToShare(bean: SongBean, sharePlatform: String) {
        val req = SongV1CreateShareTaskRequest()
        req.songId = bean.resourceId
        // There is no observeOn, so consumers run on whatever thread delivers the result, which is
        // why toasts go through runNowOrOnMain. The returned Disposable is dropped, so dismissing
        // the view does not cancel the request.
        EfApi.createShareTask(req).subscribeOn(Schedulers.io()).subscribe(CreateShareTaskConsumer(this, bean, sharePlatform), ShareErrorConsumer)
    }

    private class CreateShareTaskConsumer(private val view: AbstractUnlockShareView,
                                          private val bean: SongBean, private val sharePlatform: String
    ) : Consumer<SongV1CreateShareTaskResponse> {
        override fun accept(t: SongV1CreateShareTaskResponse) {
            val resp = t
            // A response without data is treated as a failed task creation.
            if (resp.data != null) {
                val coverImageUrl = bean.coverImageUrl
                // A relative cover path is first expanded to a full URL, and both relative and
                // full URLs are then packed with a width of 100.
                val coverUrl = if (coverImageUrl.isNullOrEmpty()) {
                    ""
                } else if(!UriUtils.isUrl(coverImageUrl)) {
                    val wholeUrl = UrlConverterDelegator.fetchWholeUrlForImage(coverImageUrl)
                    ImageUrlPackerDelegator.width(100, wholeUrl)
                } else
                    ImageUrlPackerDelegator.width(100, coverImageUrl)

                // Glide rejects finishing or destroyed activities, so in that case the share is
                // silently dropped.
                if (view.ctx is Activity && !view.ctx.isFinishing && !view.ctx.isDestroyed) {
                    ImageLoader.with(view.ctx).asBitmap().load(coverUrl).into(ShareImageTarget(resp))
                }
            } else {
                TaskDispatcher.runNowOrOnMain(ShowCreateTaskFailToast)
            }
        }

        /**
         * This is an inner class so it can use the outer consumer's view and sharePlatform.
         */
        private inner class ShareImageTarget(private val response: SongV1CreateShareTaskResponse
        ) : CustomTarget<Bitmap>() {
            @SuppressLint("CheckResult")
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                TaskDispatcher.runInBackground {
                    // The limit is 30 * 1024 = 30720 bytes, so a 100x100 ARGB_8888 bitmap of 40000
                    // bytes gets reduced. The elvis covers the whole if-expression, so a null from
                    // limitBitmapSize falls back to the launcher icon.
                    val songCover = if (resource.byteCount > PIC_SIZE_LIMIT) {
                        BitmapUtils.limitBitmapSize(resource, QUALITY)
                    } else {
                        resource
                    } ?: BitmapFactory.decodeResource(view.resources, R.mipmap.ef_common_ui_ic_launcher)
                    val hchLogo = BitmapFactory.decodeResource(view.resources, R.drawable.ic_music_share_mask)
                    // If combining yields null, the cover is shared alone. If the cover itself is
                    // null, only the mask is shared.
                    val combinedCover = songCover?.let { BitmapUtils.combineBitmaps(it, hchLogo) ?: it } ?: hchLogo
                    val ac = view.ctx as Activity
                    // shareActually is invoked from the background thread started above.
                    view.shareActually(ac, combinedCover, sharePlatform, response.data)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            /**
             * On load failure the launcher icon stands in for the cover, and the oversize check is
             * skipped.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                TaskDispatcher.runInBackground {
                    // 使用ic_launcher替换封面照片
                    val songCoverSource = BitmapFactory.decodeResource(view.resources, R.mipmap.ef_common_ui_ic_launcher)
                    val hchLogo = BitmapFactory.decodeResource(view.resources, R.drawable.ic_music_share_mask)
                    val combinedCover = BitmapUtils.combineBitmaps(songCoverSource, hchLogo) ?: hchLogo
                    val ac = view.ctx as Activity
                    view.shareActually(ac, combinedCover, sharePlatform, response.data)
                }
            }
        }

        companion object {
            /**
             * The quality value is passed to limitBitmapSize for oversized covers.
             */
            private const val QUALITY: Float = 85.0f
            private const val PIC_SIZE_LIMIT: Int = 30*1024
        }
    }

    /**
     * The finish-task response is accepted and ignored.
     */
    class ShareTaskSuccessConsumer:Consumer<SongV1SuccessShareTaskResponse> {
        override fun accept(t: SongV1SuccessShareTaskResponse) {
        }
    }

    private fun shareActually(activity: Activity, imageBitmap: Bitmap, sharePlatform: String, data: Pb_EfApiSongV1CreateShareTask.SongV1CreateShareTaskData) {
        val cardInfo = data.cardInfo
        val title = cardInfo?.title ?: ""
        val desc = cardInfo?.description ?: ""
        // Task id and text id may be null and are passed to the URL builder as they are.
        val url = SongHelper.instance.buildTaskTextUrl(data.taskBaseInfo?.taskId, cardInfo?.textId)
        val shareData = ShareData(activity, sharePlatform,  title, desc, imageBitmap = imageBitmap, h5Url = url)
        // If the share service is not registered, nothing is shared and no message is shown.
        getService(IShareApi::class)?.share(shareData, object : ShareCallback {
            override fun onShareResult(result: ShareReturn) {
                // 10000 is the share success code
                if (result.errorCode == 10000) {
                    reportSuccessShareTask(data.taskBaseInfo?.taskId)
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun reportSuccessShareTask(taskId: String?) {
        // Both a null and an empty task id skip reporting.
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        val req = SongV1SuccessShareTaskRequest()
        req.taskId = taskId
        // The finish request also subscribes on io, and its Disposable is likewise dropped.
        EfApi.finishShareTask(req).subscribeOn(Schedulers.io()).subscribe(ShareTaskSuccessConsumer())
    }

    /**
     * This single shared handler receives errors from every create-task request.
     */
    private object ShareErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            TaskDispatcher.runNowOrOnMain(ShowShareErrorToast)
        }

        private object ShowShareErrorToast : ()-> Unit {
            override fun invoke() {
                ExToastUtil.showToast(R.string.dialog_share_create_task_fail)
            }
        }
    }

    /**
     * This runs when a create response has null data, and it shows the same message as the error
     * path.
     */
    private object ShowCreateTaskFailToast : ()-> Unit {
        override fun invoke() {
            ExToastUtil.showToast(R.string.dialog_share_create_task_fail)
        }
    }

    /**
     * Subclasses return the layout resource that init inflates into this view.
     */
    abstract fun unlockShareViewLayout():Int

    /**
     * Each of these getters may return null to leave that action out of the sheet.
     */
    abstract fun detailView():View?

    abstract fun wxFriendView():View?

    abstract fun wxZoneView():View?

    abstract fun cancelView():View?
}
