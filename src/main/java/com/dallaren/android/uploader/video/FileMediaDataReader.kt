/*
 * Feeds the video uploader bytes from one local file through RandomAccessFile. The file is opened
 * lazily by open or getValue, and its length is cached in mFileLength. That cached length also
 * serves as the is-open flag, and close resets it so the next open starts over. The fileIndex
 * argument is ignored, since only videoPath is read.
 */
package com.dallaren.android.uploader.video

import com.dallaren.android.log.LogDelegator
import com.ss.ttuploader.TTMediaDataReader
import java.io.File
import java.io.RandomAccessFile

class FileMediaDataReader(private val videoPath: String) : TTMediaDataReader {

    private var mFile: File? = null

    private var randomAccessFile: RandomAccessFile? = null

    private var mFileLength = 0L

    /**
     * Returns 1 on success or when the file is already open. Returns -1 when the path is missing,
     * is not a regular file or cannot be opened.
     */
    override fun open(fileIndex: Int): Int {
        LogDelegator.e(TAG, String.format("open:%d", fileIndex))
        if (mFileLength > 0) {
            return 1
        }
        mFile = File(videoPath)
        val file = mFile
        if (file?.exists() == true && file.isFile) {
            try {
                randomAccessFile = RandomAccessFile(file, "r")
            } catch (throwable: Throwable) {
                randomAccessFile = null
                return -1
            }
            mFileLength = file.length()
        } else {
            return -1
        }
        return 1
    }

    override fun close(fileIndex: Int): Int {
        try {
            randomAccessFile?.close()
        } catch (throwable: Throwable) {
            LogDelegator.e(TAG, throwable, "close")
        }
        randomAccessFile = null
        mFileLength = 0L
        return 0
    }

    /**
     * Returns the count from RandomAccessFile.read, or 0 once offset reaches the cached length.
     * Returns -1 when nothing is open or the seek or read throws.
     */
    override fun read(fileIndex: Int, offset: Long, data: ByteArray, size: Int): Int {
        val accessFile = randomAccessFile
        if (accessFile != null) {
            if (offset >= mFileLength) {
                return 0
            }
            try {
                accessFile.seek(offset)
                return accessFile.read(data, 0, size)
            } catch (throwable: Throwable) {
                LogDelegator.e(TAG, throwable, "read")
            }
        }
        return -1
    }

    // getValue 只对该 key 返回文件长度
    private var valueKey = 0

    /**
     * Opens the file on demand so the length is available even before any open call.
     */
    override fun getValue(fileIndex: Int, key: Int): Long {
        if (mFileLength <= 0) {
            open(fileIndex)
        }
        return if (key == valueKey) {
            LogDelegator.d(TAG, String.format("getValue: %d", mFileLength))
            mFileLength
        } else {
            0
        }
    }

    companion object {
        private const val TAG = "TTMediaDataReader"
    }
}
