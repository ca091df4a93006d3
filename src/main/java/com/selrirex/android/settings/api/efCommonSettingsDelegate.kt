package com.selrirex.android.settings.api

import com.bytedance.news.common.service.manager.d

/**
 * description  : Ef Common Settings Delegate
 */

object efCommonSettingsDelegate : EfCommonSettings by d.A(EfCommonSettings::class.java)!!
