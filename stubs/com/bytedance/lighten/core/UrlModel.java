// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// a list of urls for one image, the first one is shown.
package com.bytedance.lighten.core;

import java.util.ArrayList;
import java.util.List;

public class UrlModel {
    private final List<String> urls = new ArrayList<>();

    public List<String> getUrls() {
        return urls;
    }

    public boolean isEmpty() {
        return urls.isEmpty();
    }
}
