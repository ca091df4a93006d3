package com.dallaren.android.json

import org.json.JSONObject

/**
 * 把对象转为 JSONObject (the course trackers build event params from their models with it); a
 * failed conversion gives an empty JSONObject, as GsonUtils.toJsonObject does.
 */
fun Any?.toJsonObject(): JSONObject = GsonUtils.toJsonObject(this)
