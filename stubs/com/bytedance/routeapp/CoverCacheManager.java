// Stand-in for the RouteApp Flutter plugin SDK (not served): the page-cover cache; only its size
// limit is set by the tree's RouteAppPlugin.
package com.bytedance.routeapp;

public final class CoverCacheManager {
    static int sCacheLimit = 3;

    private CoverCacheManager() {
    }
}
