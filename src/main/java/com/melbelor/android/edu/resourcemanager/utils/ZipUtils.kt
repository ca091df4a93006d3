/*
 * Extracts a zip archive into a directory, using either java.util.zip.ZipFile or a streaming
 * Commons Compress reader, as chosen by the shared unzipMethod setting. Both extractors pass each
 * entry name through resolveEntryFile, which rejects paths landing outside the destination. They
 * create directories and files through FileUtils2 and copy bytes with the default buffer size.
 * Each extractor stops at the first failing entry and returns false, leaving files already written
 * in place.
 */
package com.melbelor.android.edu.resourcemanager.utils

import com.melbelor.android.edu.resourcemanager.api.UnzipMethod
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

internal object ZipUtils {

    /**
     * Process-wide choice, SMART by default; setUnzipMethod changes it and each unzip call reads
     * it.
     */
    private var unzipMethod: UnzipMethod = UnzipMethod.SMART

    fun setUnzipMethod(unzipMethod: UnzipMethod) {
        this.unzipMethod = unzipMethod
    }

    @Throws(IOException::class)
    fun unzip(sourceFile: File, destDir: File) : Boolean {
        return when(unzipMethod) {
            UnzipMethod.FILE -> unzipWithZipFile(sourceFile, destDir)
            UnzipMethod.STREAM -> unzipWithStream(sourceFile, destDir)
            // SMART tries ZipFile first and falls back to streaming only when that returns false.
            // An exception from either is printed and turned into false, while FILE and STREAM let
            // an IOException propagate.
            UnzipMethod.SMART -> try {
                unzipWithZipFile(sourceFile, destDir) || unzipWithStream(sourceFile, destDir)
            }catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    @Throws(IOException::class)
    private fun unzipWithZipFile(sourceFile: File,destDir: File) :Boolean {
        // Opening the ZipFile reads the central directory, so a corrupt archive throws here; use
        // closes it on every return.
        ZipFile(sourceFile).use { zipFile ->
        if(!FileUtils2.ensureDir(destDir)) {
            return false
        }
        zipFile.entries().asSequence().forEach { entry->
            val entryDestFile = resolveEntryFile(destDir, entry.name) ?: return false
            if(entry.isDirectory) {
                if(!FileUtils2.ensureDir(entryDestFile)) {
                    return false
                }
            }else {
                // Creating the file also creates its parent directories, since a file entry may
                // come before any entry for its directory.
                if(!FileUtils2.createFileSafe(entryDestFile)) {
                    return false
                }
                try {
                    zipFile.getInputStream(entry).use {input->
                        entryDestFile.outputStream().use { output->
                            input.copyTo(output, DEFAULT_BUFFER_SIZE)
                        }
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
            }
        }
        return true
        }
    }

    @Throws(IOException::class)
    private fun unzipWithStream(sourceFile: File, destDir: File): Boolean {
        // Reads local headers in sequence with UTF-8 names, ignores Unicode extra fields, and the
        // final true accepts stored entries that use a data descriptor.
        val zis = ZipArchiveInputStream(sourceFile.inputStream().buffered(), Charsets.UTF_8.name(), false, true)
        if (!FileUtils2.ensureDir(destDir)) {
            // The stream is closed by hand because the use block below has not started yet.
            zis.close()
            return false
        }
        zis.use {
            var entry = it.nextEntry
            while(entry != null) {
                val file = resolveEntryFile(destDir, entry.name) ?: return false
                val success = if(entry.isDirectory) {
                    FileUtils2.ensureDir(file)
                }else {
                    if(FileUtils2.createFileSafe(file)) {
                        try {
                            // Copying from the archive stream yields only the current entry's
                            // bytes, ending at its boundary so nextEntry can continue.
                            file.outputStream().use { out->
                                it.copyTo(out, DEFAULT_BUFFER_SIZE)
                            }
                            true
                        }catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                    }else {
                        false
                    }
                }
                if(!success) return false
                entry = it.nextEntry
            }
            return true
        }


    }

    /**
     * Canonical paths resolve .. segments and symlinks, so a name such as ../x yields a path
     * outside destDir and null. The added separator stops a sibling like /data/out2 from matching
     * the base /data/out, and a name resolving to destDir itself is accepted.
     */
    @Throws(IOException::class)
    private fun resolveEntryFile(destDir: File, entryName: String): File? {
        val entryFile = File(destDir, entryName)
        val basePath = destDir.canonicalPath
        val entryPath = entryFile.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return if (entryPath == basePath || entryPath.startsWith(prefix)) entryFile else null
    }
}
