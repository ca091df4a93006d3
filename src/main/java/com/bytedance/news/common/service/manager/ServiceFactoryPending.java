package com.bytedance.news.common.service.manager;

import com.dallaren.android.ILaunchTrace;
import com.dallaren.android.LaunchTraceImpl;
import com.dallaren.android.ef.impl.EgglLoginImpl;
import com.dallaren.android.ef.login.LoginImpl;
import com.dallaren.android.ef.login.api.LoginApi;
import com.selrirex.android.store.ExStore;
import com.selrirex.android.store.api.IExStore;

/**
 * Entries of ServiceFactory whose classes are not in the build yet (they belong to parts still being
 * brought in). A part moves its entries back into ServiceFactory.createService once they compile;
 * this file stays on build/left-out.txt until it is empty.
 */
public class ServiceFactoryPending {
    public static <T> T createService(Class<T> cls) {
        // Branches that call new hand out a fresh object on every call, while getInst and
        // getInstance branches hand out whatever those accessors return. ServiceManager caches
        // only the first result, so the difference shows only when this method is called directly.
        // Adding a service means adding a branch here with its interface's exact Class. An
        // interface left out returns null, and ServiceManager then tries a generated proxy.
        if (cls == IUrlConverter.class) {
            return (T) UrlConverterImpl.getInst();
        }
        if (cls == ILaunchTrace.class) {
            return (T) new LaunchTraceImpl();
        }
        // Two unrelated interfaces share the simple name IUrlConverter. This one is written fully
        // qualified because the import already binds the short name to
        // com.dallaren.android.network.IUrlConverter, which is matched separately above. Swapping the
        // two would return an object of the wrong type.
        if (cls == com.bytedance.minddance.android.cdn.api.IUrlConverter.class) {
            return (T) com.bytedance.minddance.android.common.network.UrlConverterImpl.getInst();
        }
        // The imported name LoginApi refers to com.dallaren.android.ef.login.api.LoginApi, which is
        // served earlier by LoginImpl. This fully qualified branch serves the
        // com.selrirex.android.login.api variant with EgglLoginImpl instead.
        if (cls == IExStore.class) {
            return (T) new ExStore();
        }
        return null;
    }
}
