/*
 * Holds four mutable integer settings, each defaulting to zero when unset.
 */
package com.dallaren.android.ef.settings.impl

class CxConfig {
    var timeout_sec: Int = 0
    var need_read_phone_permission: Int = 0
    var is_enable: Int = 0
    var need_data_mobile: Int = 0
}
