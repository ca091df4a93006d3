/*
 * In admin mode, rewrites a page url from a stored "host+extra" setting: the url's host is
 * replaced and the extra text added as a query. Any missing piece returns the url unchanged.
 */
package com.dallaren.android.ef.webview.utils

import android.net.Uri
import android.text.TextUtils
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.webview.AdminSettings

object WebUrlRewriter {

    // Admin mode config is "host+query": the url's host is swapped and the query appended
    fun rewriteUrl(url: String?): String? {
        if (!AppConfigDelegate.isAdminMode()) {
            return url;
        }
        val curH5Url = AdminSettings.getAdminCurH5Url()
        if (curH5Url.isNullOrEmpty()) {
            return url;
        }
        val replacement = curH5Url.split("+")
        if (replacement.size < 2) {
            return url
        }
        val targetHost = replacement[0]
        if (targetHost.isEmpty()) {
            return url
        }
        val uri = Uri.parse(url)
        val source = uri.host;
        if (TextUtils.isEmpty(source)) {
            return url;
        }

        // Replaces the first match of the host text anywhere in the url. Example: with setting
        // "h2+a=1", a url with host h1 and query x=1 gets host h2 and ends in "&a=1"; with no
        // query it ends in "?a=1".
        var out = if (source != null && url != null) url.replaceFirst(source, targetHost) else null

        if (!replacement[1].isEmpty()) {
            out += (if (uri.query == null) "?" else "&") + replacement[1]
        }
        return out;
    }
}
