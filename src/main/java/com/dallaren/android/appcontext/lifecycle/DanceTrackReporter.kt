package com.dallaren.android.appcontext.lifecycle

/**
 * Told by AppLifecycleMonitor when the app comes to the foreground (first activity started) and
 * goes to the background (last started activity stopped).
 */
interface DanceTrackReporter {
    fun onForeground()

    fun onBackground()
}
