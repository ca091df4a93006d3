// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): NetworkClient is the readable name of the network client i.
package com.bytedance.common.utility

typealias NetworkClient = i
