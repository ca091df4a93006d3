/*
 * Adds a width-only size suffix to an image URL unless the URL already has a size suffix.
 */
package com.dallaren.android.image.util

import androidx.annotation.CheckResult
import androidx.annotation.Px
import java.util.regex.Matcher
import java.util.regex.Pattern

class ImageUrlResizer {

    companion object {

        @CheckResult
        fun width(@Px widthPx: Int, url: String): String {
            // Example: "x/a.jpg~200x200.jpg" already matches and is returned unchanged, while
            // "x/a.jpg" with width 300 becomes "x/a.jpg~300x0.image".
            if (hasSuffix(url)) return url
            return "$url~${widthPx}x0.image"
        }

        // 是否已带 ~noop. 或 ~<Width>x<Height>. 后缀
        private fun hasSuffix(url: String): Boolean {
            // find() searches anywhere in the URL, so a "~noop." or "~WxH." segment in the middle
            // also counts as a suffix.
            val pattern = Pattern.compile("~((noop)|(\\d+x\\d+))\\..*")
            val matcher: Matcher = pattern.matcher(url)
            return matcher.find()
        }
    }
}
