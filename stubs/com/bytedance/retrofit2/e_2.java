/* Stand-in for TTNet retrofit's call callback (obfuscated name e; TTNet is not served). */
package com.bytedance.retrofit2;

public interface e_2<T> {
    void onResponse(b_2<T> call, Response<T> response);

    void onFailure(b_2<T> call, Throwable t);
}
