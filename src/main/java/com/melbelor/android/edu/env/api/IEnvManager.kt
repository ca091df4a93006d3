/*
 * Declares the service contract for reading and saving the admin BOE header and the BOE and PPE
 * flags; saving a flag takes success and error callbacks.
 */
package com.melbelor.android.edu.env.api

import com.bytedance.news.common.service.manager.IService

interface IEnvManager: IService {
    fun getAdminBoeHeader(): String
    fun getAdminUseBoe(): Boolean
    fun getAdminUsePPE(): Boolean
    fun saveAdminBoeHeader(header: String)
    fun saveAdminUseBoe(useBoe: Boolean, success: () -> Unit, error: () -> Unit)
    fun saveAdminUsePPE(usePPE: Boolean, success: () -> Unit, error: () -> Unit)
}
