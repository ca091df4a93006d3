// Stand-in for the push SDK (com.bytedance.push, not served): a push message: id, title, text and the url it opens (aVS).
package com.bytedance.push;

import org.json.JSONObject;

public class PushBody {
    public final long id;
    public final String title;
    public final String text;
    /** The url (deep link) the message opens. */
    public final String aVS;

    public PushBody(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        text = json.optString("text");
        aVS = json.optString("open_url");
    }
}
