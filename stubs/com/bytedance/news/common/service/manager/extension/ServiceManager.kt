// Stand-in for the service-manager SDK's Kotlin extension (not served): resolves a service by its
// KClass through the readable registry, com.bytedance.news.common.service.manager.ServiceManager.
package com.bytedance.news.common.service.manager.extension

import kotlin.reflect.KClass

object ServiceManager {
    @JvmStatic
    fun <T : Any> getService(clazz: KClass<T>): T? =
        com.bytedance.news.common.service.manager.ServiceManager.getService(clazz.java)
}
