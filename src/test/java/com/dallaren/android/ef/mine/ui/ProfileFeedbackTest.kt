/*
 * Exercises the profile and feedback screens against the test server. Each test boots its own
 * server and opens its screen from a bare host through SmartRouter. The profile tests wait until
 * the nickname loaded from the server fills the form before they edit anything. Results are read
 * back from the server's own data: the get_info answer, and the uploads and feedbacks it recorded.
 * Some taps are debounced, so the tests advance the main looper's clock between taps.
 */
package com.dallaren.android.ef.mine.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.R
import com.dallaren.android.ef.ui.widget.CommonTitleBarLayout
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dallaren.android.ef.latestToastText
import java.time.Duration

/**
 * Edit profile (//mine/profile) saves through submit_info, and from login it holds a missing
 * field back; its avatar sheet opens the camera or the gallery, and a picked photo is uploaded
 * and saved; feedback (//mine/feedback) posts the text to the feedback host, and a failed post
 * lets the user try again.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFeedbackTest {
    private val app = TestApp.app
    private lateinit var server: EfApiServer
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        server = TestApp.boot()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // runCatching keeps teardown from failing when a test has already shut the server down.
        runCatching { server.shutdown() }
    }

    /**
     * Opens the route with its extras, checks that the host started cls, then builds that activity
     * from the started intent.
     */
    private fun <T : Activity> open(url: String, cls: Class<T>, vararg params: Pair<String, Any>): T {
        val route = SmartRouter.buildRoute(host, url)
        params.forEach { route.withParam(it.first, it.second) }
        route.open()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Reads the user the server would return, which reflects what submit_info saved.
     */
    private fun serverUser() = server.data().answer("user/v1/get_info", JsonObject()).getAsJsonObject("data")

    /**
     * Null until the field exists or holds text.
     */
    private fun nickName(profile: Activity) = profile.findViewById<EditText>(R.id.etNickName)?.text?.toString()

    @Test
    fun aChosenGenderIsSavedAndTheProfileCloses() {
        val profile = open("//mine/profile", ProfileActivity::class.java)
        waitFor { nickName(profile) == "小乐" }
        // Choosing this option saves gender 2, as the check below shows.
        profile.findViewById<View>(R.id.flSexGirl).performClick()
        profile.findViewById<View>(R.id.btSave).performClick()
        waitFor { profile.isFinishing }
        waitFor { latestToastText() == "保存成功" }
        assertEquals(2, serverUser().get("gender").asInt)
    }

    /** A character typed into the middle of a full nickname (12 width units) is the one taken back. */
    @Test
    fun aCharacterTypedIntoAFullNicknameIsTakenBackNotItsEnd() {
        val profile = open("//mine/profile", ProfileActivity::class.java)
        waitFor { nickName(profile) == "小乐" }
        val field = profile.findViewById<EditText>(R.id.etNickName)
        // Six characters fill the 12 units, so each character counts as 2.
        field.setText("小乐小乐小乐")
        // Inserting at index 2 gives seven characters, or 14 units. Only the inserted character is
        // removed, so the text matches the original; trimming the end would have left "小乐明小乐小".
        field.text.insert(2, "明")
        assertEquals("小乐小乐小乐", nickName(profile))
    }

    @Test
    fun fromLoginAnEmptyNicknameIsNotSubmitted() {
        val profile = open("//mine/profile", ProfileActivity::class.java, "from_login" to true)
        waitFor { nickName(profile) == "小乐" }
        // From login an empty nickname is refused with a toast, the screen stays open and the
        // server keeps the old name.
        profile.findViewById<EditText>(R.id.etNickName).setText("")
        profile.findViewById<View>(R.id.btSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { latestToastText() == "请填写宝贝昵称" }
        assertFalse(profile.isFinishing)
        assertEquals("小乐", serverUser().get("nick_name").asString)

        profile.findViewById<EditText>(R.id.etNickName).setText("小明")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the save row takes one tap per 500 ms
        profile.findViewById<View>(R.id.btSave).performClick()
        waitFor { profile.isFinishing }
        assertEquals("小明", serverUser().get("nick_name").asString)
    }

    @Test
    fun theAvatarSheetOpensTheCameraAndAGalleryPickIsUploadedAndSaved() {
        val profile = open("//mine/profile", ProfileActivity::class.java)
        waitFor { nickName(profile) == "小乐" }
        profile.findViewById<View>(R.id.civAvatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTakePhoto).performClick()
        // The camera path starts PictureSelector's camera activity.
        assertEquals(PictureSelectorCameraEmptyActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        Thread.sleep(850) // PictureSelector opens one page per 800 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the avatar takes one tap per 500 ms

        profile.findViewById<View>(R.id.civAvatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvChoosePhoto).performClick()
        val gallery = shadowOf(profile).nextStartedActivity
        assertEquals(PictureSelectorActivity::class.java.name, gallery.component!!.className)

        // Bytes 0–255 repeated, for a 4096-byte file.
        val photo = File(app.cacheDir, "face.png").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // Both path and cutPath point at the file, whichever of the two the profile reads.
        val picked = LocalMedia().apply { path = photo.path; cutPath = photo.path }
        // Delivers the gallery's result to the profile as if the picker had returned it.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        waitFor { server.data().uploads().isNotEmpty() }
        val uploaded = System.currentTimeMillis()
        waitFor { System.currentTimeMillis() - uploaded > 500 } // the uploader's answer reaches the profile
        profile.findViewById<View>(R.id.btSave).performClick()
        waitFor { profile.isFinishing }
        // The saved avatar is "img/" plus the id the upload was stored under, plus ".png".
        assertEquals("img/" + server.data().uploads()[0] + ".png", serverUser().get("avatar").asString)
    }

    @Test
    fun feedbackTextIsPostedAndTheScreenClosesAfterASecond() {
        val feedback = open("//mine/feedback", FeedbackActivity::class.java)
        // The submit control is the title bar's menu button.
        val submit = feedback.findViewById<CommonTitleBarLayout>(R.id.layTitle).btnMenu
        feedback.findViewById<EditText>(R.id.etAdvice).setText("视频卡住了")
        submit.performClick()
        waitFor { server.data().feedbacks().isNotEmpty() }
        assertEquals("视频卡住了", server.data().feedbacks()[0]["content"])
        waitFor { latestToastText() == "提交成功" }
        // The screen must not close as soon as the success toast appears.
        assertFalse(feedback.isFinishing)
        // Advances the looper clock by one second, which runs the delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun aFailedFeedbackPostLetsTheUserTryAgain() {
        val feedback = open("//mine/feedback", FeedbackActivity::class.java)
        val submit = feedback.findViewById<CommonTitleBarLayout>(R.id.layTitle).btnMenu
        feedback.findViewById<EditText>(R.id.etAdvice).setText("打不开")
        // Shutting the server down before submitting makes the post fail.
        server.shutdown()
        submit.performClick()
        // After the failure the button is enabled again and shows its label, so the user can
        // retry.
        waitFor { submit.isEnabled }
        assertEquals("提交", submit.text.toString())
        assertFalse(feedback.isFinishing)
    }

    /** The birth row opens the date wheels; the date completed there is saved as that day's midnight. */
    @Test
    fun aBirthdayPickedInTheDateWheelsIsSaved() {
        val profile = open("//mine/profile", ProfileActivity::class.java)
        waitFor { nickName(profile) == "小乐" }
        profile.findViewById<View>(R.id.rlBirth).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The picker's month 6 and Calendar's month 5 (zero-based) are both June.
        sheet.findViewById<com.ycuwq.datepicker.date.DatePicker>(R.id.dpBirthday).setDate(2019, 6, 1)
        sheet.findViewById<View>(R.id.tvComplete).performClick()
        waitFor { profile.findViewById<EditText>(R.id.etBirth).text.contains("2019") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the save row takes one tap per 500 ms
        profile.findViewById<View>(R.id.btSave).performClick()
        waitFor { profile.isFinishing }
        // clear() zeroes every time field, so this is midnight on 1 June 2019 in the default time
        // zone.
        val day = java.util.Calendar.getInstance().apply { clear(); set(2019, 5, 1) }.timeInMillis
        assertEquals(day, serverUser().get("birthday").asLong)
    }
}
