package com.bytedance.minddance.android.common.network

import android.text.TextUtils
import com.bytedance.minddance.android.cdn.api.IUrlConverter
import com.selrirex.android.network.CDNConfigProviderDelegator
import com.dallaren.android.log.LogDelegator

/**
 * @description: 实现 IUrlConverter 返回指定 domain 的完整 Uri
 */
object UrlConverterImpl : IUrlConverter {

  private const val TAG = "UrlConverterImpl"

  /**取用域名的下标*/
  private const val fetchIndex = 0

  /**
   * Lets Java callers reach the singleton through a static method; it returns the object itself.
   */
  @JvmStatic
  fun getInst(): UrlConverterImpl {
    return this
  }

  override fun fetchWholeUrlForObj(resourceKey: String): String {
    // Domains are read fresh on each call, so configuration changes apply to the next lookup.
    val objCDNDomains = CDNConfigProviderDelegator.dynamicCDNService.objCDNDomains
    if (!TextUtils.isEmpty(resourceKey)) {
      if (!objCDNDomains.isNullOrEmpty()) {
        val domain = objCDNDomains[fetchIndex]
        return domainToUrl(domain, "obj", resourceKey).apply {
          LogDelegator.d(TAG, "fetch的obj数据$this")
        }
      }
    }
    // Reached when the key is empty or no obj domain is configured.
    return ""
  }

  override fun getResourceKeyFromWholeUrlForObj(resultUrl: String): String {
    val objCDNDomains = CDNConfigProviderDelegator.dynamicCDNService.objCDNDomains

    var resourceKey = ""
    if (!TextUtils.isEmpty(resultUrl)) {
      if (!objCDNDomains.isNullOrEmpty()) {
        //拼接规则 ---> [cdn-host]/obj/key
        //先取第一个域名解析
        val domain = objCDNDomains[0]
        //拼接 sheme
        val httpUrl = "http://$domain/obj/"
        val httpsUrl = "https://$domain/obj/"

        if (resultUrl.startsWith(httpUrl)) {
          val start = httpUrl.length
          var end = resultUrl.indexOf("/", start)
          if (-1 == end) {
            end = resultUrl.length
          }
          resourceKey = resultUrl.substring(start, end)
        } else if (resultUrl.startsWith(httpsUrl)) {
          val start = httpsUrl.length
          var end = resultUrl.indexOf("/", start)
          if (-1 == end) {
            end = resultUrl.length
          }
          resourceKey = resultUrl.substring(start, end)
        }

        // Stays empty when the URL matches neither prefix for the first domain, e.g. a URL built
        // from a later domain in the list.
        LogDelegator.d(TAG, "resourceKey数据$resourceKey")
      }
    }
    return resourceKey
  }

  override fun fetchNextUrlForObj(resourceKey: String, currentUrl: String): String {
    val objCDNDomains = CDNConfigProviderDelegator.dynamicCDNService.objCDNDomains
    if (!TextUtils.isEmpty(resourceKey)) {
      if (!objCDNDomains.isNullOrEmpty()) {
        var targetDomainPos: Int
        for (pos in objCDNDomains.indices) {
          // Each candidate is rebuilt with the same scheme rule, so currentUrl is only found if
          // domainToUrl produced it for this key.
          if (currentUrl == domainToUrl(objCDNDomains[pos], "obj", resourceKey)) {
            //找到当前 Url
            targetDomainPos = nextPosition(pos, objCDNDomains.size)
            // nextPosition wraps around: with 3 domains a match at index 2 moves to index 0, and
            // with 1 domain the same URL comes back.
            val targetUrl = domainToUrl(objCDNDomains[targetDomainPos], "obj", resourceKey)
            LogDelegator.d(TAG, "next的obj$targetUrl")
            return targetUrl
          }
        }
        LogDelegator.d(TAG, "next的obj$currentUrl")
        // An unrecognised current URL is returned unchanged rather than replaced.
        return currentUrl
      }
    }
    return ""
  }

  override fun fetchWholeUrlForObjBackup(
    resourceKey: String,
    currentUrl: String
  ): MutableList<String> {
    val objCDNDomains = CDNConfigProviderDelegator.dynamicCDNService.objCDNDomains
    val result = mutableListOf<String>()
    if (!TextUtils.isEmpty(resourceKey)) {
      if (!objCDNDomains.isNullOrEmpty()) {
        objCDNDomains.forEach {
          // Only an exact match with currentUrl is dropped, so a current URL that matches no
          // candidate leaves every domain in the list.
          val domain = domainToUrl(it, "obj", resourceKey)
          // 过滤掉当前域名，返回背后的 objBackup
          if (domain != currentUrl) result.add(domain)
        }
        LogDelegator.d(TAG, "fetch的objBackup$result")
      }
    }
    return result
  }

