/*
 * Holds one ranking entry: rank, avatar, name, emoji drawable and a private timestamp. toString
 * serializes all of it to JSON with GsonUtils.
 */
package com.dallaren.android.ef.coursedetail.chat

import androidx.annotation.DrawableRes
import com.dallaren.android.json.GsonUtils

data class RankInfo(
    val rankNo: Int,
    val avatarUrl: String?,
    val userName: String?,
    @DrawableRes
    val emojiRes: Int,
    private val timestamp: Long
) {
    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
