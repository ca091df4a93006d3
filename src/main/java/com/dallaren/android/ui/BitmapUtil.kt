/*
 * Static bitmap helpers: write a bitmap to a file as PNG, shrink it so its longer side fits a
 * limit, and decode a base64 data-URI string into a bitmap. Each method first offers its arguments
 * to PatchProxy and returns the patch's result when that result reports support, so the bodies
 * below run only when no patch takes over.
 */
package com.dallaren.android.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.log.LogDelegator
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {
    /**
     * Redirect passed to every PatchProxy.proxy call in this object; the normal method bodies run
     * whenever the returned result is not supported.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(bitmap, path), null, changeQuickRedirect, true, 12696)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val file = File(path);
        // The delete result is not checked, so the method goes on to open the stream even when the
        // delete fails.
        if (file.exists()) {
            file.delete();
        }
        try {
            val fileOutputStream = FileOutputStream(file);
            // PNG is lossless, so quality 100 has no effect; once flush and close succeed, the
            // compress result becomes the return value.
            val compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return compressed;
        } catch (e: FileNotFoundException) {
            e.printStackTrace();
        } catch (e2: IOException) {
            e2.printStackTrace();
        }
        // Reached only after an exception was caught and its stack trace printed.
        return false;
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, maxLength: Float): Bitmap {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(bitmap, maxLength), null, changeQuickRedirect, true, 12697)
        if (result.isSupported) {
            return result.result as Bitmap
        }
        // Only the longer side is compared, e.g. 4000x3000 with maxLength 1000 gives maxSide 4000
        // and scale 0.25, so the result is about 1000x750.
        val maxSide = if (bitmap.getWidth() < bitmap.getHeight()) bitmap.getHeight().toFloat() else bitmap.getWidth().toFloat();
        return if (maxSide > maxLength) {
            val matrix = Matrix();
            matrix.setScale(maxLength / maxSide, maxLength / maxSide);
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)
        } else {
            // A bitmap already within the limit comes back as the same instance, not a copy.
            bitmap
        }
    }

    @JvmStatic
    public final fun base64ToBitmap(str: String?): Bitmap? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(str), null, changeQuickRedirect, true, 12708)
        if (result.isSupported) {
            return result.result as Bitmap?
        } else if (str.isNullOrEmpty()) {
            return null
        } else {
            // Input with no comma makes split return a single element, so index 1 throws and is
            // caught below, returning null; bad base64 also lands there, and bytes that are not an
            // image make decodeByteArray return null.
            try {
                // Decodes the payload after the first comma of a data URI
                val bytes: ByteArray = Base64.decode(str.split(",")[1], Base64.DEFAULT)
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: Exception) {
                LogDelegator.e("BitmapUtil", e, "base64 to bitmap error")
                return null
            }
        }
    }
}
