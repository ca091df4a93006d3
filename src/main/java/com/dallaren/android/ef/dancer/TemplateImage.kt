/*
 * Holds one template image's id, thumbnail and full-image URLs and file name, plus mutable
 * selection and download flags.
 */
package com.dallaren.android.ef.dancer

class TemplateImage(
    val tplId: Long?,
    val thumbnailUrl: String?,
    val imgWholeUrl: String?,
    var isSelected: Boolean,
    val imgFileName: String,
    var imgDownloaded: Boolean = false,
    var imgDownloading: Boolean = false
)
