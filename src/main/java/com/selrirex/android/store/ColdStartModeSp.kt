/*
 * Keeps a cold-start mode flag and a wait time in a private SharedPreferences file; init must run
 * first, because every other method reads the lateinit preferences field.
 */
package com.selrirex.android.store

import android.content.Context
import android.content.SharedPreferences
import com.selrirex.android.store.api.IColdStartModeSp

class ColdStartModeSp : IColdStartModeSp {

    private lateinit var coldStartSp: SharedPreferences

    override fun init(context: Context) {
        coldStartSp = context.getSharedPreferences("cold_start_mode_switch", Context.MODE_PRIVATE)
    }

    /**
     * Filled on the first isTaskMode call; later calls return this cached value without reading
     * the preferences again.
     */
    private var taskMode: Boolean? = null
    override fun isTaskMode(): Boolean {
        if (taskMode == null) {
            taskMode = coldStartSp.getBoolean("cold_start_mode", false)
        }

        return taskMode ?: false
    }

    override fun setTaskMode(isTaskMode: Boolean): Boolean {
        return coldStartSp.edit().putBoolean("cold_start_mode", isTaskMode).commit()
    }

    override fun getWaitTime(): Int {
        // Int.MAX_VALUE comes back until a wait time has been saved.
        return coldStartSp.getInt("wait_time", Int.MAX_VALUE)
    }

    override fun setWaitTime(waitTime: Int): Boolean {
        return coldStartSp.edit().putInt("wait_time", waitTime).commit()
    }

}
