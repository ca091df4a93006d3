/*
 * Holds the backend settings body as two nullable sections, initially null.
 */
package com.dallaren.android.ef.settings.impl

/**
 * 后端settings配置类
 *
 */
class Settings {
    var ef_config_android: EfConfigAndroid? = null
    var sdk_key_accountSDK: SdkKeyAccountSdk? = null
}
