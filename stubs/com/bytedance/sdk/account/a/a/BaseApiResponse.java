// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the base of an API response: success, error code and message.
package com.bytedance.sdk.account.a.a;

public class BaseApiResponse {
    public boolean success;
    public int error;
    public String errorMsg;
}
