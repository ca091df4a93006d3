/*
 * Drives the recorder with Robolectric against the API server that TestApp.boot starts for each
 * test instance and tearDown shuts down. The file-level helpers firstDance, openRecorder and
 * recordATake are internal so other tests in the module can reuse them. firstDance fetches a dance
 * from the server. openRecorder has the dancer service start the recorder from a bare host
 * activity and builds that intent into a real activity. recordATake waits for the record button,
 * then presses start and complete with fixed passes between them. Every test grants camera and
 * microphone before opening the recorder, so no permission question interrupts these flows.
 */
package com.dallaren.android.ef.dancer

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto.Pb_EfApiDanceV1GetDanceList
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.TestApp.pass
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.dancer.api.DanceApi
import com.dallaren.android.ef.dancer.api.EfDancerApi
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The recorder opened through the dance service: with camera and microphone granted it records beside the
 * reference video after the countdown, and completing hands the recorded video and audio to the editor route;
 * its effect panel lists the effect server's stickers and filters and applies the one tapped.
 */
@RunWith(RobolectricTestRunner::class)
class DanceRecorderActivityTest {
    /**
     * A field, not a companion value: JUnit creates a new test object for each test method, so
     * each test gets its own server and its own data.
     */
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun recordThenCompleteHandsTheTakeToTheEditor() {
        val app = TestApp.app
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val dance = firstDance()
        val toEditor = ArrayList<RouteIntent>()
        // Records each route whose origin URL contains the editor path; onInterceptRoute returns
        // the result of add, which is true for an ArrayList.
        SmartRouter.addInterceptor(object : IInterceptor {
            override fun matchInterceptRules(routeIntent: RouteIntent) = routeIntent.originUrl.contains("dancer/danceEditor")
            override fun onInterceptRoute(context: Context, routeIntent: RouteIntent) = toEditor.add(routeIntent)
        })
        val recorder = openRecorder(dance)
        recordATake(recorder)
        // Completing a take hands it on asynchronously, so the test polls until the editor route
        // is caught before reading its extras.
        waitFor { toEditor.isNotEmpty() }

        val extra = toEditor[0].extra
        // File.length is 0 for a file that does not exist as well as for an empty one, so these
        // checks fail on either a missing or an empty recorded file.
        assertTrue(File(extra.getStringExtra("video_path")!!).length() > 0)
        assertTrue(File(extra.getStringExtra("audio_path")!!).length() > 0)
        assertEquals(dance.danceDetail.name, (extra.getSerializableExtra("dance_info") as Pb_EfApiCommon.UserDanceInfo).danceDetail.name)
        // The recorder finishes itself once it has handed the take to the editor.
        assertTrue(recorder.isFinishing)
    }

