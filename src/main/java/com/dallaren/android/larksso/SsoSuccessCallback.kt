package com.dallaren.android.larksso

/**
 * Set through LarkSsoHelper.setSuccessListener and called from its clearSession override (SSO success), if set.
 */
interface SsoSuccessCallback {
    fun onSuccess()
}
