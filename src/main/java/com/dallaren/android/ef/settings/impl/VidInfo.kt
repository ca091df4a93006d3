package com.dallaren.android.ef.settings.impl

/**
 * 后端vid配置信息
 *
 */
class VidInfo
