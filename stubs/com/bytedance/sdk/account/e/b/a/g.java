// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the callback of a code check.
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.a.a.f;

public interface g {
    void b(f response);

    void a(f response, int code);
}
