/*
 * Sends analytics events through PrekTrackDelegate.onEventV3, mapping internal tab names to page
 * names for tab clicks.
 */
package com.dallaren.android.ef.home.tracker

import com.selrirex.android.monitor.api.PrekTrackDelegate
import org.json.JSONObject

object HomeTracker {
    private val tabPageNames = mapOf(
        "tab_home" to "homepage",
        "tab_course" to "course",
        "tab_song" to "song",
        "tab_mine" to "mine"
    )

    fun trackEvent(key: String) {
        PrekTrackDelegate.onEventV3(key, JSONObject())
    }

    fun trackPersonalInfoPopup() {
        PrekTrackDelegate.onEventV3("popup_personal_information_protection", JSONObject())
    }

    fun trackPersonalInfoClick(button: String) {
        val params = JSONObject().apply { put("button", button) }
        PrekTrackDelegate.onEventV3("click_personal_information_protection", params)
    }

    fun trackTabClick(tabName: String?) {
        val params = JSONObject().apply {
            if (tabName != null) {
                // A tab name missing from the map gives null, and JSONObject.put with a null value
                // leaves the key out, so the event is sent without tab_name.
                put("tab_name", tabPageNames[tabName])
            }
        }
        PrekTrackDelegate.onEventV3("click_tab", params)
    }
}
