// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the data a captcha refresh returns (the new image).
package com.bytedance.sdk.account.e.a;

public class CaptchaData extends BaseApiData {
}
