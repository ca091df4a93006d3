// Stand-in for the service-manager SDK (not served): `RequiredServiceManager.getService(clazz)` resolves
// a service through ServiceManager and requires it to exist.
package com.bytedance.news.common.service.manager

object RequiredServiceManager {
    @JvmStatic
    fun <T : IService> getService(clazz: Class<T>): T =
        ServiceManager.getService(clazz) ?: throw IllegalStateException("no service for " + clazz.name)
}
