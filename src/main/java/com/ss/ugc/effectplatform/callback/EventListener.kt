package com.ss.ugc.effectplatform.callback

/**
 * 事件通知
 */
interface EventListener {

    /**
     * 事件通知回调；
     */
    fun onEvent(event: String, status: Int, params: Map<String, Any?>)

}
