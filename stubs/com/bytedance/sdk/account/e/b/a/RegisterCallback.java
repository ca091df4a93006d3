// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the callback of registration.
package com.bytedance.sdk.account.e.b.a;

public abstract class RegisterCallback extends BaseCallback<com.bytedance.sdk.account.e.a.RegisterData> {
}
