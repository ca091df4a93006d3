/*
 * Copies an MP4 into the shared DCIM/Camera folder through MediaStore and checks whether a
 * matching MP4 is already there. copyMp4ToDCIM inserts a MediaStore row and streams the source
 * file into it. It deletes the row if the copy fails, asks the media scanner to index the file
 * when a real path is known, and then reports the result through the listener. isMp4ExistInDCIM
 * looks through the provider's MP4 rows for a display name containing a given id.
 */
package com.selrirex.android.store

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.selrirex.android.store.api.ISaveMediaFile
import com.selrirex.android.store.api.ScopedStorageDel
import com.selrirex.android.store.api.StoreStateListener
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import java.io.File
import java.io.FileInputStream
import android.content.Context

object SaveMediaFileImpl : ISaveMediaFile {
    private const val TAG = "SaveMediaFileImpl"

    /**
     * Lets Java callers reach the singleton through a static method.
     */
    @JvmStatic
    fun getInst(): SaveMediaFileImpl {
        return this
    }

    override fun copyMp4ToDCIM(
        srcPath: String,
        destFileName: String,
        listener: StoreStateListener
    ) {
        if (srcPath == null) {
            return
        }
        var dirPath: String? = null
        var success = false
        val value = ContentValues()
        value.put(MediaStore.MediaColumns.DISPLAY_NAME, destFileName)
        value.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        // DATE_TAKEN is set only on Android Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            value.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
        }
        // Under scoped storage the provider places the file from RELATIVE_PATH; otherwise the code
        // builds an absolute path, creates the folder and sets DATA itself.
        if (ScopedStorageDel.isScopedStorage()) {
            value.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + "Camera"
            )
        } else {
            dirPath = (Environment.getExternalStorageDirectory().absolutePath + File.separator
                    + Environment.DIRECTORY_DCIM + File.separator + "Camera")
            val f = File(dirPath)
            if (!f.exists()) {
                if (!f.mkdirs()) {
                    // The folder could not be made, so failure is reported before any MediaStore
                    // row is inserted.
                    listener.onStop()
                    return
                }
            }
            value.put(MediaStore.MediaColumns.DATA, dirPath + File.separator + destFileName)
            // dirPath now holds the full file path for the media scan below; it stays null on the
            // scoped branch, so no scan runs there.
            dirPath = dirPath + File.separator + destFileName
        }
        val uri =
            AppConfigDelegate.context.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                value
            )
        LogDelegator.i(TAG, "copyMp4ToDCIM, uri = $uri")
        try {
            if (uri != null) {
                AppConfigDelegate.context.contentResolver.openOutputStream(uri).use { os ->
                    if (os != null) {
                        FileInputStream(srcPath).use { `is` ->
                            val buf = ByteArray(1024)
                            // Copies in 1024-byte chunks until read returns -1 at end of file.
                            var len = `is`.read(buf)
                            while (len != -1) {
                                os.write(buf, 0, len)
                                len = `is`.read(buf)
                            }
                        }
                        os.flush()
                        // Set only after the whole copy and flush; a null output stream or any
                        // exception leaves it false.
                        success = true
                    }
                }
            }
        } catch (e: Exception) {
            LogDelegator.e(TAG, "copyMp4ToDCIM fail, exception = " + e.message)
        }
        if (!success && uri != null) {
            // Deletes the inserted row so that a failed copy leaves no empty entry behind.
            AppConfigDelegate.context.contentResolver.delete(uri, null, null)
        }
        if (dirPath != null) {
            MediaScannerConnection.scanFile(
                AppConfigDelegate.context, arrayOf(dirPath),
                null, ScanCompletedListener
            )
        }
        if (success) {
            // onStart signals success here and onStop signals failure, including the early return
            // above.
            listener.onStart()
        } else {
            listener.onStop()
        }
    }

    override fun isMp4ExistInDCIM(context: Context, videoId: String): Boolean {
        val imageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val proj = arrayOf(
            MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED
        )
        // Fetches every MP4 row, newest modified first.
        val cursor = context!!.contentResolver.query(
            imageUri,
            proj,
            MediaStore.Video.Media.MIME_TYPE + "=?",
            arrayOf("video/mp4"),
            MediaStore.Video.Media.DATE_MODIFIED + " desc"
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val dataIdx: Int =
                    cursor.getColumnIndex(MediaStore.Video.Media.DATA) // 这个是视频的路径地址
                val durationIdx: Int = cursor.getColumnIndex(MediaStore.Video.Media.DURATION) // 视频总时长
                val sizeIdx: Int = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                val displayNameIdx: Int = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                var path: String? = cursor.getString(dataIdx)
                val duration: Int = cursor.getInt(durationIdx)
                var size: Long = cursor.getLong(sizeIdx)
                // A negative size is replaced by the file's length on disk; File.length gives 0
                // for a missing file, so such a row cannot match.
                if (size < 0) {
                    LogDelegator.e(TAG, "this video size < 0 $path")
                    if (path != null) {
                        val file = File(path)
                        size = file.length()
                    }
                }
                val displayName: String? = cursor.getString(displayNameIdx)
                // For example, videoId "abc" matches "clip_abc.mp4" when duration and size are
                // both positive; the cursor is closed before returning true.
                if (displayName != null
                    && displayName.contains(videoId)
                    && duration > 0 && size > 0
                ) {
                    cursor.close()
                    return true
                }
            }
            cursor.close()
        }
        return false
    }
}
