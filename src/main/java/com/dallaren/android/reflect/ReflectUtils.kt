/*
 * Reads or writes a named field declared directly on the given class and turns off access checks
 * first. Pass null as obj for static fields.
 */
package com.dallaren.android.reflect

object ReflectUtils {
    @JvmStatic
    fun getField(clazz: Class<*>, className: String, obj: Any?): Any? {
        try {
            val declaredField = clazz.getDeclaredField(className)
            declaredField.isAccessible = true
            return declaredField.get(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun setField(clazz: Class<*>, className: String, obj: Any?, value: Any?): Boolean {
        try {
            val declaredField = clazz.getDeclaredField(className)
            declaredField.isAccessible = true
            declaredField.set(obj, value)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
