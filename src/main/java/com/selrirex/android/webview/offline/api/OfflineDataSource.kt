/*
 * Data-source contract whose attach and detach hooks default to no-ops, so implementers override
 * only the ones they need.
 */
package com.selrirex.android.webview.offline.api

import android.os.Parcelable

interface OfflineDataSource {
    fun attachConfig(parcelable: Parcelable) {}
    fun detachConfig(parcelable: Parcelable) {}
}
