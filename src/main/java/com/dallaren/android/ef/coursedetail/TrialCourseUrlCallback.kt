/*
 * Decides whether to show a dialog after a trial-course image URL arrives. A non-null URL, when
 * CourseStore reports the trial card as not yet shown, triggers viewModel.checkShow49yuanDialog.
 * The Boolean that check returns is handled in a main-thread block. There, true opens either the
 * fragment's trial-course dialog with the URL or a renew dialog on the fragment's activity, chosen
 * by AppConfigDelegate.aid; false opens nothing.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.coursedetail.cache.CourseStore
import com.dallaren.android.threadpool.PrekThreadUtils
import com.selrirex.android.onekeylogin.api.AuditionRenewDel
import com.selrirex.android.onekeylogin.api.BusinessLineIds
import kotlin.jvm.internal.Lambda

class TrialCourseUrlCallback(
    private val fragment: CourseDetailFragment
) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(trialCourseImageUrl: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(trialCourseImageUrl),
                this,
                changeQuickRedirect,
                false,
                1407
            ).isSupported
        ) {
            return
        }
        // A null URL, or a card already shown according to CourseStore, ends the call without
        // asking the view model.
        if (trialCourseImageUrl != null && !CourseStore.hasShowedTrialCourseCard()) {
            fragment.viewModel
                .checkShow49yuanDialog(object : Lambda<Unit>(1), (Boolean) -> Unit {
                    override fun invoke(renewButton: Boolean) {
                        // The boolean argument is handed to the patch as a byte.
                        if (PatchProxy.proxy(
                                arrayOf<Any?>((if (renewButton) 1 else 0).toByte()),
                                this,
                                changeQuickRedirect,
                                false,
                                1408
                            ).isSupported
                        ) {
                            return
                        }
                        // The dialog decision runs in a block handed to
                        // PrekThreadUtils.runOnMainThread, after the patch check for this lambda.
                        PrekThreadUtils.runOnMainThread(object : Lambda<Unit>(0), () -> Unit {
                            override fun invoke() {
                                if (PatchProxy.proxy(
                                        arrayOfNulls<Any>(0),
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        1409
                                    ).isSupported
                                ) {
                                    return
                                }
                                if (renewButton) {
                                    // Only an aid of 3274 shows the fragment's own trial-course
                                    // dialog with the URL. Any other aid opens the renew dialog
                                    // with BusinessLineIds.getEfLine(), and that is skipped when
                                    // the fragment has no activity.
                                    if (AppConfigDelegate.aid.toLong() == 3274.toLong()) {
                                        fragment.showTrialCourseDialog(trialCourseImageUrl)
                                    } else {
                                        val activity = fragment.getActivity()
                                        if (activity != null) {
                                            AuditionRenewDel.showRenewDialog(
                                                activity,
                                                BusinessLineIds.getEfLine()
                                            )
                                        }
                                    }
                                }
                            }
                        })
                    }
                })
        }
    }

    /**
     * changeQuickRedirect starts as null and is the hook passed to this class's PatchProxy.proxy
     * calls, including those in the nested lambdas.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
