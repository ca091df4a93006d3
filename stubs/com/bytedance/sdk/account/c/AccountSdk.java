// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the entry that hands out the account state and the account API.
package com.bytedance.sdk.account.c;

import android.content.Context;

public final class AccountSdk {
    private AccountSdk() {
    }

    public static com.bytedance.sdk.account.a.AccountState getAccountState(Context context) {
        return com.bytedance.sdk.account.a.AccountState.get(context);
    }

    public static com.bytedance.sdk.account.a.AccountApi getAccountApi(Context context) {
        return new com.bytedance.sdk.account.a.AccountApi(context);
    }
}
