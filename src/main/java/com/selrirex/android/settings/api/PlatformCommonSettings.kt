/*
 * Declares a single settings entry that holds the agreement URLs.
 */
package com.selrirex.android.settings.api

import com.bytedance.news.common.settings.api.annotation.ISettings

/**
 * Platform business keys settings。
 **/

interface PlatformCommonSettings:ISettings {
    val settings: AgreementUrls?
}
