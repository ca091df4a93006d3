// Stand-in for the RouteApp Flutter plugin SDK (not served): turns a page intent's engine switches
// into the engine's start-up arguments.
package com.bytedance.routeapp;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class FlutterRouteActivityDelegate {
    private FlutterRouteActivityDelegate() {
    }

    public static String[] getArgsFromIntent(Intent intent) {
        List<String> args = new ArrayList<>();
        if (intent != null) {
            if (intent.getBooleanExtra("trace-startup", false)) {
                args.add("--trace-startup");
            }
            if (intent.getBooleanExtra("start-paused", false)) {
                args.add("--start-paused");
            }
            if (intent.getBooleanExtra("enable-dart-profiling", false)) {
                args.add("--enable-dart-profiling");
            }
        }
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }
}
