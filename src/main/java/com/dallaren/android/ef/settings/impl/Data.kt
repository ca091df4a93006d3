/*
 * Groups nullable Settings and VidInfo objects with a plain string field.
 */
package com.dallaren.android.ef.settings.impl

class Data {
    var settings: Settings? = null
    var vid_info: VidInfo? = null
    var ctx_infos: String? = null
}
