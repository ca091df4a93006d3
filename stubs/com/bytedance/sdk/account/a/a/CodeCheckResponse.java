// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the response of a code check.
package com.bytedance.sdk.account.a.a;

public class CodeCheckResponse extends BaseApiResponse {
}
