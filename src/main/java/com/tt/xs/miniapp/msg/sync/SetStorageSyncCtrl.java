/*
 * Stores one key, data and dataType entry from the JSON message parameters in the mini app's
 * external storage, returning an ok or fail message.
 */
package com.tt.xs.miniapp.msg.sync;

import android.util.Log;

import com.tt.xs.miniapphost.AppBrandLogger;

import java.io.IOException;

import org.json.JSONObject;

public class SetStorageSyncCtrl extends SyncMsgCtrl {

    private static final String TAG = "tma_SetStorageSyncCtrl";

    public SetStorageSyncCtrl(String msg) {
        super(msg);
    }

    @Override
    public String act() {
        try {
            JSONObject json = new JSONObject(mParams);
            // optString yields an empty string for absent fields, so missing values are passed on
            // rather than rejected.
            String key = json.optString("key");
            String data = json.optString("data");
            String dataType = json.optString("dataType");

            mMiniAppContext.getExternalStorage().setValue(key, data, dataType);

            return makeOkMsg();
        }catch (IOException e) {
            return makeFailMsg(e.getMessage());
        } catch (Exception e) {
            AppBrandLogger.stacktrace(Log.ERROR, TAG, e.getStackTrace());
            return makeFailMsg(e);
        }

    }

    @Override
    public String getName() {
        return "setStorageSync";
    }

}
