package com.dallaren.android.ef.dancer

import android.app.Activity
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.bytedance.ef.ef_api_dance_v1_get_dance_work_list.proto.Pb_EfApiDanceV1GetDanceWorkList
import com.bytedance.ef.ef_api_dance_v1_submit_dance_work.proto.Pb_EfApiDanceV1SubmitDanceWork
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.TestApp.pass
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.dancer.api.EfDancerApi
import com.dallaren.android.ef.uploader.UploadUtil
import com.dallaren.android.uploader.config.VideoUploadConfig
import com.dallaren.android.uikit.widget.CircularProgressView
import com.dallaren.android.uploader.video.UploadCallback
import com.dallaren.android.uploader.video.VideoUploader
import com.liulishuo.okdownload.DownloadMonitor
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The work player opened through the dance service: its "more" sheet deletes the work on the server and closes, and
 * saves the work to the album (a work only on the server is downloaded first), its progress ring showing the download.
 */
@RunWith(RobolectricTestRunner::class)
class DancePlayerActivityTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** The player as the dance service opens it for a newly submitted work. */
    private fun openPlayer(vid: String = "vw_2"): DancePlayerActivity {
        val work = EfApi.submitDanceWork(Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkRequest().apply {
            danceId = "202"
            workVid = vid
        }).blockingFirst().data.workInfo
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceManager.getService(EfDancerApi::class.java).enterDancePlayerActivity(host, work, null)
        return Robolectric.buildActivity(DancePlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun deletingTheWorkRemovesItAndClosesThePlayer() {
        val player = openPlayer()

        player.findViewById<View>(R.id.ivMore).performClick()
        pass(1000)
        // the sheet's last item, 删除作品, shows inside the screen's width
        val delete = ShadowDialog.getLatestDialog().findViewById<View>(R.id.layDeleteWorks)
        val at = IntArray(2).also { delete.getLocationOnScreen(it) }
        assertTrue(delete.width > 0 && at[0] + delete.width <= player.resources.displayMetrics.widthPixels)
        delete.performClick()
        pass(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(com.dallaren.android.ef.common.ui.R.id.tvLeftButton).performClick()
        waitFor { player.isFinishing }

        val left = EfApi.getDanceWorkList(Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListRequest().apply {
            pageNo = 1
            pageSize = 20
        }).blockingFirst().data
        assertEquals(0, left.total)
    }

    @Test
    fun savingTheWorkToTheAlbumTellsTheUserItIsSaved() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the work was made on this device: its video is where the editor leaves it
        File(DanceResourceHelper.getWorkVideoPath("vw_2")).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        saveToAlbum(openPlayer())
    }

    @Test
    fun aWorkOnlyOnTheServerIsDownloadedToTheAlbum() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val bytes = ByteArray(4096) { it.toByte() }
        val vid = uploadWork(bytes)
        val player = openPlayer(vid)
        // a save cancelled while its download is slow (held until the cancel interrupts it) does not stop the next one
        holdDownloads()
        saveToAlbum(player, cancel = true)
        OkDownload.with().setMonitor(null)
        saveToAlbum(player)
        // what the album got is what went up
        assertTrue(File(DanceResourceHelper.getWorkVideoPath(vid)).readBytes().contentEquals(bytes))
    }

    @Test
    fun anUploadStartedWhenTheLastOneSucceededAlsoGoesUp() {
        // two takes go up through one uploader, the second as soon as the first is done
        val takes = (1..2).map { n -> File(TestApp.app.cacheDir, "take$n.mp4").apply { writeBytes(ByteArray(4096) { n.toByte() }) } }
        val config = object : VideoUploadConfig {
            override val appId = "upload.example"
            override val region = "video"
            override val userKey = "ak"
            override val isBoe = false
        }
        val vids = java.util.Collections.synchronizedList(ArrayList<String>())
        lateinit var uploader: VideoUploader
        uploader = VideoUploader(object : UploadCallback {
            override fun onSuccess(vid: String, coverUri: String) {
                vids.add(vid)
                if (vids.size == 1) uploader.upload(config, takes[1].path, "sign")
            }
            override fun onProgress(progress: Long) {}
            override fun onError(code: Int, message: String) {}
        })
        uploader.upload(config, takes[0].path, "sign")
        waitFor { vids.size == 2 }
        assertEquals(2, vids.toSet().size)
    }

    @Test
    fun theRingEndsOnTheLastProgressItWasAnimatedTo() = withSaveHeld { ring ->
        ShadowChoreographer.setPaused(true) // frames as the test's clock runs, one at the end of each pass
        ring.setProgress(80f, 1000, LinearInterpolator())
        repeat(2) { pass(50) } // under way
        ring.setProgress(20f, 200, LinearInterpolator())
        repeat(20) { pass(100) }
        assertEquals(20f, ring.progress, 0.01f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the ring's stroke read as drawn
    fun aPlainRingColourSetAfterAGradientStaysAfterALayoutPass() = withSaveHeld { ring ->
        ring.setProgColor(android.R.color.holo_red_light, android.R.color.holo_blue_dark)
        ring.setProgColor(android.R.color.holo_green_dark)
        ring.requestLayout()
        pass(100)
        ring.progress = 100f
        val drawn = Bitmap.createBitmap(ring.width, ring.height, Bitmap.Config.ARGB_8888).also { ring.draw(Canvas(it)) }
        // the top of the ring, in the middle of its 10 px stroke
        assertEquals(ring.context.getColor(android.R.color.holo_green_dark), drawn.getPixel(ring.width / 2, 5))
    }

    /** Uploads [bytes] as a work's video through the app's uploader and keeps no copy on this device; gives its vid. */
    private fun uploadWork(bytes: ByteArray): String {
        val take = File(TestApp.app.cacheDir, "take.mp4").apply { writeBytes(bytes) }
        val vid = java.util.concurrent.atomic.AtomicReference<String>()
        UploadUtil.uploadFile("sign", "ak", take.path, object : UploadCallback {
            override fun onSuccess(vid0: String, coverUri: String) = vid.set(vid0)
            override fun onProgress(progress: Long) {}
            override fun onError(code: Int, message: String) {}
        })
        waitFor { vid.get() != null }
        take.delete()
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 19, 1 shl 19) // the device has free storage
        return vid.get()
    }

    /** Holds each download at its start until it is interrupted (a cancel) or 10 s pass. */
    private fun holdDownloads() {
        OkDownload.with().setMonitor(object : DownloadMonitor {
            override fun taskStart(task: DownloadTask) {}
            override fun taskDownloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {}
            override fun taskDownloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause?) {
                runCatching { Thread.sleep(10_000) }
            }
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {}
        })
    }

    /** Saves a work only on the server with its download held, hands [block] the save dialog's ring, then cancels. */
    private fun withSaveHeld(block: (CircularProgressView) -> Unit) {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val player = openPlayer(uploadWork(ByteArray(4096)))
        holdDownloads()
        player.findViewById<View>(R.id.ivMore).performClick()
        pass(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.laySaveInAlbum).performClick()
        waitFor(100) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.pbDownloadProgress)?.isShown == true }
        try {
            block(ShadowDialog.getLatestDialog().findViewById(R.id.pbDownloadProgress))
        } finally {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivCancelDownload).performClick()
            waitFor {
                pass(100)
                ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.dallaren.android.ef.common.ui.R.id.text)?.text?.toString() == "已取消保存"
            }
            OkDownload.with().setMonitor(null)
        }
    }

    private fun saveToAlbum(player: DancePlayerActivity, cancel: Boolean = false) {
        player.findViewById<View>(R.id.ivMore).performClick()
        pass(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.laySaveInAlbum).performClick()
        if (cancel) {
            waitFor(100) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivCancelDownload) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivCancelDownload).performClick()
        }
        waitFor {
            pass(100)
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.dallaren.android.ef.common.ui.R.id.text)?.text?.toString() == if (cancel) "已取消保存" else "已保存到相册"
        }
    }
}
