/*
 * Carries out a share to a named platform and reports a ShareReturn to the caller's ShareCallback:
 * 10000 for success, 10002 otherwise. share first checks the platform. For WeChat it shares a
 * bitmap or webpage at once, or loads an image URL into ShareImageTarget, which shares and reports
 * later. For QQ it only saves a given bitmap to a cache file, asking for storage permission
 * through SharePermissionCallback when needed. The isDirectCallback flag decides whether the
 * finally block or the image target sends the one result.
 */
package com.dallaren.android.ef.share

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.minddance.android.common.thread.MainThreadHelper
import com.selrirex.android.share.api.ShareCallback
import com.selrirex.android.share.api.ShareData
import com.selrirex.android.share.api.ShareReturn
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.standard.ui.permission.RuntimePermissionUtil
import com.selrirex.android.standard.ui.permission.RuntimePermissionUtil.PermissionCallback
import com.dallaren.android.device.ExternalStorageUtil
import com.dallaren.android.ef.share.image.WeChatShare
import com.selrirex.android.standard.ui.imageload.ImageLoader
import com.dallaren.android.ui.BitmapUtil
import java.lang.ref.WeakReference

object ShareDispatcher {

    // 返回码：10000 成功，10002 失败
    @JvmStatic
    fun share(shareData: ShareData, shareListener: ShareCallback?) {
        // Cleared only on the image-URL path, where ShareImageTarget reports instead, so each call
        // yields a single result.
        var isDirectCallback = true
        // Stays 10002 unless a WeChat share call returns true; for example, a successful
        // shareImage sets it to 10000.
        var shareReturnCode = 10002
        // Throws if the share data has no activity; every path below needs it for dialogs,
        // WeChatShare or permissions.
        val activity = shareData.activity!!
        // These pre-checks report 10002 and return for WeChat when the app is missing, and
        // for any other platform; QQ continues below.
        if (isQqShare(shareData)) {
            // QQ needs no pre-check here.
        } else if (isWxShare(shareData)) {
            if (!isWeChatInstalled(activity)) {
                ExToastUtil.showToast(R.string.ef_share_wechat_not_install_tip)
                shareListener?.onShareResult(ShareReturn(10002, shareData.sharePlatform))
                return
            }
        } else {
            shareListener?.onShareResult(ShareReturn(10002, shareData.sharePlatform))
            return
        }
        val title = shareData.title
        val desc = shareData.desc
        val h5Url = shareData.h5Url
        val imageUrl = shareData.imageUrl
        val imageBitmap = shareData.imageBitmap
        try {
            if (isQqShare(shareData)) {
                // A bitmap without an h5Url is saved to the cache directory; any other QQ request
                // does nothing here.
                if (imageBitmap != null && h5Url.isNullOrEmpty()) {
                    requestStorageThenSave(activity, shareData)
                } else {
                    // QQ 渠道此处不调起分享
                    shareData.sharePlatform == "qq"
                }
                // Nothing is shared to QQ here, so the finally block reports 10002 once.
            } else if (isWxShare(shareData)) {
                // 0：微信会话，1：朋友圈
                val scene: Int = if (shareData.sharePlatform == "wx") 0 else 1
                // An image URL takes precedence over a bitmap: the image is fetched first, and the
                // bitmap is used only if loading fails.
                if (!imageUrl.isNullOrEmpty()) {
                    // 如果是图片分享，一定传网络地址图片
                    val imageShowDialog = ProgressDialog(activity)
                    imageShowDialog.setMessage(
                        activity.getString(R.string.ef_share_prepare_tip)
                    )
                    imageShowDialog.setCancelable(true)
                    imageShowDialog.show()
                    // From here ShareImageTarget owns the result, so the finally block stays
                    // silent.
                    isDirectCallback = false
                    // If the activity is no longer alive, the share ends with 10002 before any
                    // load starts.
                    if (!MainThreadHelper.isActivityAlive(activity)) {
                        shareListener?.onShareResult(ShareReturn(10002, shareData.sharePlatform))
                        return
                    }
                    // Loading is asynchronous; the target dismisses the dialog and reports once
                    // the bitmap arrives or the load fails.
                    ImageLoader.with(activity)
                        .asBitmap().load(imageUrl)
                        .into(
                            ShareImageTarget(
                                imageShowDialog,
                                h5Url,
                                activity,
                                scene,
                                title,
                                desc,
                                shareData,
                                shareListener,
                                imageBitmap,
                            )
                        )
                } else {
                    // 图片/网页分享，传图片url的时候使用位图分享，传h5的时候配上图片位图
                    // 如果是微信分享网络图片地址，则使用网络图片
                    isDirectCallback = true
                    // A bitmap without an h5Url is shared as an image. An h5Url is shared as a
                    // webpage, with the bitmap as thumbnail when present. With neither, nothing is
                    // shared and 10002 is reported.
                    if (imageBitmap != null && h5Url.isNullOrEmpty()) {
                        if (WeChatShare.getInstance(activity)
                                .shareImage(shareData.imageBitmap, scene)
                        ) {
                            shareReturnCode = 10000
                        }
                    } else if (!h5Url.isNullOrEmpty()) {
                        if (imageBitmap != null) {
                            if (WeChatShare.getInstance(activity)
                                    .shareWebpage(h5Url, title, imageBitmap, desc, scene)
                            ) {
                                shareReturnCode = 10000
                            }
                        } else {
                            if (WeChatShare.getInstance(activity)
                                    .shareWebpage(h5Url, title, null, desc, scene)
                            ) {
                                shareReturnCode = 10000
                            }
                        }
                    }
                }
            }
        } finally {
            // This also runs when a share call throws, so on direct paths the listener hears 10002
            // before the exception propagates.
            if (isDirectCallback && shareListener != null) {
                shareListener.onShareResult(
                    ShareReturn(
                        shareReturnCode,
                        shareData.sharePlatform,
                    )
                )
            }
        }
    }

