/* Stand-in for TTNet's Cronet depend registry (not served): keeps the adapter the app sets. */
package org.chromium;

import com.bytedance.frameworks.baselib.network.http.cronet.ICronetDepend;

public final class CronetDependManager {
    private static final CronetDependManager INSTANCE = new CronetDependManager();
    private volatile ICronetDepend adapter;

    public static CronetDependManager inst() {
        return INSTANCE;
    }

    public void setAdapter(ICronetDepend adapter) {
        this.adapter = adapter;
    }

    public ICronetDepend getAdapter() {
        return adapter;
    }
}
