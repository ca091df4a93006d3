/*
 * Copies a single file or a whole directory tree out of the app's assets to a path on disk.
 * copyAssets is the entry point: it calls the recursive copyAssetEntry and turns any exception
 * into a logged false. copyAssetEntry tells a directory from a file by whether AssetManager.list
 * returns entries. It creates target directories as needed and streams file contents in 1 KB
 * chunks. Both methods first return early when PatchProxy.proxy reports isSupported.
 */
package com.dallaren.android.util

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object AssetFileUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun copyAssets(context: Context, assetFilePath: String, targetFilePath: String): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(context, assetFilePath, targetFilePath),
            null,
            changeQuickRedirect,
            true,
            (11987)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        // An exception anywhere in the recursion stops the copy at that point. Files already
        // written stay on disk, and the caller only sees false.
        try {
            copyAssetEntry(context, assetFilePath, targetFilePath)
            return true
        } catch (e: Exception) {

            LogDelegator.e("FileUtils", e, "copyAssets error: $assetFilePath -> $targetFilePath")
            return false
        }

    }

    @Throws(IOException::class)
    private fun copyAssetEntry(context: Context, assetFilePath: String, targetFilePath: String) {
        if (
            PatchProxy.proxy(
                arrayOf<Any>(context, assetFilePath, targetFilePath),
                this,
                changeQuickRedirect,
                false,
                (11988)
            ).isSupported
        ) return

        val assetManager = context.assets
        // A null listing ends this entry with nothing copied. A non-empty listing marks a
        // directory, and an empty one is treated as a single file.
        val files = assetManager.list(assetFilePath) ?: return
        if (files.isNotEmpty()) {
            val targetFile = File(targetFilePath)
            if (!targetFile.exists()) {
                targetFile.mkdirs()
            }

            for (assetFile in files) {
                // An empty assetFilePath means the assets root, so children are addressed by bare
                // name. If list("") gives ["fonts"], the recursion uses "fonts" rather than
                // "/fonts", while the target path still gets the separator.
                if ("" != assetFilePath) {
                    copyAssetEntry(
                        context, assetFilePath + File.separator + assetFile,
                        targetFilePath + File.separator + assetFile
                    )
                } else {
                    copyAssetEntry(context, assetFile, targetFilePath + File.separator + assetFile)
                }
            }
        } else {
            val targetFile = File(targetFilePath)
            // Existing files are never overwritten, so a repeated copy skips anything already
            // present, even if its content differs.
            if (targetFile.exists()) return

            try {
                // use closes both streams even on failure. The output file is opened before the
                // asset, so a missing asset leaves an empty file, which the catch below deletes.
                FileOutputStream(targetFile).use { fos ->
                    val buffer = ByteArray(1024)
                    assetManager.open(assetFilePath).use { inputStream ->
                        var byteCount = inputStream.read(buffer)
                        while (byteCount != -1) {
                            fos.write(buffer, 0, byteCount)
                            byteCount = inputStream.read(buffer)
                        }
                    }
                    fos.flush()
                }
            } catch (e: Exception) {
                // A partial copy is removed so that a later call copies the asset again.
                targetFile.delete()
                // Rethrown so the failure climbs the recursion and copyAssets returns false for
                // the whole operation.
                throw e
            }
        }
    }
}
