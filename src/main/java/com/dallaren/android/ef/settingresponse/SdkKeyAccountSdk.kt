/*
 * Holds the one-key login configuration inside Settings; null when missing.
 */
package com.dallaren.android.ef.settingresponse

class SdkKeyAccountSdk {
    var onekey_login_config: OneKeyLoginConfig? = null
}
