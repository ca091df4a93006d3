package com.bytedance.minddance.android.common.network

import com.bytedance.minddance.android.cdn.api.IUrlConverter
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The CDN URL converter as a caller gets it (IUrlConverter of the cdn api -> UrlConverterImpl) over the
 * app's CDN provider's domains: a key made whole on the first domain, the next domain on failure
 * (wrapping round), the backups, and the key read back from a whole URL.
 */
@RunWith(RobolectricTestRunner::class)
class CdnUrlConverterTest {

    @Test
    fun keysBecomeUrlsOnTheCdnDomainsInTurn() {
        val server = TestApp.boot()
        val converter = ServiceManager.getService(IUrlConverter::class.java)

        val first = converter.fetchWholeUrlForObj("pkg/a.zip")
        assertEquals("https://sf1.static-cdn.example/obj/pkg/a.zip", first)
        assertEquals("https://sf3.static-cdn.example/obj/pkg/a.zip", converter.fetchNextUrlForObj("pkg/a.zip", first))
        assertEquals(first, converter.fetchNextUrlForObj("pkg/a.zip", "https://lf6.static-cdn.example/obj/pkg/a.zip"))
        // a URL on no known domain stays as it is; an empty key gives nothing
        assertEquals("https://x.example/a", converter.fetchNextUrlForObj("pkg/a.zip", "https://x.example/a"))
        assertEquals("", converter.fetchWholeUrlForObj(""))
        assertEquals(5, converter.fetchWholeUrlForObjBackup("pkg/a.zip", first).size)
        assertEquals("pkg", converter.getResourceKeyFromWholeUrlForObj(first))

        val img = converter.fetchWholeUrlForImg("k2", "~200x200.png")
        assertEquals("https://p1-ef.image-cdn.example/img/k2~200x200.png", img)
        assertEquals("https://p3-ef.image-cdn.example/img/k2~200x200.png", converter.fetchNextUrlForImg("k2", img, "~200x200.png"))
        server.shutdown()
    }
}
