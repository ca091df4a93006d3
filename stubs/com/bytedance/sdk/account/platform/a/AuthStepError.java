// Stand-in for the one-key (carrier) sign-in SDK (com.bytedance.sdk.account.platform, not served): an error of a step of the carrier sign-in.
package com.bytedance.sdk.account.platform.a;

public class AuthStepError extends AuthError {
    public final String errorType;

    public AuthStepError(String errorType, String code, String message) {
        super(code, message);
        this.errorType = errorType;
    }
}
