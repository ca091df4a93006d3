package com.melbelor.android.edu.resourcemanager

import android.content.Context
import java.io.File

/**
 * Where the resource caches live, under one root in the app's files dir:
 * `zip/<classId>/...` (unpacked class packages), `shared/` (packages shared by lessons), `audio/`,
 * `download/` (finished downloads before they are copied or unzipped), and per-URL files and game
 * subdirectories directly in the root. Keeps the user caches under the configured size by removing
 * the class packages used longest ago.
 */
class ResourceCacheLocator private constructor() {

    private var rootDir: File? = null
    private var maxCacheSize: Long = 0L

    fun init(context: Context, maxCacheSize: Long, cacheDirName: String?) {
        val name = if (cacheDirName.isNullOrEmpty()) DEFAULT_DIR_NAME else cacheDirName
        rootDir = File(context.applicationContext.filesDir, name).also { it.mkdirs() }
        this.maxCacheSize = maxCacheSize
    }

    /** Null until init has run. */
    fun getCacheRootDir(): File? = rootDir

    fun getZipDir(): File? = subDir(ZIP_DIR)

    fun getSharedDir(): File? = subDir(SHARED_DIR)

    fun getAudioDir(): File? = subDir(AUDIO_DIR)

    fun getDownloadDir(): File? = subDir(DOWNLOAD_DIR)

    private fun subDir(name: String): File? = rootDir?.let { root ->
        File(root, name).also { if (!it.exists()) it.mkdirs() }
    }

    /**
     * The file if it exists (its time is touched, so the package it is in counts as used), else null.
     */
    fun resolveFile(file: File): File? {
        if (!file.exists()) {
            return null
        }
        val now = System.currentTimeMillis()
        file.setLastModified(now)
        file.parentFile?.setLastModified(now)
        return file
    }

    /**
     * The caches a user can clear: everything in the root except the shared packages.
     */
    fun getUserCacheDirs(): List<File> {
        val root = rootDir ?: return emptyList()
        return root.listFiles()?.filter { it.name != SHARED_DIR }?.sortedBy { it.name } ?: emptyList()
    }

    fun getUserCacheSize(): Long = getUserCacheDirs().sumOf { sizeOf(it) }

    /**
     * While the user caches are over the maximum size, removes the class package directory that
     * was used longest ago. The shared packages, audio and other files are kept.
     */
    fun ensureCapacityIsNotFull() {
        val zipDir = getZipDir() ?: return
        var size = getUserCacheSize()
        if (size <= maxCacheSize) {
            return
        }
        val classDirs = zipDir.listFiles()?.sortedBy { lastUsed(it) } ?: return
        for (dir in classDirs) {
            if (size <= maxCacheSize) {
                break
            }
            val dirSize = sizeOf(dir)
            if (dir.deleteRecursively()) {
                size -= dirSize
            }
        }
    }

    /** Removes every cache, shared packages included. */
    fun clearAll() {
        rootDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun lastUsed(dir: File): Long =
        dir.walkTopDown().maxOfOrNull { it.lastModified() } ?: dir.lastModified()

    private fun sizeOf(file: File): Long =
        if (file.isFile) file.length() else file.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    companion object {
        private const val DEFAULT_DIR_NAME = "resource_cache"
        private const val ZIP_DIR = "zip"
        private const val SHARED_DIR = "shared"
        private const val AUDIO_DIR = "audio"
        private const val DOWNLOAD_DIR = "download"

        @JvmStatic
        val instance: ResourceCacheLocator by lazy { ResourceCacheLocator() }
    }
}
