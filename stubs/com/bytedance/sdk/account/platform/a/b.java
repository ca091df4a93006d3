// Stand-in for the one-key (carrier) sign-in SDK (com.bytedance.sdk.account.platform, not served): an error: code (bhE) and message (bhF).
package com.bytedance.sdk.account.platform.a;

public class b {
    public final String bhE;
    public final String bhF;

    public b(String code, String message) {
        this.bhE = code;
        this.bhF = message;
    }
}
