package com.bytedance.lego.init

import com.bytedance.news.common.service.manager.ServiceManager

/**
 * Resolves services through an optional delegate, falling back to ServiceManager when none is set.
 */
object ServiceLocator : ServiceResolver {

    private var delegate: ServiceResolver? = null

    override fun <T> getService(clazz: Class<T>): T {
        // Read the delegate once so the null check and the call use the same resolver.
        val resolver = delegate
        if (resolver != null) {
            return resolver.getService(clazz)
        }
        return ServiceManager.getService(clazz)
    }

}
