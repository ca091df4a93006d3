/*
 * Renders click-interaction exercise pages in a bare AppCompatActivity, taps their options and
 * checks what reached the server and the container. A page is either built directly and filled
 * through render, or made by a view factory chosen by component code. That factory is the one
 * ViewFactoryProducerApi returns, or ClickInteractionViewFactory for live-room page models. A test
 * waits for panels to fill, reads the last quiz answer recorded by server.data(), and then waits
 * for closed.
 */
package com.dallaren.android.ef.question

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.b.lego.LegoData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoOption
import com.dallaren.android.ef.b.lego.LegoOptionStyle
import com.dallaren.android.ef.b.lego.LegoQuestion
import com.dallaren.android.ef.b.lego.LegoQuestionAnalysis
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.LegoImage
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.api.ViewFactoryProducerApi
import com.dallaren.android.ef.question.clickinteraction.live.LivingImageTextInteractionViewGroup
import com.dallaren.android.ef.question.clickinteraction.interaction.HotAreaClickInteractionViewGroup
import com.dallaren.android.ef.question.clickinteraction.interaction.TextClickImageOrTextViewGroup
import com.dallaren.android.ef.question.widget.QuestionAnalysisView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Listen/look and choose as the recorded lesson runs it: the page is built for its question type and
 * rendered with the page model, the child taps a wrong then the right option, the page scores 3 - wrong taps,
 * submits through EfApi (class/v2/quiz_submit on the API server stand-in) and hands the stars and coins to the
 * host's result panel; a picture's page scores taps on the hot areas of a picture; the live factory gives the live-room pages;
 * one star with an explain audio slides in the explanation, which closes the page when its audio ends
 * (the page also loads the voice-score config from class/v1/voice_score_config).
 */
@RunWith(RobolectricTestRunner::class)
class QuestionExerciseTest {
    private lateinit var server: EfApiServer
    /**
     * One entry per animateMotivate call, holding star, balance, earned, correct and showGetCoin
     * in that order; assertions index into it by that order.
     */
    private val panels = ArrayList<List<Any>>()
    private var closed = 0

    private val container = object : InteractionContainer {
        override fun reset() {}
        override fun openContainer(dark: Boolean) {}
        override fun closeContainer(dark: Boolean) { closed++ }
        override fun showLeaderboard(model: Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardData, finish: Boolean,
                                     onItem1Clicked: () -> Unit, onItem2Clicked: () -> Unit) {}
        override fun showQuickView() {}
        override fun animateMotivate(star: Int, balance: Int, earned: Int, correct: Boolean, isVip: Boolean,
                                     showGetCoin: Boolean, onAnimationEnd: () -> Unit) {
            panels.add(listOf(star, balance, earned, correct, showGetCoin))
            onAnimationEnd()
        }
        // Records nothing and does not call onAnimationEnd.
        override fun animateGetCoin(balance: Int, earned: Int, correct: Boolean, isVip: Boolean, showGetCoin: Boolean,
                                    onAnimationEnd: () -> Unit) {}
        override fun getScoreRange() = intArrayOf(0, 0)
        override fun obtainModuleTrackData(): JSONObject? = null
        override fun currentLevelName() = "L1"
        override val rank = 0
    }

    @Before
    fun setUp() {
        server = TestApp.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) = TestApp.waitFor(100, condition)

    /**
     * Depth-first search for the first TextView whose text equals text exactly. It returns that
     * view's parent, the option's clickable box, or null when no such text is shown.
     */
    private fun option(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) option(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Base model shared by most tests and varied through copy: question 42 with options "a" (red)
     * and "b" (blue), where only "a" is right.
     */
    private val lego = LegoInteractionModel(
        id = "lego-7", componentCode = 15,
        data = LegoData(
            questionId = 42, question = LegoQuestion(text = "Which one is red?"),
            options = listOf(LegoOption(id = "a", text = "red"), LegoOption(id = "b", text = "blue")),
            answer = listOf("a")
        )
    )

    @Test
    fun wrongThenRightTapScoresTwoStarsSubmitsAndShowsTheResultPanel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = TextClickImageOrTextViewGroup(activity)
        // The page gets its data before it becomes the content view, so its first layout already
        // holds both options.
        page.render(CommonPageModel(classId = "c101", moduleSeqNo = 2, moduleType = 5), lego, container, 0L, 0, 1, null)
        activity.setContentView(page)
        // both options lie on screen, each with a size a finger can tap
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        for (o in listOf("red", "blue").map { option(page, it)!! }) {
            val at = IntArray(2).also { o.getLocationOnScreen(it) }
            // Each option box must have a size and lie wholly inside the root view; the message
            // gives position and size when it fails.
            assertTrue("${at[0]},${at[1]} ${o.width}x${o.height}", o.width > 0 && o.height > 0 && at[0] >= 0 && at[1] >= 0 &&
                at[0] + o.width <= page.rootView.width && at[1] + o.height <= page.rootView.height)
        }

        // One wrong tap, then the right one: 3 minus 1 wrong tap gives the score of 2.
        option(page, "blue")!!.performClick()
        option(page, "red")!!.performClick()
        waitFor { panels.isNotEmpty() }

        // The last submitted answer carries the page model's class id, questionId 42 as a string,
        // and in detail.number the count of wrong taps, here 1.
        val answer = server.data().quizAnswers().last()
        assertEquals("c101", answer.get("class_id").asString)
        assertEquals(2, answer.get("score").asInt)
        assertEquals(1, answer.get("qtype").asInt)
        assertEquals("42", answer.get("id").asString)
        assertEquals(1, answer.getAsJsonObject("detail").get("number").asInt)
        // two stars: no streak; the first coin of the day plays the coin animation
        assertEquals(listOf<Any>(2, 21, 1, false, true), panels.single())
        // The page closes only after the panel's onAnimationEnd, which the container calls at
        // once.
        waitFor { closed == 1 }
    }

