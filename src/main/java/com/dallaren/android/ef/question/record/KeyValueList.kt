/*
 * Stores keys and values in two parallel lists that keep insertion order and allow duplicate keys,
 * and renders them as a JSON-like string. add appends to both lists and clear empties both, so the
 * lists keep the same length and index i in one pairs with index i in the other.
 */
package com.dallaren.android.ef.question.record

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class KeyValueList<K, V> {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val keys = ArrayList<K>()
    private val scoreList = ArrayList<V>()

    fun add(scoreKey: K, value: V) {
        if (PatchProxy.proxy(arrayOf<Any?>(scoreKey, value), this, changeQuickRedirect, false, 7716).isSupported) {
            return
        }
        keys.add(scoreKey)
        scoreList.add(value)
    }

    fun clear() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7717).isSupported) {
            return
        }
        keys.clear()
        scoreList.clear()
    }

    override fun toString(): String {
        PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7718).let {
            if (it.isSupported) {
                return it.result as String
            }
        }
        // Without this early return, trimming two characters from a lone '{' would ask for a
        // negative length.
        if (keys.isEmpty()) {
            return "{}"
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append('{')
        var i = 0
        for (key in keys) {
            stringBuilder.append("\"$key\"")
                .append(':')
                .append("\"${scoreList[i++]}\"")
                .append(',')
                .append(' ')
        }
        // Drops the trailing ", " after the last pair; for example keys a and b with values 1 and
        // 2 give {"a":"1", "b":"2"}.
        stringBuilder.setLength(stringBuilder.length - 2)
        stringBuilder.append('}')
        return stringBuilder.toString()
    }
}
