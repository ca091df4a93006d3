package com.selrirex.android.settings.api

/**
 * Creates the default AgreementUrls settings.
 **/
class SettingsFactory {
    /**
     * Always returns a new instance with default values, despite the nullable type.
     */
    fun create(): AgreementUrls? {
        return AgreementUrls()
    }
}
