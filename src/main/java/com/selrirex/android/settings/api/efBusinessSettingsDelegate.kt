package com.selrirex.android.settings.api

import com.bytedance.news.common.service.manager.d

/**
 * description  : Ef Business Settings Delegate
 */

object efBusinessSettingsDelegate: EfBusinessSettings by d.A(EfBusinessSettings::class.java)!! {
}