    @Test
    fun pictureOptionsAreFetchedFromTheImageHostAndShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the third picture is missing on the image host
        val pictures = lego.data!!.copy(options = listOf("a", "b").map { LegoOption(id = it, image = LegoImage(url = "https://img.invalid/pic_$it.png")) } +
            LegoOption(id = "c", image = LegoImage(url = "https://img.invalid/missing_c")))
        // The producer factory picks the page class from component code 12; the result is cast to
        // View so it can be shown.
        val page = com.bytedance.news.common.service.manager.ServiceManager.getService(ViewFactoryProducerApi::class.java)
            .getViewFactory(false, CommonPageModel(classId = "c101", moduleType = 5), container)
            .createPageView(activity, 12, lego.copy(componentCode = 12, data = pictures), 0L, 0, 1,
                com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleInfo()) as View
        activity.setContentView(page)
        // listen and choose the picture (12): each option's picture comes from the API server stand-in
        val options = page.findViewById<ViewGroup>(R.id.llOptionsArea)
        // Waits until all three option views exist and the first two hold decoded bitmaps; the
        // third is left out because its load fails.
        waitFor { options.childCount == 3 && (0 until 2).all { options.getChildAt(it).findViewById<ImageView>(R.id.ivOption).drawable is BitmapDrawable } }
        // the option whose picture failed still shows its border
        assertTrue(options.getChildAt(2).findViewById<ImageView>(R.id.ivBorder).drawable != null)
    }

    @Test
    fun tappingTheHotAreaOnThePictureSubmitsThreeStars() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = HotAreaClickInteractionViewGroup(activity)
        val hot = LegoInteractionModel(id = "lego-9", componentCode = 39, data = LegoData(
            questionId = 44, question = LegoQuestion(text = "Find the cat"),
            options = listOf(LegoOption(id = "cat", style = LegoOptionStyle(20, 20, 40, 40))), answer = listOf("cat")))
        page.render(CommonPageModel(classId = "c101", moduleType = 5), hot, container, 0L, 0, 1, null)
        activity.setContentView(page)

        // Each hot area is a child of flOptionsArea tagged with its option id under
        // ef_uikit_tag_key_data; the one tagged "cat" is clicked.
        page.findViewById<ViewGroup>(R.id.flOptionsArea).run {
            (0 until childCount).map { getChildAt(it) }.first { it.getTag(R.id.ef_uikit_tag_key_data) == "cat" }
        }.performClick()
        waitFor { panels.isNotEmpty() }

        val answer = server.data().quizAnswers().last()
        // A single right tap with no wrong ones scores 3, and this page submits qtype 13.
        assertEquals(3, answer.get("score").asInt)
        assertEquals(13, answer.get("qtype").asInt)
        assertEquals(3, panels.single()[0])
    }

    @Test
    fun liveRoomFactoryGivesTheTimedQuizPagesByType() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // moduleType 11 with a roomId is the live-room page model given to
        // ClickInteractionViewFactory.
        val factory = ClickInteractionViewFactory(CommonPageModel(classId = "c101", moduleType = 11, roomId = "7"), container)
        val live = LegoInteractionModel(id = "lego-8", componentCode = 20, data = lego.data)
        val info = com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleInfo()
        // Component 20 yields the live image-text page, while 12 yields null, since this factory
        // has no page for that code.
        assertTrue(factory.createPageView(activity, 20, live, 0L, 0, 1, info) is LivingImageTextInteractionViewGroup)
        assertNull(factory.createPageView(activity, 12, live, 0L, 0, 1, info))
    }

    @Test
    fun liveRoomQuizPageTakesOneTapAndSubmitsItThroughTheLiveQuizHelper() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val factory = ClickInteractionViewFactory(CommonPageModel(classId = "c101", moduleType = 11, roomId = "7"), container)
        val info = com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleInfo()
        val page = factory.createPageView(activity, 19, LegoInteractionModel(id = "lego-8", componentCode = 19, data = lego.data),
            0L, 0, 1, info) as View
        activity.setContentView(page)

        // Red is right. The blue tap after it must be ignored, so panels keeps a single entry and
        // the page does not close.
        option(page, "red")!!.performClick()
        option(page, "blue")!!.performClick()
        waitFor { panels.isNotEmpty() }
        // the right pick scores 3 and earns a fruit; the second tap is not taken
        assertEquals(3, panels.single()[0])
        assertEquals(1, panels.single()[2])
        assertEquals(0, closed)

        // a player who joins after the countdown window only waits for the ranking and leaves, submitting nothing
        panels.clear()
        // Same quiz with 15_000L in the fourth argument. Tapping red gives no panel, and only the
        // container's close follows.
        val late = factory.createPageView(activity, 19, LegoInteractionModel(id = "lego-9", componentCode = 19, data = lego.data),
            15_000L, 0, 1, info) as View
        activity.setContentView(late)
        option(late, "red")!!.performClick()
        // closed counts from 0 because the first page never closed, so 1 here belongs to the late
        // page.
        waitFor { closed == 1 }
        assertTrue(panels.isEmpty())

        // the multi-answer page (45): both answers found with one wrong tap between them scores 2
        val multi = factory.createPageView(activity, 45, LegoInteractionModel(id = "lego-10", componentCode = 45,
            data = lego.data!!.copy(options = lego.data!!.options!! + LegoOption(id = "c", text = "pink"), answer = listOf("a", "c"))),
            0L, 0, 1, info) as View
        activity.setContentView(multi)
        listOf("red", "blue", "pink").forEach { option(multi, it)!!.performClick() }
        waitFor { panels.isNotEmpty() }
        assertEquals(2, panels.single()[0])
    }

    @Test
    fun aLiveQuizPageTakenAwayMidCountdownPlaysNoEndSoundLater() {
        // Counts every clip the media player asks about. Each clip reports a duration of 50 ms and
        // no preparation delay, so each sound ends quickly.
        val clips = java.util.concurrent.atomic.AtomicInteger()
        ShadowMediaPlayer.setMediaInfoProvider { clips.incrementAndGet(); ShadowMediaPlayer.MediaInfo(50, 0) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val factory = ClickInteractionViewFactory(CommonPageModel(classId = "c101", moduleType = 11, roomId = "7"), container)
        val page = factory.createPageView(activity, 19, LegoInteractionModel(id = "lego-8", componentCode = 19, data = lego.data),
            0L, 0, 1, com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleInfo()) as View
        activity.setContentView(page)
        // three seconds into the page's 10 s countdown (a tick each second) the host takes the page away
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            activity.setContentView(View(activity))
            clips.set(0)
        }, 3_000)
        // Runs the clock to 15 s, past the end of the 10 s countdown; an end sound from the
        // removed page would raise the count above 0.
        TestApp.pass(15_000)
        assertEquals(0, clips.get())
    }

    @Test
    fun oneStarWithAnExplainAudioShowsTheExplanationUntilItsAudioEnds() {
        // Clears any stored config, so the wait below only passes once this page has fetched its
        // own.
        VoiceScoreConfigManager.setVoiceScoreConfig(null)
        // Makes the server answer play info for the explanation's vid, so that audio can be
        // resolved and played.
        server.data().setPlayInfo("v_explain", 1500, false)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = TextClickImageOrTextViewGroup(activity)
        // Adds a third option, so two wrong taps are possible, and attaches an explain audio to
        // the question.
        val data = lego.data!!.copy(options = lego.data!!.options!! + LegoOption(id = "c", text = "pink"),
            explain = LegoQuestionAnalysis(audio = LegoAudio(vid = "v_explain")))
        page.render(CommonPageModel(classId = "c101", moduleType = 5), lego.copy(data = data), container, 0L, 0, 1, null)
        activity.setContentView(page)
        // the page asked the API server stand-in for the voice-score config once (level 1 pass mark 40)
        waitFor { VoiceScoreConfigManager.getVoiceScoreConfig() != null }
        assertEquals(40, VoiceScoreConfigManager.getVoiceScoreConfig()!!.l1Config!!.single().lowRate)

        // Two wrong taps before the right one: 3 minus 2 leaves 1 star, the case that brings in
        // the explanation.
        listOf("blue", "pink", "red").forEach { option(page, it)!!.performClick() }
        waitFor { panels.isNotEmpty() }
        assertEquals(1, panels.single()[0])
        // The explanation view is added as a direct child of the page, so only the page's own
        // children are searched.
        val analysis = (0 until page.childCount).map { page.getChildAt(it) }.filterIsInstance<QuestionAnalysisView>().single()
        // its picture slides in whole on the window and is drawn: a composition with a shape
        val picture = analysis.findViewById<LottieAnimationView>(R.id.lavAnalysis)
        // Gives the slide-in animation time to run before the picture's position is read.
        TestApp.pass(600)
        waitFor { picture.isShown && picture.composition?.layers?.isNotEmpty() == true }
        val at = IntArray(2).also { picture.getLocationOnScreen(it) }
        // Only the horizontal position is checked, because the explanation slides in sideways.
        assertTrue("${at[0]}", at[0] >= 0 && at[0] + picture.width <= page.rootView.width)
        // The page closes only when the explanation audio ends.
        waitFor { closed == 1 }
    }
}
