/*
 * Finds the external storage root and app cache directories, checks write permission and reports
 * free external space. Every storage-dependent call goes through getMountState, which keeps the
 * last non-empty state for five seconds in two fields shared by all callers. The cache directory
 * path is built from the storage root and package name, created if needed and marked with a
 * .nomedia file. When external storage cannot be used, getCacheDirectory falls back to the
 * internal cache directory.
 */
package com.dallaren.android.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import com.dallaren.android.log.LogDelegator
import java.io.File
import java.io.IOException

object ExternalStorageUtil {
	/**
	 * Cache lifetime in milliseconds; a cached state older than this is read again from
	 * Environment.
	 */
	private const val MOUNT_CHECK_TIME: Long = 5000
	/**
	 * Starts null, so the first call always queries Environment.
	 */
	private var mountState: String? = null
	private var lastMountCheckTime: Long = -1

	/** Checks whether external storage is mounted. */
	@JvmStatic
	fun isExternalStorageMounted(): Boolean {
		return Environment.MEDIA_MOUNTED == getMountState()
	}

	/** Returns the external storage state, cached for [MOUNT_CHECK_TIME] milliseconds. */
	private fun getMountState(): String? {
		// A cached state is used only when it is non-empty and younger than MOUNT_CHECK_TIME; for
		// example, a state read at t=1000 is served until t=5999 and read again at t=6000.
		if (!TextUtils.isEmpty(mountState)
			&& System.currentTimeMillis() - lastMountCheckTime < MOUNT_CHECK_TIME
		) {
			return mountState
		}
		var ret: String? = ""
		// If the query throws, the caller gets an empty string, which isExternalStorageMounted
		// treats as not mounted.
		try {
			lastMountCheckTime = System.currentTimeMillis()
			mountState = Environment.getExternalStorageState()
			ret = mountState
		} catch (ignored: Throwable) {
		}
		return ret
	}

	@JvmStatic
	fun getExternalStorageRoot(): String {
		return externalStorageDir.absolutePath
	}

	private val externalStorageDir: File
		private get() {
			var ret: File? = null
			if (isExternalStorageMounted()) {
				try {
					ret = Environment.getExternalStorageDirectory()
				} catch (ignored: Throwable) {
				}
			}
			// The fixed /sdcard/ path is used when storage is unmounted or the lookup throws, so
			// getExternalStorageRoot always returns a path.
			return ret ?: File("/sdcard/")
		}

	/**
	 * Returns the app-specific cache directory path on external storage,
	 * creating the directory if needed.
	 */
	@JvmStatic
	fun getExternalCacheDirPath(context: Context): String {
		// For example, root /storage/emulated/0 and package com.example.app give
		// /storage/emulated/0/Android/data/com.example.app/cache/, ending in a slash.
		val cacheDirPath = (getExternalStorageRoot() + "/" + "Android" + "/data" + "/"
			+ context.packageName + "/" + "cache/")
		ensureDirPath(cacheDirPath)
		return cacheDirPath
	}

	@JvmStatic
	fun getCacheDirectory(context: Context, preferExternal: Boolean): File {
		var appCacheDir: File? = null
		// External cache is tried only when all three conditions hold, and getExternalCacheDir can
		// still return null if the directory cannot be created.
		if (preferExternal && isExternalStorageMounted() && hasWriteExternalPermission(context)) {
			appCacheDir = getExternalCacheDir(context)
		}
		if (null == appCacheDir) {
			appCacheDir = context.cacheDir
		}
		// The last fallback builds the internal cache path from the package name when cacheDir is
		// null.
		if (null == appCacheDir) {
			val cacheDirPath = "/data/data/" + context.packageName + "/cache/"
			appCacheDir = File(cacheDirPath)
		}
		return appCacheDir
	}

	private fun getExternalCacheDir(context: Context): File? {
		val dataDir = File(getExternalCacheDirPath(context))
		if (!File(dataDir, ".nomedia").exists()) {
			// A .nomedia file is written whenever it is missing from the directory. A failure to
			// write it is ignored.
			return if (dataDir.isDirectory || dataDir.mkdirs()) {
				try {
					File(dataDir, ".nomedia").createNewFile()
				} catch (ignored: IOException) {
				}
				dataDir
			} else {
				null
			}
		}
		// When .nomedia already exists, the directory is returned without checking that it is a
		// directory.
		return dataDir
	}

	/**
	 * Checks WRITE_EXTERNAL_STORAGE for the caller or this app on every SDK level, unlike
	 * hasWritePermission.
	 */
	fun hasWriteExternalPermission(context: Context): Boolean {
		return PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(
			Manifest.permission.WRITE_EXTERNAL_STORAGE
		)
	}

	fun hasWritePermission(context: Context): Boolean {
		// On KitKat and later, true is returned without checking the permission or logging.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return true
		}
		val ret = PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(
			Manifest.permission.WRITE_EXTERNAL_STORAGE
		)
		LogDelegator.i("ExternalStorageUtils", "[hasWriteExternalStoragePermission: $ret]")
		return ret
	}

	fun getAvailableExternalSize(context: Context): Long {
		// Returns -1 when storage is unmounted or hasWritePermission is false; otherwise free
		// bytes are available blocks times block size, so 1000 blocks of 4096 bytes give 4096000.
		return if (isExternalStorageMounted() && hasWritePermission(context)) {
			val file = Environment.getExternalStorageDirectory()
			val stat = StatFs(file.path)
			val blockSize = stat.blockSizeLong
			val availBlocks = stat.availableBlocksLong
			availBlocks * blockSize
		} else {
			-1
		}
	}

	private fun ensureDirPath(dirPath: String) {
		// An empty path is skipped, and a failed mkdirs is ignored, so callers cannot assume the
		// directory exists.
		if (TextUtils.isEmpty(dirPath)) {
			return
		}
		ensureDir(File(dirPath))
	}

	private fun ensureDir(file: File?) {
		if (null != file && !file.exists()) {
			try {
				file.mkdirs()
			} catch (e: Exception) {
			}
		}
	}
}
