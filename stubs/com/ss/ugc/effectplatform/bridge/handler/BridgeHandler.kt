/* Stand-in for the effect platform SDK (not served): the bridge handler type a platform configuration holds. */
package com.ss.ugc.effectplatform.bridge.handler

interface BridgeHandler
