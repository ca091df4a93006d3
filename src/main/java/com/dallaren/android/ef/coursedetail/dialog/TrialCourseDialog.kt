/*
 * Shows a promotional dialog whose image URL comes from the "uri" argument. Tapping the image
 * opens the trial-course page, records a click event and dismisses the dialog. The close button
 * only dismisses. A show event is recorded every time the content view is built, after both
 * buttons are wired.
 */
package com.dallaren.android.ef.coursedetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.webview.api.openUrl
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.ui.dialog.SafeDialogFragment
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setThrottledClickListener

class TrialCourseDialog : SafeDialogFragment() {
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When a patch claims this call, its view is returned and no listeners, image load or show
        // event happen here.
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 2208)
        if (result.isSupported) {
            return result.result as View
        }
        // A missing arguments bundle or key gives null; then no image is loaded, but the image
        // view stays tappable.
        val imageUrl: String? = arguments?.getString("uri")
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val editView = inflater.inflate(R.layout.ef_coursedetail_dialog_trail_course_layout, container, false)
        val ivClose = editView.findViewById<ImageView>(R.id.ivClose)
        val ivSellImage = editView.findViewById<ImageView>(R.id.ivSellImage)
        ivClose.setThrottledClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 2212).isSupported) {
                return@setThrottledClickListener
            }
            dismissAllowingStateLoss()
        }
        imageUrl?.let {
            ivSellImage.loadImage(url = imageUrl)
        }
        ivSellImage.setThrottledClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 2213).isSupported) {
                return@setThrottledClickListener
            }
            context?.let {
                // The page URL is the base from HostApiDelegator with the trial-course path and a
                // source query appended. Without a context nothing opens, yet the click is still
                // tracked and the dialog dismissed.
                it.openUrl(HostApiDelegator.getEfUrl() + "/trial-course?source=course_map_page")
            }
            CourseEventTracker.clickCourseRenewPopup()
            // The state-loss variant lets the dismiss go through even after the fragment's state
            // has been saved, instead of throwing.
            dismissAllowingStateLoss()
        }
        // Runs on each createContentView, so a recreated view records another show event.
        CourseEventTracker.showCourseRenewPopup()
        return editView
    }

    companion object {
        @Suppress("MemberVisibilityCanPrivate")
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
