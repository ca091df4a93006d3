// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the data sending an SMS code returns.
package com.bytedance.sdk.account.e.a;

public class SendCodeData extends BaseApiData {
}
