// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the signed-in user the SDK holds (id, session, mobile, new-user flag).
package com.bytedance.sdk.account.model;

public class UserInfo {
    public long userId;
    public String sessionKey;
    /** Whether the account was made by this sign-in. */
    public boolean biO;
    /** The mobile number. */
    public String biQ;

    /** The session key. */
    public String Yl() {
        return sessionKey;
    }
}
