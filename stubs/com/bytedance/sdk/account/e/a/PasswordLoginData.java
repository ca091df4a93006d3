// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the data a password sign-in returns.
package com.bytedance.sdk.account.e.a;

public class PasswordLoginData extends BaseApiData {
}
