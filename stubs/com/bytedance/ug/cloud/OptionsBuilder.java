// Stand-in for the UG cloud SDK (com.bytedance.ug.cloud, not served): the builder of
// a dispatcher's Options (Options.createBuilder()).
package com.bytedance.ug.cloud;

import android.content.Context;

public class OptionsBuilder {
    private Context context;
    private String appKey;
    private String sdkVersion;

    public OptionsBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public OptionsBuilder appKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public OptionsBuilder sdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public Options build() {
        return new Options(context, appKey, sdkVersion, false, 0);
    }
}
