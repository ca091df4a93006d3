/*
 * Checks that DownloadableModelSupport, initialised once per process with a temporary workspace,
 * reports an effect as available only under two conditions. The checker must say the effect is
 * downloaded. Each model named in the effect's requirements must also exist as a file under the
 * workspace's models directory. Effects are built from JSON with Gson, and Checker gives a fixed
 * answer for every effect.
 */
package com.ss.android.ugc.effectmanager

import com.google.gson.Gson
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadableModelSupportTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Returns the constructor's flag for any effect and reports no algorithm support.
     */
    private class Checker(private val downloaded: Boolean) : EffectChecker {
        override fun check(effect: Effect) = downloaded
        override fun supportsAlgorithm() = false
    }

    private fun effect(json: String): Effect = Gson().fromJson(json, Effect::class.java)

    @Test
    fun effectIsAvailableOnlyWhenDownloadedAndEveryRequiredModelIsStored() {
        val workspace = tmp.newFolder("effectmodel").path
        // The singleton may already be set up by another test in the same process, so init runs
        // only when needed. The second init below throws either way.
        if (!DownloadableModelSupport.isInitialized()) {
            DownloadableModelSupport.init(
                DownloadableModelConfig.a().sU("key").sS("9.3.0").sQ(workspace).bhj()
            )
        }
        // a second init is refused, whatever the config
        try {
            // A config with only a workspace must still be refused with IllegalStateException.
            DownloadableModelSupport.init(DownloadableModelConfig.a().sQ(workspace).bhj())
            fail("second init must throw")
        } catch (expected: IllegalStateException) {
        }
        val support = DownloadableModelSupport.getInstance()
        // No requirements, so the checker alone decides.
        val plain = effect("""{"effect_id":"1","name":"plain"}""")
        val face = effect("""{"effect_id":"2","name":"face","requirements":["faceDetect_v3"]}""")

        assertFalse(support.checkEffectAvailable(Checker(false), plain))
        assertTrue(support.checkEffectAvailable(Checker(true), plain))
        // the required model is not in the store yet
        assertFalse(support.checkEffectAvailable(Checker(true), face))

        // A file named after the requirement faceDetect_v3, with three bytes written.
        val store = File(workspaceOf(workspace), "faceDetect_v3")
        store.parentFile!!.mkdirs()
        store.writeBytes(byteArrayOf(1, 2, 3))
        assertTrue(support.checkEffectAvailable(Checker(true), face))
        // A checker that says not downloaded wins even when the model is stored.
        assertFalse(support.checkEffectAvailable(Checker(false), face))
    }

    private fun workspaceOf(workspace: String): File {
        // models live in the store directory the config names under the workspace
        return File(workspace, "models")
    }
}
