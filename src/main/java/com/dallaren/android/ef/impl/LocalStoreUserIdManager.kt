/*
 * Gives ILocalStoreManager the current user id by reading AccountManagerDelegator.getUserId(). A
 * patch held in the companion's changeQuickRedirect can answer first, and it must then supply a
 * Long.
 */
package com.dallaren.android.ef.impl

import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.store.api.ILocalStoreManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class LocalStoreUserIdManager : ILocalStoreManager {

    override fun getUserId(): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4979)
        if(result.isSupported) {
            return result.result as Long
        }
        return AccountManagerDelegator.getUserId()
    }
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }
}
