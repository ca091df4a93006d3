/*
 * Top node of the settings data: a Settings tree, a string and VidInfo.
 */
package com.dallaren.android.ef.settingresponse

class Data {
    var settings: Settings? = null
    var ctx_infos: String? = null
    var vid_info: VidInfo? = null
}
