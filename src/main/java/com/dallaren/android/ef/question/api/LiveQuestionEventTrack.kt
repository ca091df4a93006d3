/*
 * Forwards live-class tracking bindings to whichever LiveQuestionEventTrackApi implementation the
 * service manager supplies. Each method first offers its call to Robust's PatchProxy, and returns
 * without reaching the service when an installed patch reports the call handled.
 */
package com.dallaren.android.ef.question.api

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.model.ClassLive
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object LiveQuestionEventTrack : LiveQuestionEventTrackApi {
    /**
     * Robust checks this field; while it stays null, every method takes its normal path to the
     * service.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Looked up once, when the object is first used; if no implementation is registered,
     * initialisation throws NullPointerException and every later access fails too.
     */
    private val api = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(LiveQuestionEventTrackApi::class)
        ?: throw NullPointerException()

    override fun bindClassDetail(classDetail: Pb_EfApiCommon.ClassV1Detail) {
        if (PatchProxy.proxy(arrayOf<Any?>(classDetail), this, changeQuickRedirect, false, 6333)
                .isSupported
        ) {
            return
        }
        api.bindClassDetail(classDetail)
    }

    override fun bindEgglClassLive(classLive: ClassLive) {
        if (PatchProxy.proxy(arrayOf<Any?>(classLive), this, changeQuickRedirect, false, 6334)
                .isSupported
        ) {
            return
        }
        api.bindEgglClassLive(classLive)
    }

    override fun bindLessonCard(lessonCard: Pb_EfApiCommon.LessonCard) {
        if (PatchProxy.proxy(arrayOf<Any?>(lessonCard), this, changeQuickRedirect, false, 6335)
                .isSupported
        ) {
            return
        }
        api.bindLessonCard(lessonCard)
    }

    override fun bindLivingParms(
        enterType: String,
        liveIndex: Int,
        questionNum: Int,
        beginTimeMills: Long,
    ) {
        // Arguments are boxed in declaration order so a patch receives them exactly as this call
        // got them.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    enterType,
                    liveIndex,
                    questionNum,
                    beginTimeMills
                ), this, changeQuickRedirect, false, 6336
            ).isSupported
        ) {
            return
        }
        api.bindLivingParms(enterType, liveIndex, questionNum, beginTimeMills)
    }
}
