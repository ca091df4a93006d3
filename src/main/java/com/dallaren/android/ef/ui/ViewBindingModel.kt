/*
 * An Epoxy holder base that stores the view given to bindView and hands out delegates that find a
 * child view by ID on first read. bindView must run before any delegate is read, or the lateinit
 * view throws.
 */
package com.dallaren.android.ef.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * [ViewBindingModel] 提供便捷操作View的方法。
 * 1. 使用[view]属性拿到类型安全的view
 * 2. 使用Kotlin委托属性无需初始化，在第一次使用的时候才通过 findViewById 获取View。
 *
 * 使用方式：
 * ```
 * class XXXModel : ViewBindingModel() {
 *         private val imageView: ImageView by bind(R.id.image)
 *
 *         fun init() {
 *                 val image: ImageView = view as ImageView
 *         }
 * }
 * ```
 */
abstract class ViewBindingModel : EpoxyHolder() {

    lateinit var view: View

    override fun bindView(view: View) {
        this.view = view
    }

    /**
     * If the ID is absent, this throws IllegalStateException naming the property instead of
     * returning null.
     */
    fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<ViewBindingModel, V> = LazyViewProperty { thisRef, property ->
        thisRef.view.findViewById<V>(id)
            ?: error("View ID $id for '${property.name}' not found.")
    }

    /**
     * Caches the first lookup for the property that owns this delegate. The sentinel object tells
     * "not yet looked up" apart from a stored result. The cache is never cleared, so rebinding the
     * holder to another view still returns the children found the first time.
     */
    private class LazyViewProperty<V>(
        private val initializer: (ViewBindingModel, KProperty<*>) -> V
    ) : ReadOnlyProperty<ViewBindingModel, V> {
        @SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
        private object UninitializedValue

        @Suppress("UNCHECKED_CAST")
        private var value: Any? = UninitializedValue

        override fun getValue(thisRef: ViewBindingModel, property: KProperty<*>): V {
            if (value == UninitializedValue) {
                value = initializer(thisRef, property)
            }
            return value as V
        }
    }

}
