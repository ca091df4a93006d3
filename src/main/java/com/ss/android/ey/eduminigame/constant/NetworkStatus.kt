/*
 * Maps each network connection kind to a fixed integer code from 0 to 3.
 */
package com.ss.android.ey.eduminigame.constant

enum class NetworkStatus(val status: Int) {

    /** 没有联网 */
    UNAVAILABLE(0),

    /** 是WIFI连接 */
    WIFI(1),

    /** 是移动网络连接，如**3G**，**2G** */
    CELLULAR(2),

    /** 其他为知网络 */
    UNKNOW(3)
}
