package com.dallaren.android.cdn

/**
 * 动态CDN管理配置
 * @param defaultImageDomains 默认的图片CDN
 * @param defaultObjDomains 默认的文件CDN
 * @param network 网络请求实现
 */
data class DynamicCDNConfig(
    val defaultImageDomains: List<String>,
    val defaultObjDomains: List<String>,
    val network: NetworkClient,
    val processMode: Int = 0
)
