/*
 * Resolves a media URL by fetching it with TTNetHandlerDel.get and returning the response body
 * text as the resolved value.
 */
package com.dallaren.android.ef.dancer

import com.selrirex.android.network.api.TTNetHandlerDel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.mediaplayer.resolver.UrlResolver
import java.io.IOException

class TTNetUrlResolver : UrlResolver {
  @Throws(IOException::class)
  override fun resolve(url: String): String? {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 3424)
    if (proxyResult.isSupported) {
      return (proxyResult.result as String?)
    }
    val response = TTNetHandlerDel.get(
      url,
      true,
      20480
    )
    // A null response yields null. Any IOException thrown on the way is not caught here and
    // reaches the caller.
    return if (response == null) null else response.body()
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
