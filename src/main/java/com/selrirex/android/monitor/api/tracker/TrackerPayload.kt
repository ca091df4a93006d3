/*
 * Empty marker type for event parameters passed to IPrekTracker.onEventV3.
 */
package com.selrirex.android.monitor.api.tracker

interface TrackerPayload {
}
