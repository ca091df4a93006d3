/*
 * Wraps one optional OneKeyLoginConfig, which stays null until assigned.
 */
package com.dallaren.android.ef.settings.impl

import com.meituan.robust.ChangeQuickRedirect

class SdkKeyAccountSdk {

    var onekey_login_config: OneKeyLoginConfig? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
