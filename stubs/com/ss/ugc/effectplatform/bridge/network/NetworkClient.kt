/* Stand-in for the effect platform SDK (not served): the network client type a platform configuration holds
 * (the tasks that would send through it are not in the build). */
package com.ss.ugc.effectplatform.bridge.network

interface NetworkClient
