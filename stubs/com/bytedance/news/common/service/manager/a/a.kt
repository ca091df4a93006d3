// Stand-in for the service-manager SDK's Kotlin helpers (not served), under the obfuscated names
// the code uses (`manager.a.a.c(X::class)`, `c(X::class)`, `X::class.c()`): each resolves through
// the readable registry, ServiceManager.
package com.bytedance.news.common.service.manager.a

import com.bytedance.news.common.service.manager.ServiceManager
import kotlin.reflect.KClass

object a {
    @JvmStatic
    fun <T : Any> c(clazz: KClass<T>): T? = ServiceManager.getService(clazz.java)
}
