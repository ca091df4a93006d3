package com.dallaren.android.ef.dancer

import com.dallaren.android.ef.TestApp
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ef.ef_api_dance_v1_get_dance_work_list.proto.Pb_EfApiDanceV1GetDanceWorkList
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.bytedance.sdk.account.c.AccountSdk
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.TestApp.pass
import com.dallaren.android.ef.TestApp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The editor as the recorder opens it: title and lyric stickers on the take, background templates listed from
 * get_static_resource; publishing asks for login first, then compiles, uploads with a signature and submits
 * the work, and the player opens with the new work.
 */
@RunWith(RobolectricTestRunner::class)
class DanceEditorActivityTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun intercept(route: String): ArrayList<RouteIntent> {
        val seen = ArrayList<RouteIntent>()
        SmartRouter.addInterceptor(object : IInterceptor {
            override fun matchInterceptRules(routeIntent: RouteIntent) = routeIntent.originUrl.contains(route)
            override fun onInterceptRoute(context: Context, routeIntent: RouteIntent) = seen.add(routeIntent)
        })
        return seen
    }

    @Test
    fun publishAfterLoginUploadsSubmitsAndOpensThePlayer() {
        val app = TestApp.app
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val dance = firstDance()
        val toEditor = intercept("dancer/danceEditor")
        val toPlayer = intercept("dancer/dancePlayer")
        val toLogin = intercept("login/authCodeLogin") // where the app's login route leads without a carrier
        val recorder = openRecorder(dance)
        recordATake(recorder)
        waitFor { toEditor.isNotEmpty() }

        val controller = Robolectric.buildActivity(DanceEditorActivity::class.java,
            Intent(app, DanceEditorActivity::class.java).putExtras(toEditor[0].extra)).setup()
        val editor = controller.get()
        val templates = editor.findViewById<RecyclerView>(R.id.rvBgImg)
        waitFor { (templates.adapter?.itemCount ?: 0) == 4 } // "none" and the three templates
        // a tapped template downloads from the server (the device has free storage) and is chosen
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 19, 1 shl 19)
        fun template() = templates.run { measure(0, 0); layout(0, 0, 1000, 200); findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layBgItem) }
        // its tile shows the template's thumbnail, loaded from its url
        waitFor { template(); templates.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.ivBgItem).drawable != null }
        template().performClick()
        waitFor(100) { template().isSelected }

        editor.findViewById<View>(R.id.tvPublish).performClick()
        waitFor(100) { toLogin.isNotEmpty() }
        assertEquals(1, toLogin.size)
        assertTrue(toPlayer.isEmpty())

        val mobile = "13700137000"
        val account = AccountSdk.getAccountApi(app)
        account.sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        account.smsLogin(mobile, TestApp.sentCode(mobile), null, object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().restart().resume() // back from the login page
        waitFor {
            pass(100)
            toPlayer.isNotEmpty()
        }

        val extra = toPlayer[0].extra
        val work = EfApi.getDanceWorkList(Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListRequest().apply {
            pageNo = 1
            pageSize = 20
        }).blockingFirst().data.list.single()
        assertEquals(work.workId, extra.getStringExtra("works_id"))
        assertEquals(server.data().uploads().single(), extra.getStringExtra("works_video_id"))
        // the compiled video describes its stickers: the title and the lyric lines sung within the take
        val described = String(File(extra.getStringExtra("works_video_path")!!).readBytes(), Charsets.UTF_8)
        assertTrue(described.contains(dance.danceDetail.name))
        assertTrue(Regex("\"text\":\"").findAll(described).count() >= 2)
        // and the watermark, an image sticker of the app's watermark picture
        val mark = Regex("\"image\":\"([^\"]*ef_dancer_impl_water_mark.png)\"").find(described)!!.groupValues[1]
        assertTrue(File(mark.replace("\\/", "/")).length() > 0)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun draggingThePausedTakeToTheEndOfTheBarShowsItsEnd() {
        val app = TestApp.app
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val toEditor = intercept("dancer/danceEditor")
        recordATake(openRecorder(firstDance()))
        waitFor { toEditor.isNotEmpty() }
        val editor = Robolectric.buildActivity(DanceEditorActivity::class.java,
            Intent(app, DanceEditorActivity::class.java).putExtras(toEditor[0].extra)).setup().get()
        val playState = editor.findViewById<View>(R.id.ivPlayState)
        waitFor { playState.isSelected } // playing once prepared
        playState.performClick()
        waitFor { !playState.isSelected }
        pass(500) // the app's delayed clicks share one 500 ms window

        val bar = editor.findViewById<SeekBar>(R.id.seekBarPlayPosition)
        bar.layout(0, 0, 1000, 40)
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_UP to 1000f)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0))
        }
        pass(100)
        val position = editor.findViewById<TextView>(R.id.tvPlayPosition).text.toString()
        assertEquals(editor.findViewById<TextView>(R.id.tvPlayDuration).text.toString(), position)
    }
}
