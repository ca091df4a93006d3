/*
 * Adds toJSONString to any nullable value and passes it to GsonUtils.toJson.
 */
package com.dallaren.android.json

import com.google.gson.JsonNull

/**
 * 把对象转为json，当转换失败时，返回json null，避免抛出异常
 */
fun Any?.toJSONString(): String = try {
    GsonUtils.toJson(this)
} catch (e: Exception) {
    GsonUtils.toJson(JsonNull.INSTANCE)
}
