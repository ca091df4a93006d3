package com.dallaren.android.ef.uikit.util

/**
 * A small least-recently-used cache: keeps at most [maxSize] entries and drops the one used longest
 * ago when a new one comes in.
 */
class ObjectCache(private val maxSize: Int) {

    private val map = object : LinkedHashMap<Any, Any>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(key: Any): Any? = map[key]

    @Synchronized
    fun put(key: Any, value: Any) {
        map[key] = value
    }

    @Synchronized
    fun getOrPut(key: Any, create: () -> Any): Any = map[key] ?: create().also { map[key] = it }

    @Synchronized
    fun clear() = map.clear()

    val size: Int
        @Synchronized get() = map.size
}
