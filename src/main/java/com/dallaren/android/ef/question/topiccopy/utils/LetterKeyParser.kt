/*
 * Parses a letter's stroke-point JSON with Gson into LetterKeyData, then offers in-place passes
 * over its paths: numbering points, turning each point toward the next, scaling to view size, and
 * clearing or checking hint flags. The parsed color is kept in shared object state rather than in
 * the returned data. So getColor must be read after parseStream and before another letter is
 * parsed.
 */
package com.dallaren.android.ef.question.topiccopy.utils

import com.google.gson.Gson
import com.dallaren.android.ef.question.topiccopy.model.LetterKeyConfigData
import com.dallaren.android.ef.question.topiccopy.model.LetterKeyData
import com.dallaren.android.log.LogDelegator
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

object LetterKeyParser {

    /**
     * Only a parse that gets past fromJson updates this, so an earlier failure leaves the previous
     * letter's color in place.
     */
    private var color: String? = null

    fun getColor() = color

    fun parseStream(stream: InputStream): LetterKeyData? {
        return parseReader(InputStreamReader(stream))
    }

    fun parseReader(reader: Reader): LetterKeyData? {
        var letterKeyData: LetterKeyData? = null
        try {
            // A failure in fromJson or while building the data is logged, and null is returned
            // because letterKeyData is still unassigned.
            val gsonData = Gson().fromJson(BufferedReader(reader), LetterKeyConfigData::class.java)
            letterKeyData = LetterKeyData(gsonData.character, gsonData.paths ?: emptyList(), null)
            color = gsonData.color
            if (letterKeyData.paths.isNullOrEmpty().not()) {
                // Numbering restarts at 0 in every path, and null items are skipped but still use
                // up an index.
                letterKeyData.paths.forEach { p ->
                    p.forEachIndexed { index, item ->
                        item?.position = index
                    }
                }
            }
        } catch (e: Throwable) {
            LogDelegator.e("TopicCopyManager", e, "")
        }
        return letterKeyData
    }

    /**
     * A pathIndex of -1 clears every path, and an index at or past the path count does nothing.
     */
    fun clearHints(letterKeyData: LetterKeyData?, pathIndex: Int = -1) {
        if (letterKeyData == null) return
        if (pathIndex == -1) {
            letterKeyData.paths.forEach { path ->
                path.forEach { item ->
                    item?.isHint = false
                }
            }
        } else if (pathIndex < letterKeyData.paths.size) {
            letterKeyData.paths[pathIndex].forEach { item ->
                item.isHint = false
            }
        }
    }

    fun computeRotations(letterKeyData: LetterKeyData) {
        letterKeyData.paths.forEach { letterKeyPath ->
            val pathSize = letterKeyPath.size
            (0 until pathSize).forEach { index ->
                letterKeyPath[index].apply {
                    // The last point of a path has no successor, so it keeps whatever rotate it
                    // already had.
                    if (index + 1 < letterKeyPath.size) {
                        rotate = angleBetween(x, y, letterKeyPath[index + 1].x, letterKeyPath[index + 1].y)
                    }
                }
            }
        }
    }

    fun scalePaths(letterKeyData: LetterKeyData?, width: Int, height: Int) {
        letterKeyData?.paths?.forEach { p ->
            p.indices.forEach { index ->
                p[index].apply {
                    // For example, with x = 0.5 and width 300, widthX becomes 150.
                    widthX = x * width
                    heightY = y * height
                }
            }
        }
    }

    /**
     * Null data or an index past the end counts as done. A negative index needs every path to be
     * done, so paths of 2 and 3 points need all 5 flags set.
     */
    fun isHintDone(letterKeyData: LetterKeyData?, pathIndex: Int): Boolean {
        if (letterKeyData == null) return true
        if (pathIndex < 0) {
            (letterKeyData.paths.indices).forEach { index ->
                if (isHintDone(letterKeyData, index).not()) return false
            }
            return true
        } else if (pathIndex < letterKeyData.paths.size) {
            (0 until letterKeyData.paths[pathIndex].size).forEach { index ->
                if (!letterKeyData.paths[pathIndex][index].isHint) return false
            }
            return true
        } else {
            return true
        }
    }

    // Angle in degrees between the segment and the y axis, negative when the segment points right
    private fun angleBetween(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val deltaY = (y2 - y1).toDouble()
        val deltaX = (x2 - x1).toDouble()
        // From (0,0) to (1,0), acos(0) is 90 and the positive deltaX gives -90. From (0,0) to
        // (0,1) the result is 0, and two identical points give NaN from 0/0.
        val angle = Math.toDegrees(Math.acos(deltaY / Math.sqrt((deltaY * deltaY + deltaX * deltaX))))
        return if (deltaX > 0) {
            -angle;
        } else {
            angle;
        }
    }

}
