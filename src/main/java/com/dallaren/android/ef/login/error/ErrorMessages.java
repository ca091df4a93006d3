/*
 * Turns an account error code and server message into user-facing text, preferring fixed string
 * resources for known codes over the server message.
 */
package com.dallaren.android.ef.login.error;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.a.BaseErrorMessages;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.login.R;

public class ErrorMessages extends BaseErrorMessages {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getErrorMessage(Context context, String str, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str, new Integer(i)}, null, changeQuickRedirect, true, 5242);
        // Codes are checked before the message: -18 gives the unknown-error string, -12 to -15 the
        // network string, and 1006 mobile_not_exist. Otherwise a non-empty str is returned as is,
        // so code 0 with "" gives the unknown-error string.
        return proxy.isSupported ? (String) proxy.result : i == -18 ? context.getString(R.string.ef_uikit_global_error_not_know) : (i == -15 || i == -14 || i == -13 || i == -12) ? context.getString(R.string.ef_uikit_global_network_err) : i == 1006 ? context.getString(R.string.mobile_not_exist) : TextUtils.isEmpty(str) ? context.getString(R.string.ef_uikit_global_error_not_know) : str;
    }
}
