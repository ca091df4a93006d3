/*
 * Hands out one view per data item in list order, restarting from the first item each time reset
 * is called.
 */
package com.dallaren.android.ui.cardslide

import android.view.View

abstract class CardAdapter<DataT>(private val dataList: List<DataT>) {
    /**
     * Set only by reset, so calling hasNextView or getNextView before reset throws.
     */
    private lateinit var dataIterator: Iterator<DataT>

    abstract fun createView(data: DataT): View

    fun getNextView(): View {
        return createView(dataIterator.next())
    }

    fun hasNextView(): Boolean {
        return dataIterator.hasNext()
    }

    fun reset() {
        dataIterator = dataList.iterator()
    }

    abstract fun recycleView(view: View)
}
