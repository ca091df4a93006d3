/*
 * Implements MutableMap by delegating every call to a private map picked at construction: a
 * ConcurrentHashMap when useConcurrency is true, otherwise a LinkedHashMap that iterates in
 * insertion order.
 */
package belvanex.foundation.collections

import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

public class SafeMap<K, V>(useConcurrency: Boolean = false): MutableMap<K, V> {

    /**
     * ConcurrentHashMap throws NullPointerException on null keys or values, so the concurrent mode
     * accepts only non-null entries, while the LinkedHashMap mode allows nulls.
     */
    private val map: MutableMap<K, V> = if (useConcurrency) ConcurrentHashMap<K, V>() else LinkedHashMap<K, V>()

    /**
     * entries, keys and values are live views of the backing map, so removing through them removes
     * from this map.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries
    override val keys: MutableSet<K>
        get() = map.keys
    override val size: Int
        get() = map.size
    override val values: MutableCollection<V>
        get() = map.values

    override fun clear() = map.clear()
    override fun containsKey(key: K): Boolean = map.containsKey(key)
    override fun containsValue(value: V): Boolean = map.containsValue(value)
    override fun get(key: K): V? = map.get(key)
    override fun isEmpty(): Boolean = map.isEmpty()
    override fun put(key: K, value: V): V? = map.put(key, value)
    override fun putAll(from: Map<out K, V>) = map.putAll(from)
    override fun remove(key: K): V? = map.remove(key)
}
