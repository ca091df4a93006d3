// Stand-in for the service-manager SDK (not served), obfuscated name `d`: `d.A(X::class.java)`
// resolves through ServiceManager.
package com.bytedance.news.common.service.manager

object d {
    @JvmStatic
    fun <T> A(clazz: Class<T>): T? = ServiceManager.getService(clazz)
}