    @Test
    fun theReferenceVideoPlaysWhileATakeIsRecorded() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val recorder = openRecorder(firstDance())
        // The record button appears only once the recorder has set itself up; the 2000 ms pass
        // before the tap is the same one recordATake uses.
        waitFor { recorder.findViewById<View>(R.id.ivStartStopRecord) != null }
        pass(2000)
        recorder.findViewById<View>(R.id.ivStartStopRecord).performClick()
        // The seek bar tracks the reference video's play position, so it leaving 0 shows that the
        // video advanced after recording started.
        waitFor(100) { recorder.findViewById<SeekBar>(R.id.seekBarPlayPosition).progress > 0 }
    }

    @Test
    fun quittingDuringATakeLeavesTheRecorder() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val recorder = openRecorder(firstDance())
        waitFor { recorder.findViewById<View>(R.id.ivStartStopRecord) != null }
        pass(2000)
        recorder.findViewById<View>(R.id.ivStartStopRecord).performClick()
        pass(5000)
        // close asks to confirm quitting; "退出" leaves the page
        recorder.findViewById<View>(R.id.ivClose).performClick()
        // The button is found by its text in the latest dialog's decor view; the !! fails the test
        // if the dialog has no such view.
        TestApp.find(ShadowDialog.getLatestDialog().window!!.decorView, "退出")!!.performClick()
        // Asserted straight after the click with no pass, so quitting must finish the activity
        // within the click itself.
        assertTrue(recorder.isFinishing)
    }

    /**
     * A 1000 x 1000 measure and layout makes the RecyclerView bind holders for the visible
     * positions without a window pass; a position that is not laid out makes the !! throw.
     */
    private fun item(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.layEffectItem)
    }

    @Test
    fun choosingAStickerAndAFilterAppliesThem() {
        val app = TestApp.app
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val dance = firstDance()
        val recorder = openRecorder(dance)
        waitFor { recorder.findViewById<View>(R.id.ivOpenEffectPanel) != null }
        pass(2000)

        recorder.findViewById<View>(R.id.ivOpenEffectPanel).performClick()
        val panel = ShadowDialog.getLatestDialog()
        val list = panel.findViewById<RecyclerView>(R.id.listEffect)
        waitFor { list.adapter?.itemCount == 3 } // "none" and the two stickers
        waitFor { item(list, 1).isSelected } // the first sticker and filter are applied when the recorder opens
        item(list, 2).performClick()
        waitFor { item(list, 2).isSelected }
        // effect_id is shared state on DanceApi, so it shows which sticker the tap applied:
        // position 2 is the server's second sticker, with id 1002.
        assertEquals("1002", DanceApi.effect_id)
        // Only one sticker is selected at a time: choosing position 2 clears position 1.
        assertFalse(item(list, 1).isSelected)

        pass(1000) // clicks are throttled
        // The filter tab refills the same list, which again holds 3 items with position 1
        // selected, the filter applied when the recorder opened.
        panel.findViewById<View>(R.id.tvEffectFilter).performClick()
        waitFor { list.adapter?.itemCount == 3 && item(list, 1).isSelected }
        pass(1000)
        item(list, 2).performClick()
        waitFor { item(list, 2).isSelected }
        assertEquals("2002", DanceApi.filterId)

        // tapping the chosen filter again takes it off
        pass(1000)
        item(list, 2).performClick()
        // Checked with no wait, so taking the filter off happens on the click itself and clears
        // both the id and the flag.
        assertTrue(DanceApi.filterId == null && !DanceApi.isFilter)
    }
}

/** The first dance of the list, as the shoot list shows it. */
internal fun firstDance(): Pb_EfApiCommon.UserDanceInfo = EfApi.getDanceList(Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListRequest().apply {
    // blockingFirst waits for the first response; list[0] throws when the server returns no
    // dances, which fails the calling test.
    pageSize = 20
    firstLabel = ""
    lastLabel = ""
}).blockingFirst().data.list[0]

/** The recorder as the dance service opens it for [dance] from a host screen. */
internal fun openRecorder(dance: Pb_EfApiCommon.UserDanceInfo): DanceRecorderActivity {
    // The host's shadow records the intent the service starts instead of launching it, and that
    // intent is then built and set up as the recorder.
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    // songshoot_list is the entry source, the same value the shoot list puts in enter_from when it
    // opens the recorder.
    ServiceManager.getService(EfDancerApi::class.java).enterDanceRecorder(host, dance, null, "songshoot_list")
    return Robolectric.buildActivity(DanceRecorderActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
}

/** Records a take after the countdown and completes it. */
internal fun recordATake(recorder: DanceRecorderActivity) {
    waitFor { recorder.findViewById<View>(R.id.ivStartStopRecord) != null }
    pass(2000)
    recorder.findViewById<View>(R.id.ivStartStopRecord).performClick()
    // The 5000 ms pass lets the take record before complete is tapped; callers wait for the
    // outcome themselves.
    pass(5000)
    recorder.findViewById<View>(R.id.ivRecordComplete).performClick()
}
