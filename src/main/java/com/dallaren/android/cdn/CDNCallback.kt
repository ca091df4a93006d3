package com.dallaren.android.cdn

/**
 * 结果回调接口
 */
interface CDNCallback
