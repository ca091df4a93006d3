// Stand-in for the account SDK (not served): the captcha hook the host gives the SDK; its Callback hears the captcha's outcome.
package com.ss.android.account.a;

import android.content.Context;

public interface CaptchaHook {
    boolean init(Context context);

    void showCaptcha(int errorCode, String decisionConfig, Callback callback);

    boolean aAh();

    interface Callback {
        void onSuccess();

        void onFail();
    }
}
