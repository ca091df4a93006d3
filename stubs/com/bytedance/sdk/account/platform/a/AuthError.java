// Stand-in for the one-key (carrier) sign-in SDK (com.bytedance.sdk.account.platform, not served): an error: its code and message.
package com.bytedance.sdk.account.platform.a;

public class AuthError {
    public final String code;
    public final String message;

    public AuthError(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
