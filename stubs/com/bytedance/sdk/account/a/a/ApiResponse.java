// Stand-in for the account SDK (com.bytedance.sdk.account, not served): an API response carrying its data object.
package com.bytedance.sdk.account.a.a;

public class ApiResponse<T> extends BaseApiResponse {
    public T data;
}
