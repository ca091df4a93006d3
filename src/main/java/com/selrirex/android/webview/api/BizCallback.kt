/*
 * Declares an empty marker type that IWebViewBizApi.fetch takes as its callback.
 */
package com.selrirex.android.webview.api

interface BizCallback
