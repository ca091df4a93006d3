/*
 * Serves OkHttp requests from locally cached resource files when the resource manager has a file
 * for the request path; otherwise the request goes to the network. The key is the encoded URL path
 * with every /obj removed. A hit produces a synthesized 200 response whose body streams the file
 * and whose content type depends on whether the file is a zip.
 */
package com.ss.android.ey.eduminigame.init.dependency.interceptor

import android.text.TextUtils
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.ss.android.ey.eduminigame.util.ZipFileChecker
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okio.buffer
import okio.source
import java.net.HttpURLConnection

class CacheResourceInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val key = stripObjPath(chain.request().url().encodedPath())
    // An empty key, for example from the path /obj, skips the cache lookup.
    if (TextUtils.isEmpty(key)) {
      return chain.proceed(chain.request())
    }
    // A missing service or a null fetch result both fall through to a normal network call.
    val api = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
    val cacheFile = api?.fetchSpecialFile(key)
    val response: Response
    response = if (cacheFile != null) {
      LogDelegator.i("MiniGameBase", "CacheResourceInterceptor: $key cache hit!")
      // isZip stays false unless the check below sets it, in which case the body is labelled as
      // UTF-8 text.
      var isZip = false
      DelayScheduler.runSafely {
        isZip = ZipFileChecker.isZipFile(cacheFile)
      }
      val builder = Response.Builder()
      // Content length is the file size, and the body reads straight from the file source.
      val body =
          ResponseBody.create(
              MediaType.parse(
                  if (isZip) {
                    "application/zip"
                  } else {
                    "text/plain; charset=utf-8"
                  }
              ),
              cacheFile.length(),
              cacheFile.source().buffer()
          )
      // The response is built without calling chain.proceed, so no network request is made on a
      // cache hit.
      builder.code(HttpURLConnection.HTTP_OK)
      builder.body(body)
      builder.message("OK")
      builder.request(chain.request())
      builder.protocol(Protocol.HTTP_1_1)
      builder.build()
    } else {
      chain.proceed(chain.request())
    }
    return response
  }

  // 去掉路径中的 /obj
  private fun stripObjPath(originKey: String): String {
    // replace removes every occurrence, even inside longer segments: /res/obj/a.zip becomes
    // /res/a.zip, and /objects/x becomes ects/x.
    if (originKey.contains("/obj")) {
      return originKey.replace("/obj", "")
    }
    return originKey
  }
}
