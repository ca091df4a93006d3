/*
 * Base settings plus the file and video domains that UploadHandler passes to TTVideoUploader.
 */
package com.dallaren.android.uploader.config

interface ServerUploadConfig : BaseUploadConfig {
    val fileUploadDomain: String

    val videoUploadDomain: String
}
