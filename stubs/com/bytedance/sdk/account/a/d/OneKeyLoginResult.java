// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the result of a one-key (carrier) sign-in.
package com.bytedance.sdk.account.a.d;

import com.bytedance.sdk.account.model.UserInfo;

public class OneKeyLoginResult {
    public UserInfo userInfo;
}
