package com.ss.android.ey.eduminigame.init.dependency

interface StringMapper {

    fun mapKey(key: String): String

    fun mapValue(value: String): String
}
