/*
 * Creates directories and files, reporting failure as false rather than throwing, and sums the
 * sizes of files under a directory. Only isExistingFile, deleteFile and createFile serialize on
 * the shared lock.
 */
package com.melbelor.android.edu.resourcemanager.utils

import java.io.File

object FileUtils2 {

    /**
     * Shared monitor for the three synchronized methods below; the other methods take no lock.
     */
    private val lock = Any()

    /**
     * Returns true when the path already is a directory or mkdirs creates it; an existing regular
     * file yields false, and an exception from mkdirs becomes false.
     */
    fun ensureDir(file: File) : Boolean {
        return if(file.exists()) {
            file.isDirectory()
        }else {
            try {
                file.mkdirs()
            }catch (e: Exception) {
                false
            }
        }
    }

    /**
     * An existing path succeeds only if it is a regular file; otherwise the parent directories are
     * made first, so createNewFile does not fail for a missing parent.
     */
    fun createFileSafe(file: File) : Boolean {
        if(file.exists()) {
            return file.isFile
        }else{
            return if(ensureDir(file.parentFile)) {
                try {
                    file.createNewFile()
                }catch (e: Exception) {
                    false
                }
            }else{
                false
            }
        }
    }

    /**
     * Walks the tree including the root and adds the lengths of regular files only, so a plain
     * file returns its own length.
     */
    fun getDirSize(file: File) : Long {
        return file.walkTopDown().fold(0L) {sum, f-> sum + (if (f.isFile) f.length() else 0L)}
    }

    fun isExistingFile(file: File) : Boolean {
        synchronized(lock) {
            return file.exists() && file.isFile
        }
    }

    fun deleteFile(file: File) {
        synchronized(lock) {
            try {
                file.delete()
            }catch (e:Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun createFile(file: File) {
        synchronized(lock) {
            createFileSafe(file)
        }
    }

}
