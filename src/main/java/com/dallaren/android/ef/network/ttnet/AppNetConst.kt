/*
 * Supplies the network layer with its base address, feedback address and extra request headers,
 * and picks between the release hosts and the test hosts (AppContext.isUseBoe) on every call, not
 * once at startup. getBaseUrl and getFeedBackUrl read the same flag, so they always switch
 * together. getCommonExtraHeaders checks isUsePPE first, so when both PPE and BOE are on, only the
 * PPE headers are sent. Header keys and host names are public constants that any caller can read.
 */
package com.dallaren.android.ef.network.ttnet

import com.dallaren.android.appcontext.AppContext
import com.dallaren.android.network.INetworkConst

/**
 * 本类中定义了App的网络层所用到的相关字段，
 * 比如Header Key、默认的Header Value、默认的服务器域名等等
 */
object AppNetConst : INetworkConst {
    override fun getBaseUrl(): String {
        return if (AppContext.isUseBoe)
            BASE_URL_BOE
        else
            BASE_URL_RELEASE
    }

    /**
     * Builds a new ordered map on each call, or returns null when neither mode is on. For example,
     * with PPE on the map holds X-Use-Ppe=1 and then X-Tt-Env set to PPE_ENV_MELBELOR, in that
     * insertion order.
     */
    override fun getCommonExtraHeaders(): Map<String, String>? {
        return when {
            AppContext.isUsePPE() -> {
                linkedMapOf(
                    HEADER_USE_PPE to "1"
                ).apply { put(HEADER_TT_ENV, PPE_ENV_MELBELOR) }
            }

            // This branch runs only when PPE is off. Its env value comes from
            // AppContext.getPoeEnvValue() each time, so it may differ between calls.
            AppContext.isUseBoe -> {
                linkedMapOf(
                    HEADER_USE_BOE to "1"
                ).apply { put(HEADER_TT_ENV, AppContext.getPoeEnvValue()) }
            }
            else -> null
        }
    }


    /**
     * 获取服务器的默认域名
     */
    private const val BASE_URL_RELEASE = "https://app.example"

    /**
     * BOE环境中的域名
     */
    private const val BASE_URL_BOE = "http://test.app.example"

    /**
     * 意见反馈接口的域名
     */
    fun getFeedBackUrl(): String {
        return if (AppContext.isUseBoe) "$PREFIX_BOE$API_HOST_FEEDBACK_BOE" else "$PREFIX_RELEASE$API_HOST_FEEDBACK"
    }

    @JvmStatic
    fun getInst(): AppNetConst = this

    /**
     * 请求头部的 使用PPE 标示的key
     */
    const val HEADER_USE_PPE = "X-Use-Ppe"

    /**
     * 请求头部的 使用Tt环境 标示的key
     */
    const val HEADER_TT_ENV = "X-Tt-Env"

    /**
     * 请求头部的 使用BOE 标示的key，
     * 使用BOE流量
     */
    const val HEADER_USE_BOE = "x-use-boe"
    const val PPE_ENV_MELBELOR = "ppe_efkid"

    const val PREFIX_RELEASE = "https://"
    const val PREFIX_BOE = "http://"

    const val API_HOST_LOG = "log.host.example"
    const val API_HOST_API = "api.host.example"
    const val API_HOST_SRV = "channel.host.example"
    const val API_HOST_MON = "monitor.host.example"

    const val API_HOST_I = "common.host.example"
    const val API_HOST_S = "static.host.example"
    const val API_HOST_U = "user.host.example"

    const val API_HOST_SI = "security.host.example"

    const val API_HOST_FEEDBACK = "feedback.host.example"
    const val API_HOST_FEEDBACK_BOE = "feedback-test.host.example"

    const val API_HOST_API_BOE = "api-test.host.example"
    const val API_HOST_I_BOE = "feedback-test.host.example"


    // 0表示访问服务器成功
    const val ERR_NO_SUCCESS = 0
    const val ERR_NO_NET_ERROR = -1
}
