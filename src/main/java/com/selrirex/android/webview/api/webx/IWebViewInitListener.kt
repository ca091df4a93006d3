/*
 * Declares a Parcelable listener type so it can be passed as a route parameter.
 */
package com.selrirex.android.webview.api.webx

import android.os.Parcelable

interface IWebViewInitListener : Parcelable
