/*
 * Runs the hostLogin bridge call by asking UserInfoManager to log the user in through the host
 * client. Each listener outcome is turned into an ok, fail or unsupported callback. When the
 * listener reports that host-client login was triggered, a flag is set so that the later activity
 * result is passed back to UserInfoManager with the same listener.
 */
package com.tt.xs.miniapp.webbridge.aysnc;

import android.content.Intent;

import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.miniapp.manager.UserInfoManager;
import com.tt.xs.option.ext.ApiHandlerCallback;

/**
 * host login
 * 
 * */
public class ApiHostLoginCtrl extends ApiHandler {

    /**
     * Set only by onTriggerHostClientLogin; until then, activity results are not claimed by this
     * handler.
     */
    private boolean mTriggeredHostClientLogin = false;

    public ApiHostLoginCtrl(String args, int callBackId,
            ApiHandlerCallback apiHandlerCallback) {
        super(args, callBackId, apiHandlerCallback);
    }

    @Override
    public void act() {
        UserInfoManager.requestLoginHostClient(mMiniAppContext, mLoginListener, null);
    }

    private UserInfoManager.HostClientLoginListener mLoginListener =
            new UserInfoManager.HostClientLoginListener() {
                @Override
                public void onLoginSuccess() {
                    callbackOk();
                }

                @Override
                public void onTriggerHostClientLogin() {
                    mTriggeredHostClientLogin = true;
                }

                @Override
                public void onLoginFail() {
                    callbackFail("login fail");
                }

                @Override
                public void onLoginWhenBackground() {
                    callbackFail("background");
                }

                @Override
                public void onLoginUnSupport() {
                    callbackAppUnSupportFeature();
                }
            };

    @Override
    public String getActionName() {
        return "hostLogin";
    }

    @Override
    public boolean shouldHandleActivityResult() {
        return true;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before host-client login was triggered return false, so they are not
        // treated as handled here.
        if (mTriggeredHostClientLogin) {
            return UserInfoManager.handleHostClientLoginResult(mMiniAppContext, requestCode, resultCode, data,
                    mLoginListener);
        }
        return false;
    }
}
