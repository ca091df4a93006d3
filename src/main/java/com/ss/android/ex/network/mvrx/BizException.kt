/*
 * Throwable with an optional error message and number, compared by value.
 */
package com.ss.android.ex.network.mvrx

data class BizException(val errorMsg : String?,val errorNo : Int? = null) : Throwable()
