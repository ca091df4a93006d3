/*
 * Builds the dialog shown for a recognized token, given the Activity to show it in and the token
 * data.
 */
package com.bytedance.ug.sdk.share.api.b;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.c.RecognizeTokenDialog;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;

public interface RecognizeDialogProvider {
   RecognizeTokenDialog getRecognizeTokenDialog(Activity activity, TokenInfoBean bean);
}
