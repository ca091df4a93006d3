package com.dallaren.android.larksso

/**
 * Set through LarkSsoHelper.setSuccessListener and called from its ZH override, if set.
 */
interface SsoSuccessCallback {
    fun onSuccess()
}
