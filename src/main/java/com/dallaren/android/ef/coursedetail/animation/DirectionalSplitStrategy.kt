/*
 * Supplies a rolling-text character order that ends on the new character and always rolls in the
 * direction fixed at construction.
 */
package com.dallaren.android.ef.coursedetail.animation

import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.SimpleCharOrderStrategy

class DirectionalSplitStrategy(
    private val direction: Direction
) : SimpleCharOrderStrategy() {

    override fun findCharOrder(oldChar: Char, newChar: Char, start: Int, characters: Iterable<Char>?): Pair<List<Char>, Direction> {
        if (characters == null) {
            return listOf(oldChar, newChar) to direction
        }
        // indexOf finds the first match; if newChar is absent it gives -1, so the list is the
        // whole sequence in its given order. Example: digits 0-9 with newChar '3' give
        // 4,5,...,9,0,1,2,3.
        val index = characters.indexOf(newChar)
        // Characters after the target come first, then everything up to and including it
        val mergedList = elementsAfter(characters, index) + elementsUpTo(characters, index)
        return mergedList to direction
    }

    private fun <T> elementsAfter(iterable: Iterable<T>, index: Int): List<T> = iterable.filterIndexed { i, _ -> i > index }
    private fun <T> elementsUpTo(iterable: Iterable<T>, index: Int) = iterable.filterIndexed { i, _ -> i <= index }

}
