/*
 * Handles two bridge calls: saving a base64 image to the photo album, and resolving a resource uri
 * through the url generator's resolveCdnUrl. The save path decodes the string into bytes and then
 * a Bitmap, and writes it into MediaStore through saveBitmap. Both calls answer with onSuccess; a
 * failed save is signalled only by a false success field.
 */
package com.ss.android.ey.eduminigame.bridge.common

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import com.dallaren.android.log.LogDelegator
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext
import com.ss.android.ey.eduminigame.init.MiniGameInitializer
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream

@GameBridge
class ImageBridge{

    @GameBridgeMethod(method = "saveImageToPhotosAlbum")
    fun saveImageToPhotosAlbum(invokerContext: BridgeInvokerContext){
        // substring throws if the input is shorter than 22 characters, and Base64.decode throws
        // IllegalArgumentException on invalid base64; neither case reaches the callback.
        val base64String = invokerContext.data!!.getString("imageBase64")
        val base64Data = base64String.substring(22) // skips a 22-character data URI prefix
        val imageByteArray = Base64.decode(base64Data, Base64.DEFAULT)
        // decodeByteArray returns null for bytes that are not a decodable image, which is reported
        // as success false rather than as an exception.
        val image = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
        // saveBitmap returns a nullable Boolean, so comparing it with true yields a plain Boolean.
        // The context must be non-null once an image decoded.
        val saved = image != null && saveBitmap(invokerContext.context!!, image) == true

        val result = JSONObject()
        result.put("success", saved)
        invokerContext.callback!!.onSuccess(result)
    }

    @GameBridgeMethod(method = "convertUriUrl")
    fun converUriUrl(invokerContext: BridgeInvokerContext){
        val uri = invokerContext.data!!.getString("uri")
        val data = JSONObject()
        // With no url generator the value is null, and JSONObject.put with a null value removes
        // the key, so the caller gets an object without url.
        data.put("url", MiniGameInitializer.getUrlGenerator()?.resolveCdnUrl(uri))
        invokerContext.callback!!.onSuccess(data)
    }

    companion object {
        private const val serviceName = "ImageBridge"
        /**
         * Returns true only when a MediaStore row was inserted and the bitmap compressed into its
         * stream. Exceptions other than FileNotFoundException propagate to the caller.
         */
        fun saveBitmap(context: Context, bitmap: Bitmap): Boolean? {
            val fileName = System.currentTimeMillis().toString() + ".jpg"

            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            // On Android 10 and later with scoped storage, MediaStore places the file from
            // RELATIVE_PATH. Otherwise the code builds the absolute DCIM/Camera path on external
            // storage and sets the full file path in the DATA column.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    && !Environment.isExternalStorageLegacy()) {
                val DIRECTORY_DCIM = Environment.DIRECTORY_DCIM
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        DIRECTORY_DCIM + File.separator + "Camera")
            } else {
                val DIRECTORY_DCIM = Environment.getExternalStorageDirectory().absolutePath +
                        File.separator + Environment.DIRECTORY_DCIM
                val saveFile = File(DIRECTORY_DCIM + File.separator + "Camera")
                if (!saveFile.exists()) {
                    // If the Camera directory cannot be created, nothing is inserted and false is
                    // returned.
                    if (!saveFile.mkdirs()) {
                        return false
                    }
                }
                values.put(MediaStore.MediaColumns.DATA, saveFile.absolutePath
                        + File.separator + fileName)
            }
            // A null Uri from insert means no row was created, so writing is skipped.
            val uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false

            var out: OutputStream? = null
            var result = false
            try {
                out = context.contentResolver.openOutputStream(uri)
                if (out != null) {
                    // JPEG at quality 100; result becomes true only when compress reports success.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        result = true
                    }
                }
            } catch (e: FileNotFoundException) {
                LogDelegator.e(serviceName, "saveImage fail, exception = $e")
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return result
        }
    }
}
