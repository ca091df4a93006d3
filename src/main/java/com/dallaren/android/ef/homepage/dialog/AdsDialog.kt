/*
 * Shows a non-fullscreen ad dialog with a transparent window background, a poster image and a
 * close button, all built from a Material read out of the fragment arguments. Tapping the poster
 * sends the resolved jump URL to the registered callback and then dismisses the dialog. The
 * callback has to be set before the tap to receive anything.
 */
package com.dallaren.android.ef.homepage.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ef.homepage.UrlResolver
import com.dallaren.android.ef.ui.dialog.SafeDialogFragment
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setThrottledClickListener

class AdsDialog : SafeDialogFragment() {

    /**
     * Filled from the arguments in createContentView, so it stays null until the view is created.
     */
    var material: Pb_EfApiGoodsV1GetHomepageMaterial.Material? = null
        private set
    private var postImageView: ImageView? = null
    /**
     * Without a callback, tapping the poster only dismisses the dialog.
     */
    private var callback: ((url: String) -> Unit)? = null

    fun setCallback(cb: ((url: String) -> Unit)) {
        callback = cb
    }

    override fun isFullScreen() = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val view = inflater.inflate(R.layout.dialog_ads, container, false)
        material = arguments?.getSerializable("home_ads_data") as Pb_EfApiGoodsV1GetHomepageMaterial.Material?
        val ivClose: ImageView = view.findViewById(R.id.ivClose)
        postImageView = view.findViewById(R.id.ivPost)

        postImageView?.run {
            // takeIf stops get(0) from running on an empty pic list. An empty list gives a null
            // URL to loadImage.
            val imageUrl = material?.pic?.takeIf { it.size > 0 }?.get(0)?.picShortUrl
            loadImage(imageUrl)
        }

        ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        postImageView?.setThrottledClickListener {
            // A null material or jumpUrl skips the callback, but the dialog is still dismissed.
            material?.jumpUrl?.run {
                callback?.invoke(UrlResolver.resolveUrl(this))
            }
            dismissAllowingStateLoss()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
