package com.dallaren.android.ef.dancer.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.IService

/**
 * Service interface; EfDanceApiDelegate looks up the registered implementation and forwards every
 * call to it.
 */
interface EfDancerApi : IService {

    /**
     * 进入舞达人录制页面
     *
     * @param activity   当前Activity
     * @param danceInfo  舞蹈信息
     * @param classId    班级
     * @param enterFrom  入口来源
     */
    fun enterDanceRecorder(activity: Activity, danceInfo: Pb_EfApiCommon.UserDanceInfo?, classId: String?, enterFrom: String)

    /**
     * 进入舞达人作品播放页面
     *
     * @param workInfo  播放的作品内容
     */
    fun enterDancePlayerActivity(context: Context?, workInfo: Pb_EfApiCommon.UserWorkInfo, classId: String?)

    fun enterShootListActivity(context: Context?)

    /**
     * The intent may be null, but a fragment is always returned.
     */
    fun createDanceWorkFragment(intent: Intent?): Fragment
}
