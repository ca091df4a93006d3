// Stand-in for the account SDK (com.bytedance.sdk.account, not served): an account event: type 0 refreshed, 1 logged out by the user, 2 logged out by the server; logoutScene is the
// log-out scene.
package com.bytedance.sdk.account.a;

public class AccountEvent {
    public final int type;
    public final boolean success;
    public final int logoutScene;

    public AccountEvent(int type, boolean success, int logoutScene) {
        this.type = type;
        this.success = success;
        this.logoutScene = logoutScene;
    }
}
