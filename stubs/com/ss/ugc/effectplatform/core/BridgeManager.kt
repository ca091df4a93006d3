/* Stand-in for the effect platform SDK (not served): the bridge manager a platform configuration holds (the
 * request code that would register callbacks on it is not in the build). */
package com.ss.ugc.effectplatform.core

class BridgeManager
