/*
 * Integer switches and a timeout value used for each OneKeyLoginConfig entry.
 */
package com.dallaren.android.ef.settingresponse

class CxConfig {
    var is_enable = 0

    var need_read_phone_permission = 0

    var need_data_mobile = 0

    var timeout_sec = 0
}
