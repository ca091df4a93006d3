/*
 * Holds an option's width, height, left and top from same-named JSON keys, defaulting to 20 by 20
 * at 0,0.
 */
package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName

data class LegoOptionStyle(
    @SerializedName("width")
    val width: Int = 20,
    @SerializedName("height")
    val height: Int = 20,
    @SerializedName("left")
    val left: Int = 0,
    @SerializedName("top")
    val top: Int = 0
)
