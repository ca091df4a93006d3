/*
 * Holds the feedback images as strings and works out how many of the three photo slots are still
 * free.
 */
package com.dallaren.android.ef.mine.viewmodel

import com.airbnb.mvrx.MvRxState

data class FeedBackState(val imageList: MutableList<String>? = mutableListOf()) : MvRxState {
    val maxSize = 3

    // Without a list every slot is still free.
    fun remainPhoto(): Int {
        val images = imageList ?: return maxSize
        // For example, two images leave 1 free slot, and five leave 0, so the result is never
        // negative.
        return if (images.size <= maxSize) {
            maxSize - images.size
        } else {
            0
        }
    }
}
