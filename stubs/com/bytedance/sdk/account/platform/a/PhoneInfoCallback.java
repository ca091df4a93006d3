// Stand-in for the one-key (carrier) sign-in SDK (com.bytedance.sdk.account.platform, not served): told of the carrier phone info (net_type, security_phone) or its error.
package com.bytedance.sdk.account.platform.a;

import android.os.Bundle;

public interface PhoneInfoCallback {
    void onSuccess(Bundle info);

    void onError(AuthError error);
}
