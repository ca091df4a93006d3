/*
 * Registers a singleton host option whose safe-domain check answers false for every release flag,
 * type and URL.
 */
package com.ss.android.ey.eduminigame.init.dependency

import com.tt.miniapp.plugin.panga.annotation.Provider
import com.tt.miniapp.plugin.panga.annotation.Singleton
import com.tt.xs.option.HostOptionLowPriorityDepend

@Provider
@Singleton
class SafeDomainLowPriorityDepend : HostOptionLowPriorityDepend() {
    override fun isCheckSafeDomain(isRelease: Boolean, type: String?, url: String?): Boolean {
        return false
    }
}
