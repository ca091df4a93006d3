/*
 * Base WsBusiness whose key is serviceId and methodId joined by a colon, e.g. "3:7".
 */
package com.ss.android.edu.wsbusiness.base

/**
 * 基础的ws业务类
 */
abstract class AbstractBusiness(
    private val channelId: Int,
    open val serviceId: Int,
    open val methodId: Int
) : WsBusiness {

    override fun getKey(): String {
        return "$serviceId:$methodId"
    }

}
