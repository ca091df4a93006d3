// Stand-in for the service-manager SDK (not served), obfuscated name `b`: `b.D(clazz)` resolves
// a service through ServiceManager and requires it to exist.
package com.bytedance.news.common.service.manager

object b {
    @JvmStatic
    fun <T : IService> D(clazz: Class<T>): T =
        ServiceManager.getService(clazz) ?: throw IllegalStateException("no service for " + clazz.name)
}
