// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the callback of a code check.
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.a.a.CodeCheckResponse;

public interface g {
    void b(CodeCheckResponse response);

    void a(CodeCheckResponse response, int code);
}
