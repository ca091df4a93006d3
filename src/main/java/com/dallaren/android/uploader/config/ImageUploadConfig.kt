/*
 * Image upload settings: the shared base plus an app id.
 */
package com.dallaren.android.uploader.config

interface ImageUploadConfig : BaseUploadConfig {
    val appId: String
}
