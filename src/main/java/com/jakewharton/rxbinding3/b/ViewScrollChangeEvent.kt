/*
 * Holds one scroll change of a view: its new and its old x and y offsets, with equality and
 * hashing over all five fields.
 */
package com.jakewharton.rxbinding3.b

import android.view.View

class ViewScrollChangeEvent(
     val view: View,
     val scrollX: Int,
     val scrollY: Int,
     val oldScrollX: Int,
     val oldScrollY: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewScrollChangeEvent) return false
        return view == other.view
                && scrollX == other.scrollX && scrollY == other.scrollY && oldScrollX == other.oldScrollX && oldScrollY == other.oldScrollY
    }

    /**
     * Folds the view's hash and each offset with the multiplier 31, consistent with equals; for
     * example, a view hash of 1 with four zero offsets gives 31, 961, 29791 and then 923521.
     */
    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + scrollX
        result = 31 * result + scrollY
        result = 31 * result + oldScrollX
        result = 31 * result + oldScrollY
        return result
    }

    override fun toString(): String {
        return ("ViewScrollChangeEvent(" + "view=" + view + ", scrollX=" + scrollX + ", scrollY=" + scrollY + ", oldScrollX=" + oldScrollX + ", oldScrollY=" + oldScrollY + ')')
    }
}
