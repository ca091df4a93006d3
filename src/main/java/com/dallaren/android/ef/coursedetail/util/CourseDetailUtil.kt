/*
 * Turns millisecond play times into clock text and draws small fixed-size rank badges: grey
 * leading text, then the rank in gold, then a grey trailing character. Each badge is laid out by
 * measuring the text already drawn to find the next x position. Any exception while drawing yields
 * null instead of a bitmap.
 */
package com.dallaren.android.ef.coursedetail.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.dallaren.android.ef.coursedetail.R

object CourseDetailUtil {

    /**
     * Truncates to whole seconds before splitting, so 3,725,000 ms gives 3725 s, shown as 1:02:05,
     * while 125,000 ms gives 02:05 because hours appear only when positive and are never
     * zero-padded.
     */
    fun formatPlayTime(time: Long): String {
        val value = time / 1000
        val second = value % 60
        var tempVar = value / 60
        val minute = tempVar % 60
        tempVar = tempVar / 60
        val hour = tempVar
        var hourStr = ""
        if (hour > 0) hourStr = hour.toString()
        return if (hourStr.isBlank()) return String.format("%02d:%02d", minute, second) else String.format("%s:%02d:%02d", hourStr, minute, second)
    }

    /**
     * Lays the text into a transparent 112x38 bitmap, centering each run vertically on y=19, half
     * the height.
     */
    fun createRankBitmap(context: Context, rank: Int): Bitmap? {
        var bitmap: Bitmap?
        try {
            bitmap = Bitmap.createBitmap(112, 38, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)
            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG)
            mPaint.textSize = 33f
            mPaint.color = ContextCompat.getColor(context, R.color.ef_common_ui_colorGray3)
            // Ascent is negative and descent positive, so subtracting their half-sum centers the
            // glyphs on y=19; e.g. ascent -31 and descent 8 give a baseline of 30.5.
            val tempVar =
                19 - (mPaint.ascent() + mPaint.descent()) / 2
            canvas.drawText("第", 0f, tempVar, mPaint)
            val rank_text: String
            // Ranks of 9 or less, zero and negatives included, get a space on each side, which
            // widens the gap before the trailing character.
            if (rank > 9) {
                rank_text = rank.toString()
            } else {
                rank_text = " $rank "
            }
            val word_width = mPaint.measureText("第")
            mPaint.color = ContextCompat.getColor(context, R.color.ef_common_ui_colorGoldText)
            canvas.drawText(
                rank_text,
                word_width,
                19 - (mPaint.ascent() + mPaint.descent()) / 2,
                mPaint
            )
            val rank_text_width = mPaint.measureText(rank_text)
            mPaint.color = ContextCompat.getColor(context, R.color.ef_common_ui_colorGray3)
            canvas.drawText(
                "名",
                word_width + rank_text_width,
                19 - (mPaint.ascent() + mPaint.descent()) / 2,
                mPaint
            )
        } catch (e: Exception) {
            // Any exception drops the partly drawn bitmap and returns null.
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    /**
     * Same steps as createRankBitmap, but on a 174x26 bitmap with 24px text centered on y=13, a
     * longer leading phrase and an unpadded rank.
     */
    fun createBestRankBitmap(context: Context, rank: Int): Bitmap? {
        var bitmap: Bitmap?
        try {
            bitmap = Bitmap.createBitmap(174, 26, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)
            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG)
            mPaint.textSize = 24f
            mPaint.color = ContextCompat.getColor(context, R.color.ef_common_ui_colorGray3)
            val tempVar =
                13 - (mPaint.ascent() + mPaint.descent()) / 2
            canvas.drawText("单题最佳 第", 0f, tempVar, mPaint)
            val word_width = mPaint.measureText("单题最佳 第")
            mPaint.color = ContextCompat.getColor(context, R.color.ef_common_ui_colorGoldText)
            canvas.drawText(
                rank.toString(),
                word_width,
                13 - (mPaint.ascent() + mPaint.descent()) / 2,
                mPaint
            )
            val rank_text_width = mPaint.measureText(rank.toString())
            mPaint.color = ContextCompat.getColor(context, R.color.ef_common_ui_colorGray3)
            canvas.drawText(
                "名",
                word_width + rank_text_width,
                13 - (mPaint.ascent() + mPaint.descent()) / 2,
                mPaint
            )

        } catch (e: Exception) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

}
