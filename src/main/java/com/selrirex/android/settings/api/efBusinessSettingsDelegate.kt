package com.selrirex.android.settings.api

import com.bytedance.news.common.service.manager.ServiceManager

/**
 * description  : Ef Business Settings Delegate
 */

object efBusinessSettingsDelegate: EfBusinessSettings by ServiceManager.getService(EfBusinessSettings::class.java)!! {
}
