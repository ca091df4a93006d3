/* Stand-in for TTNet's Cronet app-provider registry (not served): keeps the adapter the app sets. */
package org.chromium;

import com.bytedance.frameworks.baselib.network.http.cronet.ICronetDepend;

public final class CronetAppProviderManager {
    private static final CronetAppProviderManager INSTANCE = new CronetAppProviderManager();
    private volatile ICronetDepend adapter;

    public static CronetAppProviderManager inst() {
        return INSTANCE;
    }

    public void setAdapter(ICronetDepend adapter) {
        this.adapter = adapter;
    }

    public ICronetDepend getAdapter() {
        return adapter;
    }
}
