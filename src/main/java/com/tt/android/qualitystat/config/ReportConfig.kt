/*
 * Keeps the process-wide StatConfig, DEFAULT until init replaces it, and derives the error and
 * timing switches from it; each switch needs the master enable, its own flag and a second switch
 * that returns true.
 */
package com.tt.android.qualitystat.config

import java.util.concurrent.atomic.AtomicBoolean

object ReportConfig {
    internal var sConfig: StatConfig
    internal var hasInit = AtomicBoolean(false)

    init {
        sConfig = StatConfig.DEFAULT
    }

    /**
     * A null argument keeps whatever config is already set, so init() with no argument changes
     * nothing.
     */
    fun init(config: StatConfig? = null) {
        if (config != null) {
            sConfig = config
        }
    }


    fun errorStatSwitch(): Boolean {
        return errorStatSettingSwitch() && errorStatSlardarSwitch()
    }

    fun timingStatSwitch(): Boolean {
        return timingStatSettingSwitch() && timingStatSlardarSwitch()
    }

    private fun errorStatSettingSwitch(): Boolean {
        return sConfig.enable && sConfig.errorStatEnable
    }

    private fun timingStatSettingSwitch(): Boolean {
        return sConfig.enable && sConfig.timingStatEnable
    }

    fun errorStatSlardarSwitch(): Boolean {
        return true
    }

    fun timingStatSlardarSwitch(): Boolean {
        return true
    }
}
