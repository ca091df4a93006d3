/*
 * Settings node under Data, linking the account SDK and Android config sections.
 */
package com.dallaren.android.ef.settingresponse

class Settings {
    var sdk_key_accountSDK: SdkKeyAccountSdk? = null
    var ef_config_android: EfConfigAndroid? = null
}
