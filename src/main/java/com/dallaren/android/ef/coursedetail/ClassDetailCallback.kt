/*
 * Updates the course detail screen when a class detail arrives or when it is null. The fragment
 * passed in supplies the views, the view model and a set of fields shared across calls. On each
 * call the method first posts a main-thread block that switches the title bar, cover and
 * occupation views. Then, when a detail is present, it stores data on the fragment, loads the
 * cover image, binds the detail to two trackers and checks whether the class has just become
 * finished. Because classStudyUuid, needReportPreloadTime, classFinish and loadCoverSuccess
 * persist on the fragment, each call depends on what earlier calls stored.
 */
package com.dallaren.android.ef.coursedetail

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.api.CourseDetailTracker
import com.dallaren.android.ef.coursedetail.api.StepStateTracker
import com.dallaren.android.ef.coursedetail.cache.CourseStore
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.ui.image.ImageLoadCallback
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible
import kotlin.jvm.internal.Lambda

/**
 * A one-argument function object. enterFrom is used only when fragment.needReportPreloadTime is
 * still false on a call that carries a detail.
 */
class ClassDetailCallback(
    private val fragment: CourseDetailFragment,
    private val enterFrom: String
) : Lambda<Unit>(1), (Pb_EfApiCommon.ClassV1Detail?) -> Unit {
    override fun invoke(detail: Pb_EfApiCommon.ClassV1Detail?) {
        // When PatchProxy reports the call as supported, the method returns here. Neither the view
        // block nor the state updates run.
        if (PatchProxy.proxy(
                arrayOf<Any?>(detail),
                this,
                changeQuickRedirect,
                false,
                1401
            ).isSupported
        ) {
            return
        }
        // The block is handed to PrekThreadUtils.runOnMainThread, and the code after it does not
        // wait for it. Nothing below may rely on these visibility changes having already happened.
        PrekThreadUtils.runOnMainThread(object : Lambda<Unit>(0), () -> Unit {
            override fun invoke() {
                if (PatchProxy.proxy(
                        arrayOfNulls<Any>(0),
                        this,
                        changeQuickRedirect,
                        false,
                        1404
                    ).isSupported
                ) {
                    return
                }
                // With a detail, the bar title is hidden and the cover and occupation views are
                // shown. Each lookup goes through the fragment's activity, and a step is skipped
                // when the activity or the view is missing.
                if (detail != null) {
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        val titleView = activity.findViewById<TextView>(R.id.tvBarTitle)
                        if (titleView != null) {
                            titleView.setGone()
                        }
                    }
                    val coverView = fragment.activity?.findViewById<ImageView>(R.id.ivCover)
                    if (coverView != null) {
                        setVisible(coverView)
                    }
                    val occupationView = fragment.activity?.findViewById<View>(R.id.occupationView)
                    if (occupationView != null) {
                        setVisible(occupationView)
                    }
                } else {
                    // Without a detail, the branch reverses the one above: cover and occupation
                    // become invisible, the bar title is shown, and the back arrow gets the common
                    // title icon.
                    val coverView = fragment.activity?.findViewById<ImageView>(R.id.ivCover)
                    if (coverView != null) {
                        setInvisible(coverView)
                    }
                    val occupationView = fragment.activity?.findViewById<View>(R.id.occupationView)
                    if (occupationView != null) {
                        setInvisible(occupationView)
                    }
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        val titleView = activity.findViewById<TextView>(R.id.tvBarTitle)
                        if (titleView != null) {
                            setVisible(titleView)
                        }
                    }
                    val backArrowView = fragment.backArrow
                    if (backArrowView != null) {
                        backArrowView.setImageResource(R.drawable.ef_common_ui_icon_common_title_back)
                    }
                    val headerView = fragment.headerView
                    if (headerView != null) {
                        // Setting alpha to 1f makes the header fully opaque, whatever alpha it had
                        // before.
                        headerView.setAlpha(1f)
                    }
                }
            }
        })
        // Only a non-null detail reaches the state updates. A null detail gets nothing beyond the
        // view block above.
        if (detail != null) {
            // classStudyUuid is set only while it is still empty, so a value already stored is
            // kept. A null uuid is stored as "", which leaves the field free for a later call to
            // fill.
            if (fragment.classStudyUuid.isEmpty()) {
                fragment.classStudyUuid = detail.classStudyUuid ?: ""
            }
            val activity = fragment.getActivity()
            if (activity != null) {
                val occupationView = activity.findViewById<View>(R.id.occupationView)
                if (occupationView != null) {
                    setVisible(occupationView)
                }
            }
            val coverView = fragment.activity?.findViewById<ImageView>(R.id.ivCover)
            if (coverView != null) {
                // The callback below sets fragment.loadCoverSuccess and then passes that same
                // value to the view model. After each load finishes, the field and the view model
                // therefore agree.
                coverView.loadImage(
                    detail.courseCoverImage,
                    0,
                    R.drawable.ef_coursedetail_bg_header_default,
                    0,
                    null,
                    null,
                    object : ImageLoadCallback {
                        override fun onLoadSuccess(url: String?, drawable: Drawable) {
                            if (PatchProxy.proxy(
                                    arrayOf<Any?>(url, drawable),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    1402
                                ).isSupported
                            ) {
                                return
                            }
                            // On success the mask is shown and the back arrow switches to the
                            // white arrow drawable.
                            fragment.loadCoverSuccess = true
                            val maskView = fragment.activity?.findViewById<ImageView>(R.id.ivMask)
                            if (maskView != null) {
                                setVisible(maskView)
                            }
                            val backArrowView = fragment.backArrow
                            if (backArrowView != null) {
                                backArrowView.setImageResource(R.drawable.ef_coursedetail_ic_back_white_arrow)
                            }
                            // The view model receives the flag just stored on the fragment, here
                            // true.
                            fragment.viewModel.setLoadCoverSuccess(fragment.loadCoverSuccess)
                        }

                        override fun onLoadFailure(url: String?, e: Exception) {
                            if (PatchProxy.proxy(
                                    arrayOf<Any?>(url, e),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    1403
                                ).isSupported
                            ) {
                                return
                            }
                            // Failure reverses success: the mask is set gone, the back arrow goes
                            // back to the common title icon (the same one the null-detail branch
                            // sets), and false is stored and forwarded.
                            fragment.loadCoverSuccess = false
                            val maskView = fragment.activity?.findViewById<ImageView>(R.id.ivMask)
                            if (maskView != null) {
                                maskView.setGone()
                            }
                            val backArrowView = fragment.backArrow
                            if (backArrowView != null) {
                                backArrowView.setImageResource(R.drawable.ef_common_ui_icon_common_title_back)
                            }
                            fragment.viewModel.setLoadCoverSuccess(fragment.loadCoverSuccess)
                        }
                    },
                    false
                )
            }
            // courseType and packageType are overwritten on every call that has a detail, unlike
            // classStudyUuid, which is filled only once.
            fragment.courseType = detail.courseType
            fragment.packageType = detail.packageType
            // Both trackers are bound to the detail before enterCourseMap below can report.
            CourseEventTracker.bindClassDetail(detail)
            CourseDetailTracker.bindClassDetail(detail)
            // needReportPreloadTime works as a first-time guard. The first call with a detail sets
            // it, takes detail.finished as the starting classFinish and reports entering the
            // course map. Since classFinish now equals detail.finished, the check below cannot
            // fire on that same call.
            if (!fragment.needReportPreloadTime) {
                fragment.needReportPreloadTime = true
                fragment.classFinish = detail.finished
                CourseEventTracker.enterCourseMap(enterFrom)
            }
            // This fires once, on the change from unfinished to finished. Example: the first call
            // stores finished=false; a later call with finished=true enters this block and sets
            // classFinish, so repeated calls skip it. first() needs a non-empty moduleSummaryList.
            if (!fragment.classFinish && detail.finished) {
                if (detail.moduleSummaryList.first().moduleType == 10) {
                    // Only when the first module summary has moduleType 10 is that module entered,
                    // with "auto" and two true flags.
                    fragment.enterModule(
                        detail.moduleSummaryList.first(),
                        "auto",
                        true,
                        true
                    )
                }
                fragment.classFinish = true
                // classFinish is set first, then the step for fragment.classId is marked finished.
                StepStateTracker.markStepFinished(fragment.classId)
            }
            // The trial-course image is fetched only if three things hold: openedReport is set,
            // courseType equals 3, and CourseStore says the trial card has not been shown yet.
            if (fragment.openedReport && detail.courseType == 3
                && !CourseStore.hasShowedTrialCourseCard()
            ) {
                fragment.viewModel.fetchTrialCourseImage()
            }
        }
    }

    /**
     * changeQuickRedirect starts as null and is the hook passed to this class's PatchProxy.proxy
     * calls.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
