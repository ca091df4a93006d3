/*
 * Video upload settings: the shared base plus an app id and region.
 */
package com.dallaren.android.uploader.config

interface VideoUploadConfig : BaseUploadConfig {
    val appId: String

    val region: String
}
