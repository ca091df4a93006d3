// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the data a password reset returns.
package com.bytedance.sdk.account.e.a;

public class ResetPasswordData extends BaseApiData {
}
