/*
 * Builds a set on a SafeMap whose keys are the elements and whose stored value is always true, so
 * the set takes the map's ordering and concurrency mode.
 */
package belvanex.foundation.collections

public class SafeSet<E>(useConcurrency: Boolean = false) : AbstractMutableSet<E>() {

    private val map = SafeMap<E, Boolean>(useConcurrency)

    /**
     * put returns the previous value: a new element gives null, which yields true, and a duplicate
     * gives true, which yields false.
     */
    override fun add(element: E): Boolean = map.put(element, true) != true

    override fun clear() = map.clear()

    override fun iterator(): MutableIterator<E> = map.keys.iterator()

    override fun remove(element: E): Boolean = map.remove(element) == true

    override val size: Int
        get() = map.keys.size

    override fun contains(element: E): Boolean = map.keys.contains(element)

    override fun isEmpty(): Boolean = map.keys.isEmpty()
}
