// Stand-in for the account SDK (not served): the captcha hook the host gives the SDK; a_2 hears the captcha's outcome.
package com.ss.android.account.a;

import android.content.Context;

public interface a {
    boolean dY(Context context);

    void a(int errorCode, String decisionConfig, a_2 callback);

    boolean aAh();

    interface a_2 {
        void onSuccess();

        void Xp();
    }
}
