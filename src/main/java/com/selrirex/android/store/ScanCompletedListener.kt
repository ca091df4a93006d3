/*
 * After the media scanner finishes a file, broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the
 * scanned uri through the app context and logs under the SaveMediaFileImpl tag.
 */
package com.selrirex.android.store

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator

internal object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // The uri is null when the scan failed, which leaves the intent without data.
        mediaScanIntent.data = uri
        AppConfigDelegate.context.sendBroadcast(mediaScanIntent)
        LogDelegator.d("SaveMediaFileImpl", "media scanner connection, scan file")
    }
}
