/*
 * Settings every upload config shares: a user key and the isBoe flag.
 */
package com.dallaren.android.uploader.config

interface BaseUploadConfig {
    val userKey: String

    val isBoe: Boolean
}
