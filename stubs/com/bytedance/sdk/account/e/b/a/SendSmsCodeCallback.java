// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the callback of sending an SMS code.
package com.bytedance.sdk.account.e.b.a;

public abstract class SendSmsCodeCallback extends BaseCallback<com.bytedance.sdk.account.e.a.SendCodeData> {
}
