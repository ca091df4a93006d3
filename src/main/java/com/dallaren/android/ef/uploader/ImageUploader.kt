/*
 * Uploads a batch of image files with TTImageXUploader and reports the collected per-file results
 * and a flag to a callback. Each call stops and closes any uploader still held from an earlier
 * call. It then configures a new uploader with the domain, token, HTTPS flag and retry limits, and
 * starts it. Listener events produce the result: event 3 records one file's ImageInfo, event 4
 * marks the whole batch successful, and event 0 fires the callback and closes the uploader.
 */
package com.dallaren.android.ef.uploader

import com.selrirex.android.settings.api.efCommonSettingsDelegate
import com.google.gson.Gson
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.ss.ttuploader.TTImageXInfo
import com.ss.ttuploader.TTImageXUploader
import com.ss.ttuploader.TTImageXUploaderListener

object ImageUploader {
    private val IMAGEX_BOE_UPLOAD_DOMAIN =
        efCommonSettingsDelegate.getImageXBoeUploadDomain()
    private val IMAGEX_UPLOAD_DOMAIN = efCommonSettingsDelegate.getImageXUploadDomain()

    /**
     * The domain is chosen once, on first use, so a later change to the BOE setting does not
     * switch it, whereas the HTTPS flag below is read on every call.
     */
    private val uploadDomain by lazy {
        if (AppConfigDelegate.isUseBoe()) {
            IMAGEX_BOE_UPLOAD_DOMAIN
        } else {
            IMAGEX_UPLOAD_DOMAIN
        }
    }

    private var uploader: TTImageXUploader? = null

    fun upload(
        token: String,
        filePaths: Array<String>,
        callback: (List<ImageInfo>, Boolean) -> Unit
    ) {
        val storeInfoList = arrayListOf<ImageInfo>()
        var isSuccess = false

        if (uploader != null) {
            uploader?.stop()
            uploader?.close()
            uploader = null
        }

        val tmpUploader = TTImageXUploader()
        //图片上传域名
        tmpUploader.imageUploadDomain = uploadDomain
        // The file count sets both the path count and the failure budget: 3 files allow 30
        // failures.
        val fileCount = filePaths.size

        //需要上传文件的文件数据格式
        tmpUploader.setFilePath(fileCount, filePaths)
        //申请到的上传授权
        tmpUploader.setUploadToken(token)
        //是否开启https上传（boe 下关闭）
        tmpUploader.setEnableHttps(if (AppConfigDelegate.isUseBoe()) 0 else 1)
        //允许的最大失败次数
        tmpUploader.maxFailTime = fileCount * 10
        //设置分片超时时间
        tmpUploader.sliceTimeout = 10
        //每个分片失败重新尝试上传次数
        tmpUploader.sliceReTryCount = 2

        tmpUploader.setListener(object : TTImageXUploaderListener {
            override fun onNotify(what: Int, parameter: Long, info: TTImageXInfo) {
                LogDelegator.d(
                    "ImageUploadHandler",
                    "\nwhat = $what\nparameter = $parameter\ninfo = $info"
                )
                when (what) {
                    3 -> {
                        //单个资源上传完成，记录其信息
                        val imageInfo = ImageInfo(
                            info.mStoreUri,
                            info.mFileIndex,
                            Gson().fromJson(info.mMediaInfo, ImageMetaInfo::class.java)
                        )
                        // Results are appended in the order that event 3 arrives, not sorted by
                        // fileIndex; a null mMediaInfo gives a null metaInfo.
                        storeInfoList.add(imageInfo)
                    }
                    // The callback gets "failed" (its callers read it so) unless event 4
                    // arrived before this end event.
                    0 -> {
                        //请求结束 (不管成功还是失败)
                        callback(storeInfoList, !isSuccess)
                        // The held field still points at this closed uploader, so the next upload
                        // call stops and closes it again.
                        tmpUploader.stop()
                        tmpUploader.close()
                    }
                    4 -> {
                        //请求中所有资源上传成功
                        isSuccess = true
                    }
                }
            }
        })
        uploader = tmpUploader
        uploader?.start()
    }
}
