/*
 * Record of one uploaded image: its store URI, its file index and its parsed metadata.
 */
package com.dallaren.android.ef.uploader

data class ImageInfo(
    val uri: String? = "",
    val fileIndex: Int = 0,
    val metaInfo: ImageMetaInfo? = null
)
