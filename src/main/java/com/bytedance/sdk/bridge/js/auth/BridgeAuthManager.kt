/*
 * Holds one process-wide, replaceable AuthHandler, created eagerly by its default constructor.
 */
package com.bytedance.sdk.bridge.js.auth

object BridgeAuthManager {

    var handler: AuthHandler = AuthHandler()
}
