/*
 * Keeps admin-mode environment switches as empty marker files under an app-specific folder in
 * external files storage. An in-memory cache records which markers exist, and a header string is
 * kept in shared preferences. The get methods return false unless admin mode is on; otherwise they
 * read the cache and fall back to the file system. The save methods are also admin-only: they wipe
 * app data and run the data-clear callback, set one flag and remove the other so that turning one
 * on turns the other off, then run the finish callback. Creating the switch folder for the first
 * time seeds the BOE marker.
 */
package com.melbelor.android.edu.env

import android.content.Context
import android.os.Environment
import android.util.Log
import com.melbelor.android.edu.env.api.IEnvManager
import com.dallaren.android.appcontext.AppConfigDelegate
import java.io.File

object EnvManager : IEnvManager {

    /**
     *
     *  环境管理 和 env/api/IEnvManager 组合在一起
     */
    private const val SP_GROUP = "sp_env"
    private const val SP_ADMIN_BOE_HEADER = "boe_header"


    private const val ENV_NAME = "env_switch"                //环境数据目录

    /**
     * 环境切换文件目录
     */
    private val ENV_PARENT_NAME = getParentName()                   // app parent folder name
    /**
     * These paths are computed once, when the object is first initialized, from whatever context
     * is available at that moment.
     */
    private val externalPath = AppConfigDelegate.context?.getExternalFilesDir("Env")?.absolutePath
    private val envSwitchParentPath =
        externalPath + "/" + ENV_PARENT_NAME
    private val envSwitchPath =
        envSwitchParentPath + "/" + ENV_NAME

    private fun getParentName(): String {
        val aid = AppConfigDelegate.getAid()
        // One specific aid value maps to a fixed folder name, and every other aid uses its own
        // number as the folder name.
        return if (2693 == aid) {
            "Melbelor"
        } else {
            "$aid"
        }
    }
    // flag
    private const val FLAG_ADMIN_USE_BOE = "admin_use_boe"
    private const val FLAG_ADMIN_USE_PPE = "admin_use_ppe"

    /**
     *  缓存标记文件是否存在
     *  @String ：文件名
     *  @Boolean ：当前文件是否存在于本地目录里
     *
     */
    private val cacheMap = mutableMapOf<String, Boolean>()


    /**
     * 数据清理目录
     */
    // 要清理的内部存储数据目录
    private val DEL_INTERNAL_DIR: List<String> =
        listOf("files", "cache", "databases", "shared_prefs")
    // 要清理的外部存储数据目录
    private val DEL_EXTERNAL_DIR: List<String> = listOf("files", "cache", "bytedance", "device_id")

    /**
     * Gives Java callers a static accessor that returns the singleton.
     */
    @JvmStatic
    fun getInstance() = EnvManager

    override fun getAdminUseBoe(): Boolean = if (isDebug()) {
            hasEnvFlag(FLAG_ADMIN_USE_BOE)
        } else {
            false
        }


    /**
     * The wipe deletes the external files folder that holds the switch folder. Worked case for use
     * = false: removeEnvFlag finds no folder, so ensureEnvDirExists recreates it and seeds BOE,
     * and then BOE is deleted again, leaving both flags off.
     */
    override fun saveAdminUseBoe(use: Boolean, onDataClear: () -> Unit, onFinish: () -> Unit) {

        if (!isDebug()) {
            return
        }
        // Data is wiped first, and only then is the callback run.
        onDataClear?.apply {
            clearDirData()
            invoke()
        }
        if (use) {
            addEnvFlag(FLAG_ADMIN_USE_BOE)
            removeEnvFlag(FLAG_ADMIN_USE_PPE)
        } else {
            removeEnvFlag(FLAG_ADMIN_USE_BOE)
        }
        onFinish?.invoke()
    }


    override fun getAdminUsePPE(): Boolean = if (isDebug()) {
            hasEnvFlag(FLAG_ADMIN_USE_PPE)
        } else {
            false
        }


    override fun saveAdminUsePPE(use: Boolean, onDataClear: () -> Unit, onFinish: () -> Unit) {

        if (!isDebug()) {
            return
        }

        onDataClear?.apply {
            clearDirData()
            invoke()
        }

        // Setting PPE also drops BOE, including a BOE marker that the folder recreation seeded
        // during this same call.
        if (use) {
            addEnvFlag(FLAG_ADMIN_USE_PPE)
            removeEnvFlag(FLAG_ADMIN_USE_BOE)
        } else {
            removeEnvFlag(FLAG_ADMIN_USE_PPE)
        }
        onFinish?.invoke()
    }