    /**
     * Saves at once below API 23 or when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it
     * requests the permission and leaves saving to SharePermissionCallback.
     */
    private fun requestStorageThenSave(activity: Activity, shareData: ShareData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) saveShareImage(activity, shareData) else {
                val activityWeakReference = WeakReference(activity)
                val permissionCallback = SharePermissionCallback(activity, shareData)
                RuntimePermissionUtil.requestPermissions(
                    activityWeakReference,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    R.string.ef_share_request_external_storage,
                    WeakReference<PermissionCallback>(permissionCallback)
                )
            }
        } else saveShareImage(activity, shareData)
    }

    /**
     * Every save uses the same fixed file name under the cache directory from ExternalStorageUtil;
     * nothing is written when the bitmap is null.
     */
    private fun saveShareImage(activity: Activity, shareData: ShareData) {
        val path = ExternalStorageUtil.getCacheDirectory(
            activity, true
        )
            .toString() + "/share_temp_file.jpg"
        if (shareData.imageBitmap != null) {
            BitmapUtil.saveBitmap(shareData.imageBitmap!!, path)
            // QQ 渠道此处不调起分享
            shareData.sharePlatform == "qq"
        }
    }

    /**
     * share uses this to end WeChat shares early with 10002 when the app is missing.
     */
    fun isWeChatInstalled(context: Context): Boolean {
        val impl = WeChatShare.getInstance(context)
        return impl.isWXAppInstalled()
    }

    /**
     * Glide target for the image-URL WeChat path. It holds everything needed to share once loading
     * ends, including the original bitmap as a fallback.
     */
    internal class ShareImageTarget(
        private val imageShowDialog: ProgressDialog,
        private val h5Url: String?,
        private val activity: Activity,
        private val scene: Int,
        private val title: String?,
        private val desc: String?,
        private val shareData: ShareData,
        private val shareListener: ShareCallback?,
        private val imageBitmap: Bitmap?,
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            imageShowDialog.dismiss()
            // 压缩图片
            var bitmap = resource
            // Bitmaps over 30 KB (30720 bytes) are scaled with factor 85 before sharing; for
            // example, a 100x100 ARGB_8888 image is 40000 bytes and gets scaled.
            if (bitmap.byteCount > 30 * 1024) bitmap =
                BitmapUtil.scaleBitmap(bitmap, 85f)
            // Makes the same choice as the direct path: with no h5Url the image is shared,
            // otherwise a webpage with the image as thumbnail.
            val shared = if (h5Url.isNullOrEmpty()) {
                WeChatShare.getInstance(activity).shareImage(bitmap, scene)
            } else {
                WeChatShare.getInstance(activity).shareWebpage(h5Url, title, bitmap, desc, scene)
            }
            shareListener?.onShareResult(
                ShareReturn(
                    if (shared) 10000 else 10002,
                    shareData.sharePlatform,
                )
            )
        }

        override fun onLoadFailed(
            errorDrawable: Drawable?,
        ) {
            // If the dialog is no longer showing, for example after the user cancelled it (it is
            // cancelable), the failure is dropped and no result is reported.
            if (!imageShowDialog.isShowing) {
                return
            }
            var shared = false
            imageShowDialog.dismiss()
            // As a fallback, an image share uses the provided bitmap if there is one, else reports
            // 10002. A webpage share goes ahead with the bitmap, or null, as thumbnail.
            if (h5Url.isNullOrEmpty()) {
                // 图片分享时取不到图片，则分享拿到的小图
                if (imageBitmap != null) {
                    shared = WeChatShare.getInstance(activity).shareImage(imageBitmap, scene)
                }
            } else {
                // 网页分享，图片地址获取不到时将小图一起传入
                shared =
                    WeChatShare.getInstance(activity)
                        .shareWebpage(h5Url, title, imageBitmap, desc, scene)
            }
            shareListener?.onShareResult(
                ShareReturn(
                    if (shared) 10000 else 10002,
                    shareData.sharePlatform,
                )
            )
        }

        /**
         * Nothing to release: the loaded bitmap is used only inside onResourceReady.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    internal class SharePermissionCallback(
        private val activity: Activity,
        private val shareData: ShareData,
    ) : PermissionCallback {
        /**
         * Calls saveShareImage whatever isGranted and perms are, then returns true.
         */
        override fun onPermissionsResult(perms: List<String>, isGranted: Boolean): Boolean {
            saveShareImage(activity, shareData)
            return true
        }
    }
}
