// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the callback of resetting a password with a code.
package com.bytedance.sdk.account.e.b.a;

public abstract class ResetPasswordCallback extends BaseCallback<com.bytedance.sdk.account.e.a.ResetPasswordData> {
}
