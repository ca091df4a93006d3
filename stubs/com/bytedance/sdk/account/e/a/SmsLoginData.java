// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the data an SMS-code sign-in returns.
package com.bytedance.sdk.account.e.a;

public class SmsLoginData extends BaseApiData {
}
