// Stand-in for the RouteApp Flutter plugin SDK (not served; the tree holds RouteAppPlugin): the app's
// handler of the native routes a Flutter page opens ("openNativeRoute").
package com.bytedance.routeapp;

import android.content.Context;

import java.util.Map;

public interface INativeRouteHandler {
    void handleNativeRoute(Context context, String openUrl, Map<String, ?> extra);
}
