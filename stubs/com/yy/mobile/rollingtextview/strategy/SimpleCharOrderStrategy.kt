// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served): its simple char-order
// strategy: findCharOrder(old, new, index, order) gives the characters a
// position rolls through from old to new, and the direction. Without a char order it goes straight to new.
package com.yy.mobile.rollingtextview.strategy

abstract class SimpleCharOrderStrategy {
    open fun findCharOrder(oldChar: Char, newChar: Char, start: Int, characters: Iterable<Char>?): Pair<List<Char>, Direction> {
        if (characters == null) {
            return listOf(oldChar, newChar) to Direction.SCROLL_DOWN
        }
        val order = characters.toList()
        val from = order.indexOf(oldChar)
        val to = order.indexOf(newChar)
        if (from < 0 || to < 0) {
            return listOf(oldChar, newChar) to Direction.SCROLL_DOWN
        }
        return (if (from <= to) order.subList(from, to + 1) else order.subList(to, from + 1).reversed()) to
            Direction.SCROLL_DOWN
    }
}
