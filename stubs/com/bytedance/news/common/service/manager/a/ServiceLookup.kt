// Stand-in for the service-manager SDK's Kotlin helpers (not served): `c(X::class)` and
// `X::class.c()` resolve through ServiceManager.
package com.bytedance.news.common.service.manager.a

import com.bytedance.news.common.service.manager.ServiceManager
import kotlin.reflect.KClass

fun <T : Any> c(clazz: KClass<T>): T? = ServiceManager.getService(clazz.java)

@JvmName("cOf")
fun <T : Any> KClass<T>.c(): T? = ServiceManager.getService(this.java)
