// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the data a registration returns.
package com.bytedance.sdk.account.e.a;

public class RegisterData extends BaseApiData {
}
