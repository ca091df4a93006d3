// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the callback of captcha refresh.
package com.bytedance.sdk.account.e.b.a;

public abstract class RefreshCaptchaCallback extends BaseCallback<com.bytedance.sdk.account.e.a.CaptchaData> {
}
