// Stand-in for the push SDK (com.bytedance.push, not served): the app's handler of an opened notification.
package com.bytedance.push.d;

import android.content.Context;

import com.bytedance.push.PushBody;

import org.json.JSONObject;

public interface NotificationOpenHandler {
    JSONObject onNotificationOpened(Context context, int type, PushBody body);
}
