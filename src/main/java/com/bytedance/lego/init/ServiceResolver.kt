package com.bytedance.lego.init

/**
 * Looks up a service implementation by its interface.
 */
interface ServiceResolver {
    fun <T> getService(clazz: Class<T>): T
}
