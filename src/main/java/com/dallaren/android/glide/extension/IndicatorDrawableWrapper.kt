/*
 * Wraps a drawable loaded by Glide and, after the drawable draws, paints a corner badge for the
 * image's load source. The badge is red for remote, blue for local or disk cache, and green for
 * memory cache, with a short white label. The source is fixed at construction and selects both the
 * color and the label text. Each draw first undoes the canvas transform, so the badge is sized and
 * placed against the whole canvas rather than the drawable's bounds.
 */
package com.dallaren.android.glide.extension

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable

import androidx.appcompat.graphics.drawable.DrawableWrapper

import com.bumptech.glide.load.DataSource

@SuppressLint("RestrictedApi")
class IndicatorDrawableWrapper(
    drawable: Drawable,
    private val dataSource: DataSource
) : DrawableWrapper(drawable) {

    /**
     * Scratch matrices reused on every draw to read and invert the canvas transform without
     * allocating.
     */
    private val matrix: Matrix = Matrix()
    private val inverseMatrix: Matrix = Matrix()
    private val indicatorPaint: Paint
    private val textPaint: Paint

    init {
        indicatorPaint = Paint().apply {
            color = when (dataSource) {
                DataSource.REMOTE -> Color.RED
                DataSource.LOCAL,
                DataSource.DATA_DISK_CACHE,
                DataSource.RESOURCE_DISK_CACHE -> Color.BLUE
                DataSource.MEMORY_CACHE -> Color.GREEN
            }
        }
        textPaint = Paint().apply {
            color = Color.WHITE
        }
    }

    /**
     * The badge is drawn after the wrapped drawable so that it stays on top.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawIndicator(canvas)
    }

    // Undoes the canvas transform and draws a labelled corner triangle in the top right.
    private fun drawIndicator(canvas: Canvas) {
        // The saved state is restored at the end so that the inverse transform and the translation
        // do not leak into later drawing on this canvas.
        val saved = canvas.save()
        canvas.getMatrix(matrix)
        matrix.invert(inverseMatrix)
        canvas.concat(inverseMatrix)
        val width = canvas.width / 2f
        canvas.translate(canvas.width - width, 0f)
        canvas.drawPath(createTrianglePath(width), indicatorPaint)
        // Example: a 400 px canvas gives a 200 px triangle placed at x = 200 and text about 66.7
        // px high. The label runs along the diagonal from a third of the way in to the far corner.
        textPaint.textSize = width / 3
        canvas.drawTextOnPath(getText(), createSlashPath(width), 0f, 0f, textPaint)
        canvas.restoreToCount(saved)
    }

    private fun createTrianglePath(width: Float): Path {
        return Path().apply {
            moveTo(0f, 0f)
            lineTo(width, 0f)
            lineTo(width, width)
            close()
        }
    }

    private fun createSlashPath(gap: Float): Path {
        return Path().apply {
            moveTo(gap / 3, gap / 3)
            lineTo(gap, gap)
            close()
        }
    }

    private fun getText() : String {
        return when(dataSource) {
            DataSource.REMOTE -> "网络"
            DataSource.LOCAL,
            DataSource.DATA_DISK_CACHE,
            DataSource.RESOURCE_DISK_CACHE -> "磁盘"
            DataSource.MEMORY_CACHE -> "内存"
        }
    }
}
