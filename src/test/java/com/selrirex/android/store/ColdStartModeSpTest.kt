package com.selrirex.android.store

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selrirex.android.store.api.ColdStartModeSpDel
import com.selrirex.android.store.api.ScopedStorageDel
import com.selrirex.android.store.util.CacheDirectoryProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Key-value store and storage paths: the cold-start switch is read once per process, so a change
 * takes effect at the next start; the wait time has no limit until one is saved; media go through
 * scoped storage on current Android; caches live in a writable cache directory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColdStartModeSpTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun coldStartSwitchTakesEffectAtTheNextStart() {
        ColdStartModeSpDel.init(app)
        assertFalse(ColdStartModeSpDel.isTaskMode())
        assertEquals(Int.MAX_VALUE, ColdStartModeSpDel.getWaitTime())

        assertTrue(ColdStartModeSpDel.setTaskMode(true))
        assertTrue(ColdStartModeSpDel.setWaitTime(1500))
        // This process keeps the value it read first.
        assertFalse(ColdStartModeSpDel.isTaskMode())
        assertEquals(1500, ColdStartModeSpDel.getWaitTime())

        // The next start reads the saved switch.
        val nextStart = ColdStartModeSp().also { it.init(app) }
        assertTrue(nextStart.isTaskMode())
    }

    @Test
    fun mediaUseScopedStorageAndCachesAWritableDirectory() {
        assertTrue(ScopedStorageDel.isScopedStorage())
        val cache = CacheDirectoryProvider.getCacheDirectory(app)
        assertTrue(cache.isDirectory && cache.canWrite())
    }
}
