// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the callback of a code check.
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.a.a.CodeCheckResponse;

public interface CodeCheckCallback {
    void onSuccess(CodeCheckResponse response);

    void onError(CodeCheckResponse response, int code);
}
