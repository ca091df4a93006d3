/*
 * VidInfo declares no members, so an instance carries nothing beyond being non-null.
 */
package com.dallaren.android.ef.settingresponse

class VidInfo
