/*
 * Key factory returning the view model class's JVM name, as ViewModelClassName does.
 */
package com.ss.android.ex.ui.mvrx

import kotlin.reflect.KClass

class ViewModelClassNameKey(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.getName()
    }
}
