/*
 * Keeps an admin-chosen HTTP environment code as an empty marker file in a directory under the
 * app's external files directory, so the choice lasts across launches. getHttpEnv picks the code
 * from whichever marker files exist, and setHttpEnv deletes one marker and creates another. The
 * currentEnvFlag field is shared between them: it records the last flag read or written, which
 * tells setHttpEnv which file to delete. Outside admin mode the store never touches disk and
 * always reports code 3.
 */
package com.dallaren.android.ef.impl

import android.text.TextUtils
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import java.io.File

object EnvSwitchStore {

    private val externalPath: String? =
        AppConfigDelegate.context.getExternalFilesDir("Env")?.absolutePath
    private val envSwitchParentPath = "$externalPath/Efkid"
    private val envSwitchPath = "$envSwitchParentPath/env_switch"
    /**
     * Stays empty until getHttpEnv or setHttpEnv first assigns it; while it is empty, setHttpEnv
     * clears all three markers instead of one.
     */
    private var currentEnvFlag = ""

    // Env codes: 1 = BOE, 2 = PPE, 3 = online.
    fun getHttpEnv(): Int {
        if (AppConfigDelegate.isAdminMode) {
            // Precedence is boe, then online, then ppe; e.g. if both admin_use_online and
            // admin_use_ppe exist, the result is 3.
            when {
                hasEnvFlag("admin_use_boe") -> {
                    currentEnvFlag = "admin_use_boe"
                    return 1
                }

                hasEnvFlag("admin_use_online") || hasEnvFlag("admin_use_ppe") -> {
                    when {
                        hasEnvFlag("admin_use_online") -> {
                            currentEnvFlag = "admin_use_online"
                            return 3
                        }

                        hasEnvFlag("admin_use_ppe") -> {
                            currentEnvFlag = "admin_use_ppe"
                            return 2
                        }

                        else -> {
                            currentEnvFlag = "admin_use_online"
                            return 3
                        }
                    }
                }

                else -> {
                    // With no marker present, this writes the boe marker (clearing all markers
                    // first if no flag is recorded yet), so the next call finds a file and returns
                    // 1 without writing again.
                    setHttpEnv(1)
                    currentEnvFlag = "admin_use_boe"
                    return 1
                }
            }
        } else {
            // Non-admin builds skip the marker files entirely.
            currentEnvFlag = "admin_use_online"
            return 3
        }
    }

    /**
     * Creates the directories as a side effect; returns false if they cannot be made or any
     * exception occurs.
     */
    private fun hasEnvFlag(fileName: String): Boolean {
        return try {
            if (!ensureEnvDirExists()) return false

            val file = File(envSwitchPath, fileName)
            file.exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * An existing file is left as is, and failures are only logged, so callers cannot tell whether
     * the marker was written.
     */
    private fun addEnvFlag(fileName: String) {
        try {
            if (!ensureEnvDirExists()) return

            val file = File(envSwitchPath, fileName)
            if (!file.exists()) {
                val success = file.createNewFile()
                LogDelegator.d(
                    "AppEnvStore",
                    "createFileSuccess:$success  ${file.absolutePath}"
                )
            }
        } catch (e: Exception) {
            LogDelegator.d("AppEnvStore", "create file exception: $e")
        }
    }

    private fun removeEnvFlag(fileName: String?) {
        // Returns early for null or empty, which is the state of currentEnvFlag before any read or
        // write.
        if (TextUtils.isEmpty(fileName)) return
        try {
            if (!ensureEnvDirExists()) return

            val file = File(envSwitchPath, fileName)
            if (file.exists()) {
                val success = file.delete()
                LogDelegator.d(
                    "AppEnvStore",
                    "deleteFileSuccess: $success"
                )
            }
        } catch (e: Exception) {
            LogDelegator.d("AppEnvStore", "delete file exception: $e")
        }
    }

    /**
     * No-op outside admin mode. A value other than 1, 2 or 3 leaves the files and currentEnvFlag
     * unchanged, apart from the clearing below.
     */
    fun setHttpEnv(env: Int) {
        if (!AppConfigDelegate.isAdminMode) return
        // With no recorded flag, every marker is removed so that only the one added below remains.
        if (TextUtils.isEmpty(currentEnvFlag)) {
            removeEnvFlag("admin_use_boe")
            removeEnvFlag("admin_use_ppe")
            removeEnvFlag("admin_use_online")
        }
        when (env) {
            1 -> {
                // Only the last recorded flag is removed (every flag while none is recorded),
                // and it must go first: BOE wins precedence and could outlive a switch to 2 or 3.
                removeEnvFlag(currentEnvFlag)
                addEnvFlag("admin_use_boe")
                currentEnvFlag = "admin_use_boe"
            }

            2 -> {
                removeEnvFlag(currentEnvFlag)
                addEnvFlag("admin_use_ppe")
                currentEnvFlag = "admin_use_ppe"
            }

            3 -> {
                removeEnvFlag(currentEnvFlag)
                addEnvFlag("admin_use_online")
                currentEnvFlag = "admin_use_online"
            }
        }
    }

    /**
     * Uses mkdir rather than mkdirs, so each level is created separately and the external
     * directory itself must already exist; returns true only when both directories exist
     * afterwards.
     */
    private fun ensureEnvDirExists(): Boolean {
        val envParentDir = File(envSwitchParentPath)
        if (!envParentDir.exists()) {
            val createSuccess = envParentDir.mkdir()
            if (!createSuccess) return false
        }
        val envFlagDir = File(envSwitchPath)
        return envFlagDir.exists() || envFlagDir.mkdir()
    }

    /**
     * Runs on first access to the object, after the property initializers above, so the paths are
     * already set. It must stay below them, because initialization runs in textual order. An
     * existing directory, even an empty one, skips the default.
     */
    init {
        if (AppConfigDelegate.isAdminMode) {
            val isExists = File(envSwitchPath).exists()
            if (!isExists) {
                setHttpEnv(1)
            }
        }
    }
}
