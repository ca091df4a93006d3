// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the base of the app's error-message table.
package com.bytedance.sdk.account.a;

public class BaseErrorMessages {
}
