/*
 * Encodes a string as a QR code with ZXing at the requested pixel size, paints set modules opaque
 * black and every other pixel opaque white into an ARGB_8888 bitmap, and can draw a logo over the
 * centre scaled to one fifth of the code's width. The result is null for empty text, a
 * non-positive size, a WriterException during encoding, or any exception while the logo is drawn.
 */
package com.dallaren.android.ef.uikit.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.LinkedHashMap

object QrCodeGenerator {
    fun generateQrCode(url: String, width: Int, height: Int, logoBitmap: Bitmap?): Bitmap? {
        val result = PatchProxy.proxy(arrayOf(url, width, height, logoBitmap), this, changeQuickRedirect, false, 10979)
        return if (result.isSupported) {
            result.result as Bitmap?
        } else {
            try {
                //判断URL合法性
                if (TextUtils.isEmpty(url)) {
                    return null
                }
                // Rejects sizes that would make the pixel array and the bitmap empty or invalid.
                if (width <= 0 || height <= 0) {
                    return null
                }

                //创建参数
                val hst = LinkedHashMap<EncodeHintType, Any>()
                //设置字符集编码类型
                hst[EncodeHintType.CHARACTER_SET] = "utf-8"
                //开始生成
                val bitMatrix = QRCodeWriter().encode(
                    url,
                    BarcodeFormat.QR_CODE,
                    width,
                    height,
                    hst
                )

                // Row-major buffer: pixel (x, y) sits at y * width + x, so in a 200-wide code, (3,
                // 2) is index 403.
                val pixels = IntArray(width * height)

                for (y in 0 until height) {
                    for (x in 0 until width) {
                        if (bitMatrix.get(x, y)) {
                            // ARGB 0xFF000000, opaque black.
                            pixels[y * width + x] = -0x1000000
                        } else {
                            // ARGB 0xFFFFFFFF, opaque white.
                            pixels[y * width + x] = -0x1
                        }
                    }
                }
                val qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                // This is the last expression of the try, so it becomes the function's return
                // value.
                if (logoBitmap != null) overlayLogo(qrBitmap, logoBitmap) else qrBitmap
            } catch (e: WriterException) {
                e.printStackTrace()
                null
            }
        }
    }

    private fun overlayLogo(qrBitmap: Bitmap, logoBitmap: Bitmap): Bitmap? {
        val result = PatchProxy.proxy(arrayOf(qrBitmap, logoBitmap), this, changeQuickRedirect, false, 10980)
        return if (result.isSupported) {
            result.result as Bitmap?
        } else {
            val width = qrBitmap.width
            val height = qrBitmap.height

            val logoWidth = logoBitmap.width
            val logoHeight = logoBitmap.height
            // Returns null for an empty code, and returns the code unchanged when the logo has no
            // pixels.
            if (width == 0 || height == 0) {
                return null
            }
            if (logoWidth == 0 || logoHeight == 0) {
                return qrBitmap
            }

            //logo大小为二维码整体大小的1/5
            val scaleFactor = width.toFloat() * 1.0F / 5 / logoWidth
            var bitmap: Bitmap? = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            try {
                val canvas = Canvas(bitmap!!)
                canvas.drawBitmap(qrBitmap, 0f, 0f, null)
                // Scaling about the centre keeps a logo that is centred in unscaled coordinates
                // centred after scaling.
                canvas.scale(scaleFactor, scaleFactor, width.toFloat() / 2, height.toFloat() / 2)
                canvas.drawBitmap(
                    logoBitmap,
                    (width - logoWidth) / 2f,
                    (height - logoHeight) / 2f,
                    null
                )
            } catch (e: Exception) {
                bitmap = null
                e.printStackTrace()
            }
            bitmap
        }
    }

    /**
     * Read by both methods' PatchProxy.proxy calls; nothing here assigns it.
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
