// Stand-in for the account SDK (com.bytedance.sdk.account, not served): told of account events.
package com.bytedance.sdk.account.a;

public interface OnAccountEventListener {
    void onAccountEvent(AccountEvent event);
}
