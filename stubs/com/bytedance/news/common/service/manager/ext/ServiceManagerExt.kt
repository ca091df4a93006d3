// Stand-in for the service-manager SDK's Kotlin extension (not served): `ServiceManagerExt` and the
// top-level `getService` resolve a service by its KClass through ServiceManager.
package com.bytedance.news.common.service.manager.ext

import kotlin.reflect.KClass

object ServiceManagerExt {
    @JvmStatic
    fun <T : Any> getService(clazz: KClass<T>): T? =
        com.bytedance.news.common.service.manager.ServiceManager.getService(clazz.java)
}

fun <T : Any> getService(clazz: KClass<T>): T? =
    com.bytedance.news.common.service.manager.ServiceManager.getService(clazz.java)
