/*
 * Implements EfDancerApi as a single object that opens the dancer screens through SmartRouter
 * routes and builds the work-list fragment. Each method first offers its call to PatchProxy with
 * changeQuickRedirect. If that reports isSupported, the method returns early;
 * createDanceWorkFragment then returns the redirect's Fragment.
 */
package com.dallaren.android.ef.dancer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.dancer.api.EfDancerApi
import com.dallaren.android.ef.dancer.worklist.DanceWorkFragment
import java.io.Serializable

object EfDancerImpl : EfDancerApi {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns the object itself, so Java callers get the same instance as Kotlin callers.
     */
    @JvmStatic
    fun getInst(): EfDancerImpl = this

    override fun enterDanceRecorder(
        activity: Activity,
        danceInfo: Pb_EfApiCommon.UserDanceInfo?,
        classId: String?,
        enterFrom: String
    ) {
        if (PatchProxy.proxy(
                arrayOf(activity, danceInfo, classId, enterFrom),
                EfDancerImpl,
                changeQuickRedirect,
                false,
                3419
            ).isSupported
        ) return

        // The cast requires a non-null danceInfo to be Serializable, while a null danceInfo passes
        // through as null.
        SmartRouter.buildRoute(activity, "//dancer/danceRecorder")
            .withParam("dance_info", danceInfo as Serializable?)
            .withParam("class_id", classId)
            .withParam("enter_from", enterFrom)
            .open()
    }

    override fun createDanceWorkFragment(intent: Intent?): Fragment {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(intent),
            EfDancerImpl,
            changeQuickRedirect,
            false,
            3420
        )
        if (proxyResult.isSupported) {
            return (proxyResult.result as Fragment)
        }

        val fragment = DanceWorkFragment()
        // A null intent, or one without extras, leaves the fragment with null arguments.
        fragment.arguments = intent?.extras
        return fragment
    }

    override fun enterShootListActivity(context: Context?) {
        if (PatchProxy.proxy(arrayOf(context), EfDancerImpl, changeQuickRedirect, false, 3421)
                .isSupported
        ) return

        // A null context makes this call do nothing.
        context?.let {
            SmartRouter.buildRoute(context, "//dancer/danceList")
                .open()
        }
    }

    override fun enterDancePlayerActivity(
        context: Context?,
        workInfo: Pb_EfApiCommon.UserWorkInfo,
        classId: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, workInfo, classId),
                EfDancerImpl,
                changeQuickRedirect,
                false,
                3422
            ).isSupported
        ) return

        context?.let {
            // workInfo is non-nullable, so every call goes through the non-null Serializable cast;
            // classId may be null.
            SmartRouter.buildRoute(context, "//dancer/dancePlayer")
                .withParam("works_info", workInfo as Serializable)
                .withParam("class_id", classId)
                .open()
        }
    }
}
