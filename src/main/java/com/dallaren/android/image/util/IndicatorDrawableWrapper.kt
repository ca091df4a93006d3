/*
 * Wraps a drawable and draws a labeled triangle in the top-right corner on top of it. The triangle
 * shows where the image came from: red for network, blue for local or disk cache, green for
 * memory. The overlay is drawn after the wrapped drawable. It first cancels the canvas's current
 * transform, so it is placed in raw canvas pixels. Its size depends on the canvas width, not on
 * the drawable's bounds.
 */
package com.dallaren.android.image.util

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
    drawable: Drawable?,
    private val dataSource: DataSource
) : DrawableWrapper(drawable) {

    /**
     * Scratch matrices, reused on every draw, for reading the canvas transform and undoing it.
     */
    private val matrix = Matrix()
    private val inverseMatrix = Matrix()
    private val indicatorPaint = Paint().apply {
        color = when (dataSource) {
            DataSource.REMOTE -> {
                Color.RED
            }

            DataSource.LOCAL, DataSource.DATA_DISK_CACHE, DataSource.RESOURCE_DISK_CACHE -> {
                Color.BLUE
            }

            DataSource.MEMORY_CACHE -> {
                Color.GREEN
            }
        }
    }
    private val textPaint = Paint().apply {
        color = Color.WHITE
    }

    override fun draw(canvas: Canvas) {
        // The wrapped drawable is drawn first so the indicator always ends up on top.
        super.draw(canvas)
        drawIndicator(canvas)
    }

    private fun drawIndicator(canvas: Canvas) {
        with(canvas) {
            // Saving here lets restoreToCount remove the inverse transform and the translation, so
            // later drawing on this canvas is not affected.
            val saveCount = save()
            canvas.getMatrix(matrix)
            matrix.invert(inverseMatrix)
            // Concatenating the inverse of the current matrix cancels any scale or offset applied
            // to the canvas.
            canvas.concat(inverseMatrix)
            // Example: on a 400px-wide canvas, border is 200. The triangle then covers x 200–400
            // and y 0–200, and the text size is about 66.7px.
            val border = canvas.width / 2.0f
            canvas.translate(canvas.width - border, 0f)
            drawPath(createTrianglePath(border), indicatorPaint)
            textPaint.textSize = border / 3
            drawTextOnPath(getText(), createDiagonalPath(border), 0f, 0f, textPaint)
            restoreToCount(saveCount)
        }
    }

    /**
     * The triangle has its right angle at the top-right corner. Its hypotenuse runs diagonally
     * from the top-left point to the bottom-right point.
     */
    private fun createTrianglePath(border: Float): Path {
        return Path().apply {
            moveTo(0f, 0f)
            lineTo(border, 0f)
            lineTo(border, border)
            close()
        }
    }

    /**
     * The text baseline runs along the hypotenuse from one third of the way in to the bottom-right
     * corner, so the label sits inside the triangle.
     */
    private fun createDiagonalPath(border: Float): Path {
        return Path().apply {
            val offset = border / 3
            moveTo(offset, offset)
            lineTo(border, border)
            close()
        }
    }

    /**
     * The labels use the same grouping of sources as the colors chosen for indicatorPaint.
     */
    private fun getText(): String {
        return when (dataSource) {
            DataSource.REMOTE -> "网络"
            DataSource.LOCAL, DataSource.DATA_DISK_CACHE, DataSource.RESOURCE_DISK_CACHE -> "磁盘"
            DataSource.MEMORY_CACHE -> "内存"
        }
    }
}
