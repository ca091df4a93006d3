/*
 * Reads errNo and errTips by reflection from any response object, treating a missing or null errNo
 * as 0, and throws ApiErrorException whenever the code is nonzero.
 */
package com.selrirex.android.network.api.exception

import com.bytedance.common.utility.reflect.Reflect

object ApiErrorChecker {
    fun <T> throwIfError(t: T) {
        val reflect: Reflect? = Reflect.on(t)
        val errCode = reflect?.get("errNo", Int::class.javaPrimitiveType) as Int? ?: 0
        val errMessage = reflect?.get("errTips", String::class.java) as String? ?: ""
        if (errCode != 0) {
            throw ApiErrorException(errCode, errMessage)
        }
    }
}
