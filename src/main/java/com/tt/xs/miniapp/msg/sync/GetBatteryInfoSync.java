/*
 * Reports the battery level as a JSON string with errMsg and level fields, read from the system
 * BatteryManager of the mini app's current activity.
 */
package com.tt.xs.miniapp.msg.sync;

import android.app.Activity;
import android.content.Context;
import android.os.BatteryManager;
import android.util.Log;

import com.tt.xs.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBatteryInfoSync extends SyncMsgCtrl {

    public GetBatteryInfoSync(String msg) {
        super(msg);
    }

    @Override
    public String act() {

        final Activity activity = mMiniAppContext.getCurrentActivity();
        // With no current activity there is nothing to query, so the bare string "0" is returned
        // instead of JSON.
        if (activity == null) {
            return String.valueOf(0);
        }

        BatteryManager batteryManager = (BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE);
        // The capacity property is a whole percentage, stored as a string: 85 becomes "85".
        int level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

        JSONObject result = new JSONObject();
        try {
            result.put("errMsg", buildErrorMsg(getName(), "ok"));
            result.put("level", String.valueOf(level));
        } catch (JSONException e) {
            // On a put failure, errMsg is rewritten to a fail message so the caller still gets
            // parseable JSON.
            AppBrandLogger.stacktrace(Log.ERROR, "SyncMsgCtrl", e.getStackTrace());
            try {
                result.put("errMsg", buildErrorMsg(getName(), "fail"));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        return result.toString();
    }

    @Override
    public String getName() {
        return "getBatteryInfoSync";
    }

}
