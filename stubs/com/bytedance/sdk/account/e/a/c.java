// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the data of one API call (a: reset password, c: password sign-in, f: SMS sign-in, g: captcha, h: register, i: send code).
package com.bytedance.sdk.account.e.a;

public class c extends b {
}
