// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the callback of password sign-in.
package com.bytedance.sdk.account.e.b.a;

public abstract class PasswordLoginCallback extends BaseCallback<com.bytedance.sdk.account.e.a.PasswordLoginData> {
}
