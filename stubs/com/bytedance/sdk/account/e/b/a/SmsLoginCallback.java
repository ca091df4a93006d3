// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the callback of SMS code sign-in.
package com.bytedance.sdk.account.e.b.a;

public abstract class SmsLoginCallback extends BaseCallback<com.bytedance.sdk.account.e.a.SmsLoginData> {
}
