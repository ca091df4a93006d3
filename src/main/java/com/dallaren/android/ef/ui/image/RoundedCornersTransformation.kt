/*
 * Draws the source bitmap through a clamped shader into a pooled bitmap of the same size. It fills
 * a rounded rectangle inset by the margin, then squares off the corners that cornerType leaves out
 * by drawing plain rectangles with the same shader. Glide tells transformations apart by the disk
 * cache key, equals and hashCode, so all three are built from radius, margin and cornerType.
 */
package com.dallaren.android.ef.ui.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners named by [cornerType] with [radius] px, inset by [margin] px.
 * Card images are rounded on top, bottom or all round.
 */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int, private val cornerType: CornerType = CornerType.ALL) : BitmapTransformation() {

    enum class CornerType { ALL, TOP, BOTTOM }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source's size and ignores outWidth and outHeight. Only the inset
        // rectangle receives source pixels, so the band of margin width round the edge gets none.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(bitmap)
        val right = (width - margin).toFloat()
        val bottom = (height - margin).toFloat()
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(margin.toFloat(), margin.toFloat(), right, bottom), r, r, paint)
        // The corners that stay square are painted over with plain rectangles.
        when (cornerType) {
            // TOP keeps its top corners round by redrawing a square strip, radius high, along the
            // bottom edge. Example: height 100, margin 0, radius 10 redraws y 90 to 100.
            CornerType.TOP -> canvas.drawRect(RectF(margin.toFloat(), bottom - r, right, bottom), paint)
            // BOTTOM redraws the top strip, from margin to margin + radius, so only the bottom
            // corners stay round.
            CornerType.BOTTOM -> canvas.drawRect(RectF(margin.toFloat(), margin.toFloat(), right, margin + r), paint)
            CornerType.ALL -> Unit
        }
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key must differ whenever radius, margin or cornerType differs, or cached results of
        // different shapes would be mixed.
        messageDigest.update("RoundedCornersTransformation$radius$margin$cornerType".toByteArray())
    }

    override fun equals(other: Any?) = other is RoundedCornersTransformation && other.radius == radius &&
        other.margin == margin && other.cornerType == cornerType

    /**
     * Built from the same string as the cache key, so equal transformations hash alike.
     */
    override fun hashCode() = ("RoundedCornersTransformation$radius$margin$cornerType").hashCode()
}
