package com.dallaren.android.ef.dancer

import android.app.Activity
import android.app.Application
import android.view.View
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_dance_v1_get_dance_work_list.proto.Pb_EfApiDanceV1GetDanceWorkList
import com.bytedance.ef.ef_api_dance_v1_submit_dance_work.proto.Pb_EfApiDanceV1SubmitDanceWork
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.TestApp.pass
import com.dallaren.android.ef.TestApp.start
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.dancer.api.EfDancerApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The work player opened through the dance service: its "more" sheet deletes the work on the server and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DancePlayerActivityTest {
    private val server = EfApiServer.start()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun deletingTheWorkRemovesItAndClosesThePlayer() {
        start()
        val work = EfApi.submitDanceWork(Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkRequest().apply {
            danceId = "202"
            workVid = "vw_2"
        }).blockingFirst().data.workInfo
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceManager.getService(EfDancerApi::class.java).enterDancePlayerActivity(host, work, null)
        val player = Robolectric.buildActivity(DancePlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        player.findViewById<View>(R.id.ivMore).performClick()
        pass(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layDeleteWorks).performClick()
        pass(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(com.dallaren.android.ef.common.ui.R.id.tvLeftButton).performClick()
        waitFor { player.isFinishing }

        val left = EfApi.getDanceWorkList(Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListRequest().apply {
            pageNo = 1
            pageSize = 20
        }).blockingFirst().data
        assertEquals(0, left.total)
    }
}
