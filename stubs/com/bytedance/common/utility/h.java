// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): the network client type that AppLog is given (the same client as {@link NetworkClient}).
package com.bytedance.common.utility;

public abstract class h extends NetworkClient {
}
