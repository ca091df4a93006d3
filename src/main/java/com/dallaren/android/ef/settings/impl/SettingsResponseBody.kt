package com.dallaren.android.ef.settings.impl

/**
 * The server-settings response (`/service/settings/v3/`), parsed with Gson: the status message and
 * the settings data the app reads (`data.settings.ef_config_android`, `data.vid_info`).
 */
class SettingsResponseBody {
    var message: String? = null
    var data: Data? = null
}
