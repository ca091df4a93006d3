// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): a generated bridge index (the BridgeIndex_* classes): which module class declares a method name, and its methods.
package com.bytedance.sdk.bridge;

import java.util.Map;

public interface IBridgeIndex {
    void getSubscriberInfoMap(Map<Class<?>, BridgeSubscriberInfo> subscriberInfoList, String jsMethodName);

    void getSubscriberClassMap(Map<String, Class<?>> classNameMap);
}
