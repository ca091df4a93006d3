/*
 * Recognises whole-string tags such as [emoji_12] and turns one into a drawable id by stripping
 * its brackets and looking up a drawable with the name emoji_12 in the app's package;
 * getIdentifier returns 0 when no such drawable exists. getEmoji throws until setEmojiContent has
 * filled the lateinit array.
 */
package com.dallaren.android.ef.ui.emoji

import androidx.annotation.DrawableRes
import com.dallaren.android.appcontext.AppConfigDelegate
import kotlin.text.Regex

object EmojiResolver {

    private val emojiPattern = Regex("\\[emoji_[0-9]+\\]")
    private lateinit var emojiContent: Array<String>

    fun isEmojiTag(tag: String): Boolean {
        return emojiPattern.matches(tag)
    }

    fun getEmoji(index: Int): String {
        return emojiContent[index]
    }

    fun setEmojiContent(emojiArr : Array<String>) {
        emojiContent = emojiArr
    }

    fun getDrawableResId(tag: String): Int {
        return getDrawableId(stripBrackets(tag))
    }

    private fun stripBrackets(tag: String): String {
        // This drops only the first and last characters, so the tag should already have passed
        // isEmojiTag.
        return tag.substring(1, tag.length - 1)
    }

    @DrawableRes
    private fun getDrawableId(name: String): Int {
        return AppConfigDelegate.context.resources.getIdentifier(name, "drawable", AppConfigDelegate.packageName)
    }
}
