/* Stand-in for TTNet retrofit's call callback (obfuscated name e; TTNet is not served). */
package com.bytedance.retrofit2;

public interface e_2<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
