/*
 * Singleton that implements EfDancerApi by forwarding each call unchanged to the implementation
 * registered with SafeServiceManager. The lookup runs once, when the object is first initialized.
 */
package com.dallaren.android.ef.dancer.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon

object EfDanceApiDelegate : EfDancerApi {

    private val delegate: EfDancerApi

    init {
        // With no registered EfDancerApi, initialization throws, so the first access to this
        // object fails and no later call can succeed.
        val service = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(EfDancerApi::class)
            ?: throw NullPointerException()
        delegate = service
    }

    override fun enterDanceRecorder(activity: Activity, danceInfo: Pb_EfApiCommon.UserDanceInfo?, classId: String?, enterFrom: String) {
        delegate.enterDanceRecorder(activity, danceInfo, classId, enterFrom)
    }

    override fun enterDancePlayerActivity(context: Context?, workInfo: Pb_EfApiCommon.UserWorkInfo, classId: String?) {
        delegate.enterDancePlayerActivity(context, workInfo, classId)
    }

    override fun enterShootListActivity(context: Context?) {
       delegate.enterShootListActivity(context)
    }

    override fun createDanceWorkFragment(intent: Intent?): Fragment {
        return delegate.createDanceWorkFragment(intent)
    }
}
