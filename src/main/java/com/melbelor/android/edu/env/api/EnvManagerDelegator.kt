/*
 * Forwards each IEnvManager call unchanged to an implementation found once through
 * SafeServiceManager, so callers can use one object without looking up the service themselves.
 */
package com.melbelor.android.edu.env.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object EnvManagerDelegator : IEnvManager {

    /**
     * The !! makes the object's first use throw NullPointerException when no IEnvManager
     * implementation can be obtained.
     */
    private val delegate: IEnvManager =
        SafeServiceManager.getService(IEnvManager::class)!!


    override fun getAdminBoeHeader(): String = delegate.getAdminBoeHeader()

    override fun getAdminUseBoe(): Boolean = delegate.getAdminUseBoe()

    override fun getAdminUsePPE(): Boolean = delegate.getAdminUsePPE()

    override fun saveAdminBoeHeader(header: String) {
        delegate.saveAdminBoeHeader(header)
    }

    override fun saveAdminUseBoe(useBoe: Boolean, success: () -> Unit, error: () -> Unit) {
        delegate.saveAdminUseBoe(useBoe, success, error)
    }

    override fun saveAdminUsePPE(usePPE: Boolean, success: () -> Unit, error: () -> Unit) {
        delegate.saveAdminUsePPE(usePPE, success, error)
    }
}
