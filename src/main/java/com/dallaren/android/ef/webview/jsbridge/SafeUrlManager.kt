/*
 * Decides whether a URL's host may use the JS bridge by matching it against an allow-list of host
 * patterns. isAllowedUrl extracts the host, then tries each pattern from getSafePatterns on the
 * host and on each shorter suffix after a dot. Patterns come from EfCommonSettings the first time
 * it returns a non-empty list, and from then on they are cached in dynamicPatterns. While the
 * settings stay empty, the quoted built-in defaults are used and the settings are asked again on
 * every call.
 */
package com.dallaren.android.ef.webview.jsbridge

import android.net.Uri
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.settings.api.EfCommonSettings
import com.dallaren.android.log.LogDelegator
import java.util.regex.Pattern

object SafeUrlManager {

    /**
     * Filled once from the settings and returned unchanged while non-empty, so later changes to
     * the setting are not picked up.
     */
    private val dynamicPatterns = mutableListOf<Pattern>()

    /**
     * Quoted, so each default matches only its literal host and its dots are not wildcards.
     */
    private val defaultPatterns = listOf(
        Pattern.compile(Pattern.quote("reading.app-host.example")),
        Pattern.compile(Pattern.quote("lessons.tutor-site.example")),
        Pattern.compile(Pattern.quote("home.portal.corp-net.example")),
        Pattern.compile(Pattern.quote("campaign.app-host.example")),
        Pattern.compile(Pattern.quote("staging-campaign-host.corp-net.example")),
        Pattern.compile(Pattern.quote("home.app-host.example")),
    )

    fun isAllowedUrl(url: String): Boolean {
        val urlHost = extractHost(url)
        for (regex in getSafePatterns()) {
            LogDelegator.d("SafeUrlManager", "patterns $regex")
            if (matchesHost(regex, urlHost)) {
                LogDelegator.d("SafeUrlManager", "isWebJsbAllowDomain $urlHost true")
                return true
            }
        }
        LogDelegator.d("SafeUrlManager", "isWebJsbAllowDomain $url false")
        return false
    }

    private fun matchesHost(pattern: Pattern, host: String): Boolean {
        if (host.isEmpty()) {
            return false
        }
        // matches() needs the whole candidate, so the loop strips one leading label at a time: for
        // a.home.app-host.example it tries that host, then home.app-host.example, which matches a
        // default.
        var candidate = host
        while (true) {
            if (pattern.matcher(candidate).matches()) {
                return true
            }
            val dot = candidate.indexOf('.')
            if (dot < 0) {
                return false
            }
            candidate = candidate.substring(dot + 1)
        }
    }

    /**
     * A URL with no host, or one that fails to parse, yields an empty string, which matchesHost
     * rejects.
     */
    private fun extractHost(url: String): String {
        return try {
            Uri.parse(url)?.host ?: ""
        } catch (ex: Throwable) {
            ""
        }
    }

    private fun getSafePatterns(): List<Pattern> {
        if (dynamicPatterns.isNotEmpty()) {
            return dynamicPatterns
        }
        SafeServiceManager.getService(EfCommonSettings::class)!!.getWebJsbAllowDomain().also { allowDomain ->
            LogDelegator.d(
                "SafeUrlManager",
                "getSafePatterns ${allowDomain.toTypedArray().contentToString()} -- $allowDomain"
            )
            // 配置下发为空时使用内置默认域名
            if (allowDomain.isEmpty()) {
                return defaultPatterns
            }
            // Settings entries are compiled as regular expressions without quoting, unlike the
            // defaults, so a dot in one matches any character.
            dynamicPatterns.clear()
            allowDomain.forEach { host ->
                dynamicPatterns += Pattern.compile(host)
            }
        }
        return dynamicPatterns
    }
}
