// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the base of the API callbacks: success arrives at f (then d and onSuccess), an error at a(response,
// code) (then onError), a captcha request at a(response, message).
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.a.a.b;
import com.bytedance.sdk.account.a.a.d;

public abstract class BaseCallback<T> {
    @SuppressWarnings("unchecked")
    public void f(b response) {
        d((d<T>) response);
    }

    public void d(d<T> response) {
        onSuccess(response);
    }

    public void a(d<T> response, int code) {
        onError(response, code);
    }

    public void a(d<T> response, String errorMsg) {
    }

    public void onSuccess(d<T> response) {
    }

    public void onError(d<T> response, int code) {
    }
}
