/*
 * Shared slot for the current image uploader, which each upload task replaces.
 */
package com.dallaren.android.uploader.image

import com.ss.ttuploader.TTImageUploader

/**
 * 持有当前的图片上传器
 */
class ImageUploadHolder {
    var imageUploader: TTImageUploader? = null

    companion object {
    }
}
