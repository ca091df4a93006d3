/*
 * Paints the bitmap itself through a BitmapShader instead of the normal drawable drawing. Each
 * image setter rebuilds the shader from the new bitmap, and onDraw scales it so the bitmap's
 * shorter side fits the view. The result fills a rectangle inset 2 px on each side; drawables that
 * are not BitmapDrawable draw nothing.
 */
package com.dallaren.android.ef.question.fill.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

class RotationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private val rotateMatrix = Matrix()
    private lateinit var shader: BitmapShader

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        initializeBitmap()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        initializeBitmap()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)
        initializeBitmap()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        initializeBitmap()
    }

    /**
     * Non-bitmap drawables leave the previous shader in place, and onDraw skips them by its own
     * type check.
     */
    private fun initializeBitmap() {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * super.onDraw is never called, so only the shader rectangle is painted.
     */
    override fun onDraw(canvas: Canvas) {
        if (drawable !is BitmapDrawable || !this::shader.isInitialized) {
            return
        }

        paint.reset()
        paint.isAntiAlias = true
        paint.isDither = true
        val bitmap = (drawable as BitmapDrawable).bitmap ?: return

        // 按较短边缩放铺满，并在另一方向居中
        rotateMatrix.reset()
        // A 400x200 bitmap in a 300x300 view gets scale 1.5, width 600 and shift -150, cropping
        // both sides. In a 600x100 view it gets scale 0.5, width 200 and shift 200, and CLAMP
        // stretches the edge pixels over the uncovered sides.
        if (bitmap.width > bitmap.height) {
            val scale = this.height.toFloat() / bitmap.height
            rotateMatrix.setScale(scale, scale)
            rotateMatrix.postTranslate((this.width - bitmap.width * scale) * 0.5f, 0f)
        } else {
            val scale = this.width.toFloat() / bitmap.width
            rotateMatrix.setScale(scale, scale)
            rotateMatrix.postTranslate(0f, (this.height - bitmap.height * scale) * 0.5f)
        }

        shader.setLocalMatrix(rotateMatrix)
        paint.shader = shader
        // Translating by 2 and drawing width-4 by height-4 leaves a 2 px margin on every side. The
        // shader moves with the canvas, so the image shifts 2 px as well.
        canvas.translate(2f, 2f)
        canvas.drawRect(0f, 0f, this.width.toFloat() - 4, this.height.toFloat() - 4, paint)
    }
}
