/*
 * Pairs a segment's background image and its gray variant with the segment's data block, each null
 * when its JSON key is missing.
 */
package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName
import com.dallaren.android.ef.lego.LegoImage

data class LegoSegment(
    @SerializedName("background_image")
    val backgroundImage:LegoImage? = null,
    @SerializedName("background_image_gray")
    val backgroundImageGray:LegoImage? = null,
    @SerializedName("data")
    val data: LegoSegmentData? = null,
)
