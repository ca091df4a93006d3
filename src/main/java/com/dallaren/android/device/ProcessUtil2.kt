package com.dallaren.android.device

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * 进程名
 */
object ProcessUtil2 {
	/**
	 * whether the process name equals the package name
	 *
	 * @param context used for the package name
	 * @param processName name of process (abc or abc:abc)
	 */
	@JvmStatic
	fun isProcessOfPackage(context: Context, processName: String?): Boolean {
		// True only for the main process. A name like "abc:push" does not match "abc".
		return processName == context.packageName
	}

	/**
	 * whether the process name belongs to this package and ends with ":push"
	 */
	@JvmStatic
	fun isPushProcess(context: Context, processName: String): Boolean {
		// For example, "com.example.app:push" matches package "com.example.app".
		return processName.contains(context.packageName)
			&& processName.endsWith(":push")
	}
	/**
	 * 检查当前进程是否为main进程
	 *
	 * @param context
	 * @return
	 */
	@JvmStatic
	fun isMainProcess(context: Context): Boolean {
		return isProcessOfPackage(
			context,
			getCurrentProcessName(context)
		)
	}
	/**
	 * An empty string means the name is still unresolved, so a failed lookup is retried on the
	 * next call.
	 */
	private var processName: String = ""
	/**
	 * get name of current process (abc or abc:abc)
	 *
	 * @param context used to query running processes
	 * @return name of current process
	 */
	@JvmStatic
	fun getCurrentProcessName(context: Context): String {
		try {
			if (processName != "") return processName
			val pid = Process.myPid()
			// Matches this pid against running processes. If nothing matches, /proc is read
			// instead.
			val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
			for (appProcess in mActivityManager?.runningAppProcesses ?: emptyList()) {
				if (appProcess.pid == pid) {
					processName = appProcess.processName
					return processName
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		processName = readProcessNameFromCmdline() ?: ""
		return processName
	}

	/**
	 * read process name from cmdline file (/proc/pid/cmdline)
	 *
	 * @return process name
	 */
	private fun readProcessNameFromCmdline(): String? {
		var processName: String?
		var reader: BufferedReader? = null
		try {
			reader = BufferedReader(
				InputStreamReader(
					FileInputStream("/proc/" + Process.myPid() + "/cmdline"),
					"iso-8859-1"
				)
			)
			val sb = StringBuilder()
			var c: Int
			// cmdline is NUL-separated, so reading stops at the first 0 byte (or at -1 for EOF)
			// and keeps only the process name.
			while (reader.read().also { c = it } > 0) {
				sb.append(c.toChar())
			}
			processName = sb.toString()
		} catch (e: Throwable) {
			// Any read failure returns null, which the caller stores as an empty string.
			processName = null
		} finally {
			try {
				reader?.close()
			} catch (e: Exception) {
			}
		}
		return processName
	}
}
