package com.selrirex.android.settings.api

import com.bytedance.news.common.service.manager.ServiceManager

/**
 * description  : Ef Common Settings Delegate
 */

object efCommonSettingsDelegate : EfCommonSettings by ServiceManager.getService(EfCommonSettings::class.java)!!