    /**
     * Defaults to dev_01 both when the key is absent and when no context is available.
     */
    override fun getAdminBoeHeader(): String = AppConfigDelegate.context?.getSharedPreferences(SP_GROUP, Context.MODE_PRIVATE)
            ?.getString(SP_ADMIN_BOE_HEADER, "dev_01") ?: "dev_01"


    /**
     * apply writes asynchronously, and nothing is saved when there is no context.
     */
    override fun saveAdminBoeHeader(boeHeader: String) {
        AppConfigDelegate.context?.getSharedPreferences(SP_GROUP, Context.MODE_PRIVATE)?.edit()
            ?.putString(SP_ADMIN_BOE_HEADER, boeHeader)?.apply()
    }

    /**
     *
     * 添加环境 flag
     */
    private fun addEnvFlag(flag: String) {
        // Exceptions are swallowed. If the folder cannot be ensured, the method returns early and
        // the cache is left untouched.
        try {
            if (!ensureEnvDirExists()) {
                return
            }
            File(envSwitchPath, flag).let {
                if (!it.exists()) {
                    it.createNewFile()
                }
            }
            cacheMap[flag] = true
        } catch (e: Exception) {
        }
    }

    /**
     * 移除环境 flag
     */
    private fun removeEnvFlag(flag: String) {
        try {
            if (!ensureEnvDirExists()) {
                return
            }
            File(envSwitchPath, flag).let {
                if (it.exists()) {
                    it.delete()
                }
            }
            // Marking the flag absent lets hasEnvFlag answer without touching the disk.
            cacheMap[flag] = false
        } catch (e: Exception) {
        }
    }


    /**
     * Has env flag file
     */
    private fun hasEnvFlag(flag: String): Boolean {
        try {
            // A cached answer, true or false, skips the file check. Only a missing key reaches the
            // disk, and that result is then cached.
            cacheMap[flag].apply {
                if (null != this) {
                    return this
                }
            }

            // On a fresh install, asking for BOE creates the folder, which seeds BOE, so the
            // answer is true. If the folder cannot be made, the method returns false without
            // caching, so the next call retries.
            if (!ensureEnvDirExists()) {
                return false
            }
            File(envSwitchPath, flag).let {
                return it.exists().also {
                    cacheMap[flag] = it
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 清除存储的数据
     */
    private fun clearDirData() {
        // The parent of the external files dir is the app's external storage root, and the parent
        // of filesDir is its internal data root. The listed folders are deleted under each of
        // them.
        for (it in DEL_EXTERNAL_DIR) {
            val dir = (AppConfigDelegate.context?.getExternalFilesDir(null))
            val file = File(dir?.parentFile, it)
            deleteDir(file)
        }

        for (it in DEL_INTERNAL_DIR) {
            val dir = (AppConfigDelegate.context?.filesDir)
            val file = File(dir?.parentFile, it)
            deleteDir(file)
        }


        // Only these two deletions are inside the try, so cacheMap is cleared only when both
        // return without throwing.
        try {
            deleteDir(
                File(
                    Environment.getExternalStorageDirectory().path
                            + "/Android/data/com.snssdk.api/bytedance"
                )
            )
            deleteDir(
                File(
                    Environment.getExternalStorageDirectory().path
                            + "/bytedance"
                )
            )
            cacheMap.clear()
        } catch (e: Exception) {
            Log.e("EnvManager", e.toString())
        }
    }

    /**
     * 删除缓存目录
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir == null) {
            return false
        }
        // The walk is depth-first: children are removed before their directory. The first child
        // that fails stops the walk and returns false, leaving the rest in place.
        if (dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        // Plain files are deleted too, and a path that does not exist yields false.
        return dir.delete()
    }

    /**
     * 当保证目录一级目录是否存在
     */
    private fun ensureEnvDirExists(): Boolean {
        val parentDir = File(envSwitchParentPath)
        if (!parentDir.exists()) {
            if (!parentDir.mkdirs()) {
                return false
            }
        }
        val dir = File(envSwitchPath)
        // Whether the switch folder is new must be recorded before it is created, because seeding
        // happens only on first creation.
        val shouldCheckDefaultFlag = !dir.exists()
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return false
            }
        }
        if (shouldCheckDefaultFlag) {
            // addEnvFlag re-enters this method. The folder now exists, so the recursion stops
            // after one level.
            addEnvFlag(FLAG_ADMIN_USE_BOE)
        }
        return true
    }

    /**
     * Admin mode gates every public get and save flag method.
     */
    private fun isDebug(): Boolean {
        return AppConfigDelegate.isAdminMode()
    }
}