  override fun fetchWholeUrlForImgBackUp(
    resourceKey: String,
    currentUrl: String,
    extra: String
  ): List<String> {
    val imageCDNDomains = CDNConfigProviderDelegator.dynamicCDNService.imageCDNDomains
    val result = mutableListOf<String>()
    if (!resourceKey.isNullOrEmpty()) {
      if (!imageCDNDomains.isNullOrEmpty()) {
        imageCDNDomains.forEach {
          // extra is appended directly after the key, with no separator added here.
          val domain = domainToUrl(it, "img", resourceKey, extra)
          if (domain != currentUrl) result.add(domain)
        }
        LogDelegator.d(TAG, "fetch的imgBackup$result")
      }
    }

    return result
  }

  override fun fetchWholeUrlForImg(resourceKey: String, extra: String): String {
    val imageCDNDomains = CDNConfigProviderDelegator.dynamicCDNService.imageCDNDomains
    if (!resourceKey.isNullOrEmpty()) {
      if (!imageCDNDomains.isNullOrEmpty()) {
        val domain = imageCDNDomains[fetchIndex]
        return domainToUrl(domain, "img", resourceKey, extra).apply {
          LogDelegator.d(TAG, "fetch的img数据$this")
        }
      }
    }

    return ""
  }

  override fun fetchAllWholeUrlForImg(resourceKey: String, extra: String): List<String> {
    val imageCDNDomains = CDNConfigProviderDelegator.dynamicCDNService.imageCDNDomains
    if (!resourceKey.isNullOrEmpty()) {
      if (!imageCDNDomains.isNullOrEmpty()) {
        val urlList = mutableListOf<String>()
        for (imageCDNDomain in imageCDNDomains) {
          urlList.add(domainToUrl(imageCDNDomain, "img", resourceKey, extra))
        }
        LogDelegator.d(TAG, "fetch整个imgUrls$urlList")
        return urlList
      }
    }
    // An empty key or no image domains gives an empty list.
    return mutableListOf()
  }


  override fun fetchNextUrlForImg(resourceKey: String, currentUrl: String, extra: String): String {
    val imageCDNDomains = CDNConfigProviderDelegator.dynamicCDNService.imageCDNDomains
    if (!resourceKey.isNullOrEmpty()) {
      if (!imageCDNDomains.isNullOrEmpty()) {
        var targetDomainPos: Int
        for (pos in imageCDNDomains.indices) {
          // extra must equal the one used to build currentUrl, or no domain matches and currentUrl
          // is returned unchanged.
          if (currentUrl == domainToUrl(imageCDNDomains[pos], "img", resourceKey, extra)) {
            //找到当前 Url
            targetDomainPos = nextPosition(pos, imageCDNDomains.size)
            val targetUrl =
              domainToUrl(imageCDNDomains[targetDomainPos], "img", resourceKey, extra)
            LogDelegator.d(TAG, "next的img$targetUrl")
            return targetUrl
          }
        }
        LogDelegator.d(TAG, "next的img$currentUrl")
        return currentUrl
      }
    }

    return ""
  }

  /**
   * 计算下一个域名的索引位置 pos
   * @param pos 当前数组所在位置
   * @return 下一个数组所在位置
   */
  private fun nextPosition(pos: Int, maxPos: Int): Int {
    // maxPos is the list size, which is nonzero because every caller first checks the list is not
    // empty; e.g. pos 4 with size 5 gives 0.
    return (pos + 1) % maxPos
  }

  /**
   * 拼装 sheme、type、resourceKey、extra
   * Uri 格式为：[sheme] + [cdn-host] + [type] + [resourceKey] + [extra]
   * @param domain host
   * @param type "obj" or "img"
   * @param resourceKey 资源关键字
   * @param extra 对于 Image，extra 是参数
   * @return 完整的 Resources Uri
   */
  private fun domainToUrl(
    domain: String,
    type: String,
    resourceKey: String,
    extra: String = "",
  ): String {
    val domainUrl = if (CDNConfigProviderDelegator.isBoe) {
      "http://$domain/${type}/$resourceKey$extra"
    } else {
      "https://$domain/${type}/$resourceKey$extra"
    }
    return domainUrl
  }
}
