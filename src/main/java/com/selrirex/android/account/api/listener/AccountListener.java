/*
 * Callback for login state changes, receiving the new state and an int source.
 */
package com.selrirex.android.account.api.listener;

public interface AccountListener {

    void onAccountStateChanged(boolean isLogin, int source);

}
