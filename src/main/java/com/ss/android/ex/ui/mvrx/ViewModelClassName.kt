/*
 * Key factory returning the view model class's JVM name, e.g. "a.b.Outer$Inner".
 */
package com.ss.android.ex.ui.mvrx

import kotlin.reflect.KClass

class ViewModelClassName(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.getName()
    }
}
