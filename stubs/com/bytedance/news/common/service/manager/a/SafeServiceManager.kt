// Stand-in for the service-manager SDK's Kotlin helper (not served), SafeServiceManager
// (`manager.a.SafeServiceManager.getService(X::class)`): it resolves through the readable registry,
// ServiceManager.
package com.bytedance.news.common.service.manager.a

import com.bytedance.news.common.service.manager.ServiceManager
import kotlin.reflect.KClass

object SafeServiceManager {
    @JvmStatic
    fun <T : Any> getService(clazz: KClass<T>): T? = ServiceManager.getService(clazz.java)
}
