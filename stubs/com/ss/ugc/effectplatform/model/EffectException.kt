/* Stand-in for the effect platform SDK (not served): a failed platform request's error code, message and cause. */
package com.ss.ugc.effectplatform.model

class EffectException(
    val errorCode: Int,
    val msg: String? = null,
    val exception: Exception? = null
)
