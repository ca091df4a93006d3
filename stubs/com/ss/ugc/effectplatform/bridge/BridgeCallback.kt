/* Stand-in for the effect platform SDK (not served): the bridge callback type of a platform configuration and
 * its default, bound to the configuration (no member of it is called here). */
package com.ss.ugc.effectplatform.bridge

import com.ss.ugc.effectplatform.EffectConfig

interface BridgeCallback

class DefaultBridgeCallback(effectConfig: EffectConfig) : BridgeCallback
