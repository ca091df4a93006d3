/*
 * Deletes a file or directory under the user sandbox cache, refusing paths that resolve outside
 * it.
 */
package com.ss.android.ey.eduminigame.sandbox

import android.content.Context
import com.tt.xs.miniapphost.util.FileUtil
import com.tt.xs.miniapphost.util.StorageUtil
import java.io.File

object SandboxCacheCleaner {
    fun deleteUserFile(context: Context, tmpPath: String?) {
        if(tmpPath.isNullOrEmpty()) {
            return
        }
        val cacheRoot: File = File(StorageUtil.getExternalCacheDir(context), "TT/sandbox/user/xs")
        if(cacheRoot.isDirectory) {
            val target = File(cacheRoot, tmpPath)
            // Canonical paths resolve "..", so "../x" is rejected; the trailing separator also
            // rejects cacheRoot itself and siblings such as "xs2".
            if (!target.canonicalPath.startsWith(cacheRoot.canonicalPath + File.separator)) {
                return
            }
            FileUtil.delete(target)
        }
    }
}
