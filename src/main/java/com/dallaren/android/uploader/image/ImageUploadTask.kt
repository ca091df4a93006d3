/*
 * Runs one image upload batch when invoked. It tears down any uploader left in the shared holder,
 * configures a new one for the given paths and stores it there. Results come back through the
 * nested listener, which appends one ImageInfo to the caller's list for each state 3 notification
 * and raises the caller's shared fail flag on state 4. On state 0 it hands both to uploadFinish.
 * The caller owns the list and the flag, so they accumulate across notifications.
 */
package com.dallaren.android.uploader.image

import com.google.gson.Gson
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.uploader.config.ImageUploadConfig
import com.ss.ttuploader.TTImageInfo
import com.ss.ttuploader.TTImageUploader
import com.ss.ttuploader.TTImageUploaderListener
import kotlin.jvm.internal.Ref

internal class ImageUploadTask(
    private val holder: ImageUploadHolder,
    private val config: ImageUploadConfig,
    private val paths: Array<String>,
    private val secretKey: String,
    private val uploadFinish: (MutableList<ImageInfo>, Boolean) -> Unit,
    private val uri: MutableList<ImageInfo>,
    private val hasFail: Ref.BooleanRef
) : () -> Unit {
    /**
     * The previous uploader is cleared before a new one is built, so the holder only points at the
     * latest.
     */
    override fun invoke() {
        holder.imageUploader?.stop()
        holder.imageUploader?.close()
        holder.imageUploader = null

        val uploader = TTImageUploader(2).also {
            it.setImageUploadDomain(config.appId)
            it.setFilePath(paths.size, paths)
            it.setUserKey(config.userKey)
            it.setAuthorization(secretKey)
            it.setOpenBoe(config.isBoe)
            it.setEnableHttps(if (!config.isBoe) 1 else 0)
            // The allowed failures grow with the batch size, so 3 paths give 30.
            it.setMaxFailTime(paths.size * 10)
            it.setSliceTimeout(10)
            it.setListener(ImageUploadListener(it, this))
            it.start()
        }
        holder.imageUploader = uploader
    }

    class ImageUploadListener(private val uploader: TTImageUploader, private val task: ImageUploadTask) : TTImageUploaderListener {
        override fun onNotify(state: Int, progress: Long, info: TTImageInfo?) {
            LogDelegator.d(
                "ImageUploadHandler",
                "\nwhat = $state\nparameter = $progress\ninfo = $info"
            )
            // State 3 expects info to be non-null and its mMetaInfo to be JSON for ImageMetaInfo.
            // State 4 only marks failure and leaves reporting to state 0.
            when (state) {
                0 -> {
                    task.uploadFinish(task.uri, task.hasFail.element)
                    uploader.stop()
                    uploader.close()
                }
                3 -> {
                    task.uri.add(
                        ImageInfo(
                            info!!.mImageToskey,
                            info.mFileIndex,
                            Gson().fromJson(info.mMetaInfo, ImageMetaInfo::class.java)
                        )
                    )
                }
                4 -> {
                    task.hasFail.element = true
                }
            }
        }
    }
}
