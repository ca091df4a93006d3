/*
 * Gives a static entry point that opens the captcha input dialog for an activity. It passes the
 * image data, error text and captcha id through to InputCaptchaDialog, and results come back
 * through CaptchaCallback.
 */
package com.dallaren.android.ef.login.captcha;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaptchaDialogs {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface CaptchaCallback {
        void onDismiss();

        void onSubmit(String captcha);
    }

    public static void show(Activity activity, String str, String str2, int i, CaptchaCallback captchaCallback) {
        if (!PatchProxy.proxy(new Object[]{activity, str, str2, new Integer(i), captchaCallback}, null, changeQuickRedirect, true, 5220).isSupported) {
            InputCaptchaDialog.showDialog(activity, str, str2, i, captchaCallback);
        }
    }
}
