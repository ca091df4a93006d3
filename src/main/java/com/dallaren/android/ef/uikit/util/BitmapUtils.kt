/*
 * Decodes bitmaps from resources, byte arrays, files, assets or content URIs, with optional
 * downsampling and a lower-memory retry, and also scales, blurs, crops, captures views, overlays
 * and saves bitmaps as JPEG. Decoding flows loadScaledResource → loadBitmap → decodeBitmap, which
 * picks the source, and decodeResource for resource IDs. When a target size is given, loadBitmap
 * first runs a bounds-only pass to compute inSampleSize, then a full decode, and retries once in
 * RGB_565 if anything throws. scaleAndBlurBitmap feeds scaleBitmap into blurBitmap, and
 * combineBitmaps feeds scaleBitmap into overlayBitmap. The only shared state is the lock on this
 * object around blurBitmap's RenderScript work.
 */
package com.dallaren.android.ef.uikit.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View

import com.dallaren.android.log.LogDelegator

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlin.math.max
import kotlin.math.min

object BitmapUtils {
    /**
     * Only public entry into the decode path: no file, bytes, URI or density override is passed.
     * Targets of 0 and 0 decode at full size, and a negative target returns null. The result is
     * null when every decode attempt fails.
     */
    fun loadScaledResource(
        context: Context,
        resourceID: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap? {
        return loadBitmap(
            context, resourceID, null, null, null, false, 0f, targetWidth, targetHeight
        );
    }

    /*
    资源，byte[]， assets文件，文件都是用这个方法
     */
    private fun loadBitmap(
        context: Context?,
        resourceID: Int,
        filePath: String?,
        byte: ByteArray?,
        uri: Uri?,
        asset: Boolean,
        density: Float,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap? {
        //对参数进行校验
        var autoScale = (targetWidth == 0 && targetHeight == 0)
        // Negative targets are rejected before any decoding. A single 0 target alongside a
        // positive one still goes through the sizing pass, and the zero side is ignored in the
        // ratio.
        if (targetWidth < 0 || targetHeight < 0) {
            return null
        }
        // Declared outside the try so the RGB_565 retry can reuse a sample size computed before
        // the failure. It stays 0 if the failure came earlier.
        var inSampleSize = 0
        try {
            //为缓存 设置配置信息
            var options = BitmapFactory.Options()
            // density is a scale factor, and multiplying by 160 gives the dpi value BitmapFactory
            // expects: 2.0 becomes 320.
            if (density != 0f) {
                options.inDensity = (density * 160).toInt()
            }
            if (!autoScale) {
                //inJustDecodeBounds为true,不会为Bitmap分配空间，但是可以获取到原始图片大小
                options.inJustDecodeBounds = true
                decodeBitmap(
                    context,
                    options,
                    byte,
                    filePath,
                    uri,
                    asset,
                    resourceID
                )

                // The bounds-only decode returns no bitmap but fills outWidth and outHeight with
                // the source size.
                var sourceWidth = options.outWidth
                var sourceHeight = options.outHeight

                //重新创建又options
                options = BitmapFactory.Options()
                // A fresh Options object leaves inJustDecodeBounds false, so the next decode
                // allocates pixels.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                // Downsampling happens only when the source exceeds the target on some side. For
                // example, a 1200x800 source with a 300x400 target gives ratios 4.0 and 2.0, so
                // inSampleSize is 4. BitmapFactory rounds other values down to a power of two.
                if (sourceWidth > targetWidth || sourceHeight > targetHeight) {
                    inSampleSize = max(
                        if (targetWidth > 0) sourceWidth.toFloat() / targetWidth else 0f,
                        if (targetHeight > 0) sourceHeight.toFloat() / targetHeight else 0f
                    ).toInt()
                    options.inSampleSize = inSampleSize
                }
            }
            // A null result is returned as is. Only a thrown Throwable, including
            // OutOfMemoryError, reaches the fallback below.
            return decodeBitmap(
                context,
                options,
                byte,
                filePath,
                uri,
                asset,
                resourceID
            )
        } catch (t: Throwable) {
        }
        //解码图片可能会遇到OOM造成闪退
        //增加一层计算规则 使用RGB565一次性为bitmap分配比较小的内存
        val options = BitmapFactory.Options()
        if (density != 0f) {
            options.inDensity = (density * 160).toInt()
        }

        // RGB_565 takes 2 bytes per pixel instead of 4, which halves the retry's pixel memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // A sized load reuses the earlier sample size. A full-size load retries at full
        // resolution.
        if (!autoScale && inSampleSize != 0) {
            options.inSampleSize = inSampleSize
        }


        //这一份decode映射后的内存依然是可能会在特别溅鱼的机器上引发闪退情况 所以在最上层加了一层try catch
        //尝试在解码失败和出现异常时 返回null
        return try {
            decodeBitmap(
                context,
                options,
                byte,
                filePath,
                uri,
                asset,
                resourceID
            )
        } catch (t: Throwable) {
            // Any failure here, including the IllegalArgumentException from decodeResource, ends
            // as null.
            null
        }
    }

    /*
    解码bitmap操作
     */
    private fun decodeBitmap(
        context: Context?, options: BitmapFactory.Options?, byte: ByteArray?,
        filePath: String?,
        uri: Uri?,
        asset: Boolean,
        resourceID: Int
    ): Bitmap? {
        // Null unless there are non-empty bytes, a non-empty path, a URI or a positive resource
        // ID.
        if ((byte == null || byte.isEmpty()) && filePath.isNullOrEmpty()
            && uri == null && resourceID <= 0
        ) {
            return null
        }
        // The priority is fixed: bytes first; then resource ID or file path when there is neither
        // a URI nor the asset flag; otherwise an asset or URI stream.
        if (byte != null && byte.isNotEmpty()) {
            return BitmapFactory.decodeByteArray(
                byte,
                0,
                byte.size,
                options
            )
        } else if (uri == null && !asset) {
            // In this branch a positive resource ID wins over filePath.
            if (resourceID > 0) {
                return decodeResource(
                    context!!.resources,
                    resourceID,
                    options
                )
            } else {
                return BitmapFactory.decodeFile(filePath, options)
            }
        } else {
            var inputStream: InputStream? = null
            if (asset) {
                // For assets, filePath is the asset name, and the asset flag takes precedence over
                // a URI.
                if (filePath.isNullOrEmpty()) {
                    return null
                }
                inputStream = context!!.assets.open(filePath)
            } else if (uri != null) {
                inputStream = context!!.contentResolver.openInputStream(uri)
            }
            // The stream is closed in finally, so it is released whether decoding returns or
            // throws.
            var decodeBitmap = try {
                BitmapFactory.decodeStream(
                    inputStream, null,
                    options
                )
            } finally {
                inputStream?.close()
            }

            return decodeBitmap
        }
    }

    /**
     * 解码官方的方法
     * @param res The resources object containing the image data
     * @param id The resource id of the image data
     * @return The decoded bitmap, or null if the image data could not be
     * decoded and opts is null
     * @throws IllegalArgumentException if the image data could not be decoded and opts is non-null,
     * outside a bounds-only pass
     */
    private fun decodeResource(
        res: Resources,
        id: Int,
        opts: BitmapFactory.Options?
    ): Bitmap? {
        var bm: Bitmap? = null
        var `is`: InputStream? = null
        // Exceptions from opening or decoding are swallowed here, leaving bm null for the check
        // below.
        try {
            val value = TypedValue()
            // openRawResource also fills value with the resource's density, which
            // decodeResourceStream uses to scale the image for the screen.
            `is` = res.openRawResource(id, value)
            bm = try {
                BitmapFactory.decodeResourceStream(res, value, `is`, null, opts)
            } catch (e: Exception) {
                null
            }
            // When the density-aware decode fails, the same stream object is decoded again with no
            // options.
            if (bm == null) {
                bm = BitmapFactory.decodeStream(`is`)
            }
        } catch (e: Exception) {
        } finally {
            try {
                `is`?.close()
            } catch (e: IOException) {
            }
        }
        // With non-null opts a failed decode throws, except in a bounds-only pass. loadBitmap
        // always passes opts, so the failure reaches its catch and triggers the fallback.
        if (bm == null && opts != null && !opts.inJustDecodeBounds) {
            throw IllegalArgumentException("Problem decoding into existing bitmap")
        }
        return bm
    }


    /**
     * 根据bitmap的大小规定图片宽高
     * @param bitmap
     * @param maxsize
     */
    @JvmStatic
    fun limitBitmapSize(bitmap: Bitmap, maxsize: Float): Bitmap? {
        val width = bitmap.width
        val height = bitmap.height
        // Only the longer side is compared with maxsize. For example, 2000x1000 with maxsize 500
        // gives scale 0.25 and a 500x250 copy. Otherwise the same object is returned.
        if ((if (height < width) width else height).toFloat() > maxsize) {
            val matrix = Matrix()
            val scale = maxsize / (if (height < width) width else height)
            matrix.postScale(scale, scale)
            // The final true turns on bilinear filtering for the scaled copy.
            return Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width,
                bitmap.height, matrix, true
            )
        }
        return bitmap
    }

    /* 对bitmap进行缩放 */
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        // Sizes are truncated to Int, so 101 px at scale 0.5 becomes 50, and filtering is off.
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale)
                .toInt(), false
        )
    }

    /**
     * 缩放+模糊
     * */
    fun scaleAndBlurBitmap(
        context: Context?,
        bitmap: Bitmap,
        scale: Float,
        blur: Float,
        isRecycle: Boolean
    ): Bitmap? {
        var scale = scale
        // Scale is clamped to (0, 1]: above 1 becomes 1, and zero or negative becomes 0.01, so the
        // image is never enlarged before blurring.
        if (scale > 1.0) {
            scale = 1f
        } else if (scale <= 0.0) {
            scale = 0.01f
        }
        // blurBitmap works on the scaled result, and that result is what isRecycle recycles.
        return blurBitmap(
            context,
            scaleBitmap(bitmap, scale),
            blur,
            isRecycle
        )
    }

    /**
     * 给定一个Bitmap、进行高斯模糊
     *
     * @param context
     * @param bitmap 需要模糊的图片
     * @param blur 模糊程度
     * 0-25 数值越大越模糊
     * @param isRecycle 是否回收原始的bitmap
     */
    fun blurBitmap(
        context: Context?,
        bitmap: Bitmap, blur: Float, isRecycle: Boolean
    ): Bitmap? {
        //用需要创建高斯模糊bigBitmap
        val bigBlurred = Bitmap.createBitmap(
            bitmap.width, bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        //加个同步锁
        synchronized(this) {
            // The lock on BitmapUtils serializes calls, so this method never holds more than one
            // RenderScript context at a time. Each call creates its own context and destroys it in
            // finally.
            val renderScript = RenderScript.create(context)
            try {
                // U8_4 is the four-byte-per-pixel element that matches the ARGB_8888 output
                // allocation.
                val blurScript =             //设置处理的模式
                    ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                val blurInput = Allocation.createFromBitmap(renderScript, bitmap)
                val blurOut = Allocation.createFromBitmap(renderScript, bigBlurred)

                //设置居于矩阵的模糊程度
                var radius = blur
                // ScriptIntrinsicBlur accepts radii only in (0, 25]. A value clamped to 0 makes
                // setRadius throw, and the catch then returns null.
                if (radius > 25) radius = 25f else if (radius < 0) radius = 0f
                blurScript.setRadius(radius)

                //设置渲染的模糊图片
                blurScript.setInput(blurInput)
                // forEach writes blurred pixels into the output allocation, and copyTo then moves
                // them into bigBlurred.
                blurScript.forEach(blurOut)

                // If a RuntimeException skips this copy, null is returned.
                blurOut.copyTo(bigBlurred)
            } catch (e: RuntimeException) {
                // finally still runs after this return, so the source is recycled when isRecycle
                // is set and the context is destroyed.
                LogDelegator.d("ExBitmapUtil", Log.getStackTraceString(e))
                bigBlurred.recycle()
                return null
            } finally {
                //销毁
                if (isRecycle) {
                    bitmap.recycle()
                }
                renderScript.destroy()
            }
        }
        return bigBlurred
    }

    /**
     * 转圆形图
     * @param bmp
     */
    fun toCircleBitmap(bmp: Bitmap): Bitmap? {
        // The side is the shorter dimension and drawing starts at the top-left. For a 300x200
        // input, a 200x200 circle shows the left 200 columns.
        val width = if (bmp.height > bmp.width) bmp.width else bmp.height
        val paint = Paint()
        paint.isAntiAlias = true
        val target = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(target)
        canvas.drawCircle(
            width / 2f, width / 2f, width / 2f,
            paint
        )
        // SRC_IN keeps bitmap pixels only where the opaque circle was drawn, so everything outside
        // it becomes transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bmp, 0f, 0f, paint)
        return target
    }

    /**
     * The view needs a non-zero laid-out size, because createBitmap throws for 0. RGB_565 has no
     * alpha channel, so transparency in the view is not kept.
     */
    fun captureView(v: View): Bitmap? {
        val bitmap =
            Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565) //使用 Bitmap.createBitmap创建一个Bitmap对象
        val canvas = Canvas(bitmap) //使用刚生成的bitmap，生成一个画布对象canvas
        v.draw(canvas) //把该控件的内容画到刚生成的canvas对象中。
        return bitmap
    }

    /**
     * Writes a quality-100 JPEG to filePath/fileName, replacing any existing file, and returns the
     * absolute path. It returns null if compress reports failure or anything throws. mkdir creates
     * only the last directory level.
     */
    fun saveBitmap(mBitmap: Bitmap, filePath: String, fileName: String): String? {
        try {
            val filedir = File(filePath)
            if (!filedir.exists()) {
                filedir.mkdir()
            }
            val file = File(filedir, fileName)
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fOut = FileOutputStream(file)
            // use closes the stream after compress, whether or not compress succeeds.
            if (fOut.use { mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }) {
                return file.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return null
    }


    /**
     * 保存base64编码文件
     * @param base64Data
     * @param filePath
     * @param fileName
     */
    fun saveBase64Image(base64Data: String?, filePath: String, fileName: String): String? {
        if (base64Data.isNullOrEmpty()) {
            return null
        }
        try {
            // step1: base64-->bytearray-->bitmap
            val base64 = base64Data.replace("data:image/png;base64,", "")
            val imageByteArray =
                Base64.decode(base64, Base64.DEFAULT)
            // If the bytes are not an image, decodeByteArray gives null. The compress call below
            // then throws, and the method returns null.
            val bitmap = BitmapFactory.decodeByteArray(
                imageByteArray, 0,
                imageByteArray.size
            )
            // step2:创建文件夹，文件名
            val filedir = File(filePath)
            if (!filedir.exists()) {
                filedir.mkdir()
            }
            val file = File(filedir, fileName)
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            // step3:将bitmap对象写入文件中
            val fOut = FileOutputStream(file)
            // The image is re-encoded as JPEG whatever its source format.
            if (fOut.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }) {
                return file.absolutePath
            }
        } catch (e: Exception) {

            e.printStackTrace()
            return null
        }
        return null
    }

    fun overlayBitmap(first: Bitmap, second: Bitmap): Bitmap? {
        val width = first.width
        val height = first.height
        val width_top = second.width
        val height_top = second.height
        // A zero-sized base gives null. A zero-sized top returns the base object itself, not a
        // copy.
        if (first.width == 0 || first.height == 0) {
            return null
        }
        if (width_top == 0 || height_top == 0) {
            // 当top为空时直接返回bottom
            return first
        }
        // The result always takes the base's size and ARGB_8888 config.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap)
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(first, 0f, 0f, null)
            // The top is centered: a 50x50 top on a 100x100 base is drawn at (25, 25). A larger
            // top gets negative offsets and is cropped on every side.
            canvas.drawBitmap(second, (width - width_top) / 2f, (height - height_top) / 2f, null)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return bitmap
    }

    fun combineBitmaps(bgBitmap: Bitmap, deltaBitmap: Bitmap): Bitmap? {
        if (bgBitmap.width == 0 || bgBitmap.height == 0) {
            return null
        }
        // Scales the background so its shorter side is 100 px, for example 400x200 becomes
        // 200x100.
        val scaledBgBit = scaleBitmap(bgBitmap, (100f / min(bgBitmap.width, bgBitmap.height)))
        if (deltaBitmap.width == 0 || deltaBitmap.height == 0) {
            return scaledBgBit
        }
        // Scales the overlay so its shorter side is 50 px, then overlayBitmap centers it on the
        // background.
        val scaledDeltaBit = scaleBitmap(deltaBitmap, (50f / min(deltaBitmap.width, deltaBitmap.height)))
        return overlayBitmap(scaledBgBit, scaledDeltaBit)
    }
}
