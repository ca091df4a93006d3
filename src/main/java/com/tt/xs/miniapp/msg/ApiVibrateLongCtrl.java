/*
 * Implements vibrateLong by getting the system vibrator from the application context and vibrating
 * once for a fixed 400 milliseconds. Success is reported after the call, and a missing service or
 * an exception from vibrate gives a failure callback.
 */
package com.tt.xs.miniapp.msg;

import android.content.Context;
import android.os.Vibrator;

import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.option.ext.ApiHandlerCallback;

public class ApiVibrateLongCtrl extends ApiHandler {
    public ApiVibrateLongCtrl(String args, int callbackId, ApiHandlerCallback apiHandlerCallback) {
        super(args, callbackId, apiHandlerCallback);
    }

    @Override
    public void act() {
        Vibrator vibrator = (Vibrator) MiniAppManager.getInst().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService returns null when the device offers no vibrator service.
        if (vibrator != null) {
            try {
                vibrator.vibrate(400L);
                callbackDefaultMsg(true);
            } catch (Exception e) {
                callbackDefaultMsg(false);
            }
        } else {
            callbackDefaultMsg(false);
        }
    }

    @Override
    public String getActionName() {
        return "vibrateLong";
    }
}
