package com.ss.android.ex.ui.mvrx.core

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The ex UI kit's Epoxy holder: `val x by bindView<T>(id)` finds the view in the
 * bound item view on first read and keeps it.
 */
abstract class BaseEpoxyHolder : EpoxyHolder() {
    private lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    protected fun <V : View> bindView(id: Int): ReadOnlyProperty<BaseEpoxyHolder, V> =
        object : ReadOnlyProperty<BaseEpoxyHolder, V> {
            private var value: V? = null

            override fun getValue(thisRef: BaseEpoxyHolder, property: KProperty<*>): V =
                value ?: (thisRef.itemView.findViewById<V>(id)
                    ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")).also { value = it }
        }
}
