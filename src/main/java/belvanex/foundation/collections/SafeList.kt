/*
 * Implements MutableList by forwarding every call to one private backing list, chosen once at
 * construction: a synchronizedList wrapper when useConcurrency is true, otherwise a plain mutable
 * list. No method adds logic of its own, so index ranges, exceptions and duplicate handling are
 * those of the backing list.
 */
package belvanex.foundation.collections

import java.util.Collections

public class SafeList<V>(useConcurrency: Boolean = false): MutableList<V> {

    /**
     * The choice is fixed for the object's life, because useConcurrency is only a constructor
     * parameter and is not stored.
     */
    private val items: MutableList<V> = if (useConcurrency) Collections.synchronizedList(mutableListOf()) else mutableListOf()

    override val size: Int
        get() = items.size

    override fun add(element: V): Boolean = items.add(element)

    override fun add(index: Int, element: V) {
        items.add(index, element)
    }

    override fun addAll(elements: Collection<V>): Boolean = items.addAll(elements)

    override fun addAll(index: Int, elements: Collection<V>): Boolean = items.addAll(index, elements)

    override fun clear() {
        items.clear()
    }

    override fun contains(element: V): Boolean = items.contains(element)

    override fun containsAll(elements: Collection<V>): Boolean = items.containsAll(elements)

    override fun get(index: Int): V = items[index]

    override fun indexOf(element: V): Int = items.indexOf(element)

    override fun isEmpty(): Boolean = items.isEmpty()

    /**
     * Hands out the backing list's own iterator, so a remove through it changes this list
     * directly.
     */
    override fun iterator(): MutableIterator<V> = items.iterator()

    override fun lastIndexOf(element: V): Int = items.lastIndexOf(element)

    override fun listIterator(): MutableListIterator<V> = items.listIterator()

    override fun listIterator(index: Int): MutableListIterator<V> = items.listIterator(index)

    override fun remove(element: V): Boolean = items.remove(element)

    override fun removeAll(elements: Collection<V>): Boolean = items.removeAll(elements)

    override fun removeAt(index: Int): V = items.removeAt(index)

    override fun retainAll(elements: Collection<V>): Boolean = items.retainAll(elements)

    override fun set(index: Int, element: V): V = items.set(index, element)

    /**
     * Returns a view of the backing list, not a copy: writes through the view show up here, and
     * structural changes made here invalidate the view.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<V> = items.subList(fromIndex, toIndex)
}
