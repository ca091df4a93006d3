/* Stand-in for the effect platform SDK (not served): the network worker the app gives the SDK (request in, response stream out). */
package com.ss.android.ugc.effectmanager.common.b;

import com.ss.android.ugc.effectmanager.common.EffectRequest;
import java.io.InputStream;

public interface EffectNetworkWorker {
    InputStream execute(EffectRequest request) throws Exception;
}
