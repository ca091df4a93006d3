/*
 * Answers calls from Flutter on one method channel for a screen: it echoes text back with a toast,
 * opens a share panel, or jumps to the home tab. The companion create builds the channel on the
 * given view and registers the plugin as its handler, and destroy unregisters it, so the two
 * bracket the plugin's life. For a share, the configured picture is fetched with Glide and shrunk
 * when large. It is then handed to a share panel whose callback logs the chosen platform, using
 * the source and activity id kept from creation.
 */
package com.dallaren.android.ef.flutter.plugin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.router.SmartRouter
import com.selrirex.android.share.api.ShareCallback
import com.selrirex.android.share.api.ShareData
import com.selrirex.android.share.api.ShareReturn
import com.dallaren.android.ef.share.widget.SharePanel
import com.dallaren.android.ef.webview.track.ShareTracker
import com.bumptech.glide.Glide
import com.dallaren.android.ef.uikit.util.BitmapUtils
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.UrlConverterDelegator
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.FlutterView
import org.json.JSONObject

class CommonMethodChannelPlugin private constructor(
    activity: Activity,
    channel: MethodChannel,
    private val shareConfig: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig?,
    private var source: String?,
    private var activityId: String?
) : BasePlugin(activity, channel) {
    private val TAG = "CommonMethodChannelPlugin"

    companion object {
        fun create(
            activity: Activity,
            view: FlutterView?,
            config: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig?,
            source: String?,
            activityId: String?
        ): CommonMethodChannelPlugin {
            // The channel name must match the one the Flutter side uses, or its calls never reach
            // this handler.
            val channel = MethodChannel(view, "ef_method_chanel_plugin")
            val plugin = CommonMethodChannelPlugin(activity, channel, config, source, activityId)
            channel.setMethodCallHandler(plugin)
            return plugin
        }
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        LogDelegator.d(TAG, "onMethodCall(), method:${methodCall.method}, arguments:${methodCall.arguments?.toString()}")
        when (methodCall.method) {
            "send" -> {
                // Replies with the arguments appended to a fixed prefix; a null argument is
                // appended as the text null.
                result.success("MethodChannelPlugin收到：" + methodCall.arguments)
                Toast.makeText(activity, methodCall.arguments.toString() + "", Toast.LENGTH_SHORT).show()
            }
            "share" -> {
                // With no share config the call is ignored.
                shareConfig?.let {
                    loadShareImage(it)
                    // Tracking runs as soon as the asynchronous image load starts, not after the
                    // user actually shares.
                    ShareTracker.trackTopBarShare(source, activityId, JSONObject())
                }
            }
            "buy_course" -> {
                // 跳转到Tab首页
                openHomeTab()
            }
            else -> result.notImplemented()
        }
    }

    private fun loadShareImage(config: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig) {
        // A null or empty picUrl yields an empty string, so Glide still gets a request; if that
        // load fails, onLoadFailed shares without an image.
        val imgUrl = config.picUrl.takeUnless { it.isNullOrEmpty() }?.let {
            UrlConverterDelegator.fetchWholeUrlForImageWithSize(it, 0)
        }.orEmpty()
        LogDelegator.d(TAG, "share image=$imgUrl")
        // Glide.with rejects a destroyed activity, so nothing is loaded or shown once the screen
        // is closing.
        if (!activity.isFinishing && !activity.isDestroyed) {
            Glide.with(activity).asBitmap()
                .load(imgUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        // byteCount is width times height times bytes per pixel. A 100x100
                        // ARGB_8888 bitmap is 40000 bytes, above the 30720-byte limit, so it goes
                        // through limitBitmapSize.
                        val limitBitmap = if (bitmap.byteCount > 30 * 1024) {
                             BitmapUtils.limitBitmapSize(bitmap, 85f)
                        } else {
                            bitmap
                        }
                        shareWithBitmap(activity, limitBitmap, config);
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Sharing still goes ahead without a picture when the load fails.
                        shareWithBitmap(activity, null, config);
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    private fun shareWithBitmap(
        activity: Activity,
        bitmap: Bitmap?,
        config: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig
    ) {
        val mainTitle = config.mainTitle
        val subTitle = config.subTitle
        val shareUrl = config.shareUrl
        val shareData = ShareData(
            activity,
            title = mainTitle,
            desc = subTitle,
            imageBitmap = bitmap,
            h5Url = shareUrl
        )
        val callback = object : ShareCallback {
            override fun onShareResult(result: ShareReturn) {
                // 10000 表示分享成功
                if (10000 == result.errorCode) {
                    // sharePlatform is read when the result arrives, not when shareData is built;
                    // only wx and wxTimeline are tracked, and other platforms are not.
                    when(shareData.sharePlatform) {
                        "wx" -> {
                            ShareTracker.trackSharePopWechatFriends(source, activityId, JSONObject())
                        }
                        "wxTimeline" -> {
                            ShareTracker.trackSharePopWechatMoments(source, activityId, JSONObject())
                        }
                    }
                }
            }
        }
        SharePanel(shareData).show(callback, null)
    }

    private fun openHomeTab() {
        SmartRouter.buildRoute(activity, "//home/tab_home").open()
        // Finishing after routing removes this screen from the back stack, so pressing back does
        // not return to it.
        activity.finish()
    }

    override fun destroy() {
        // Unregistering stops further calls from reaching this plugin, which holds the activity;
        // call it when the screen is torn down.
        channel.setMethodCallHandler(null)
    }
}
