// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the base of the API callbacks: success arrives at f (then d and onSuccess), an error at a(response,
// code) (then onError), a captcha request at a(response, message).
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.a.a.BaseApiResponse;
import com.bytedance.sdk.account.a.a.ApiResponse;

public abstract class BaseCallback<T> {
    @SuppressWarnings("unchecked")
    public void f(BaseApiResponse response) {
        d((ApiResponse<T>) response);
    }

    public void d(ApiResponse<T> response) {
        onSuccess(response);
    }

    public void a(ApiResponse<T> response, int code) {
        onError(response, code);
    }

    public void a(ApiResponse<T> response, String errorMsg) {
    }

    public void onSuccess(ApiResponse<T> response) {
    }

    public void onError(ApiResponse<T> response, int code) {
    }
}
