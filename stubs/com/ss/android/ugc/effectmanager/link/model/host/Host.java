/* Stand-in for the effect platform SDK (not served): an effect server address. */
package com.ss.android.ugc.effectmanager.link.model.host;

public class Host {
    private final String url;

    public Host(String url) {
        this.url = url;
    }

    public String getItemName() {
        return url;
    }
}
