/*
 * Callbacks for the token flow. Two boolean methods decide whether a token dialog is shown for an
 * Activity and whether a given dialog should be shown. The others receive dialog clicks,
 * token-ready and token-invalid events, and the login outcome with its success flag, error message
 * and result text.
 */
package com.bytedance.ug.sdk.share.api.b;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.c.RecognizeTokenDialog;
import com.bytedance.ug.sdk.share.api.entity.RecognizeDialogClickType;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;

public interface TokenLoginListener {

    boolean showTokenDialog(Activity activity, TokenInfoBean bean);

    void onLoginResult(boolean success, String errMsg, String result);

    boolean shouldShowDialog(RecognizeTokenDialog dialog);

    void onDialogClick(RecognizeTokenDialog dialog, RecognizeDialogClickType dialogClickType, TokenInfoBean bean);

    void onTokenReady(RecognizeTokenDialog dialog, TokenInfoBean bean);

    void onTokenInvalid(RecognizeTokenDialog dialog, TokenInfoBean bean);
}
