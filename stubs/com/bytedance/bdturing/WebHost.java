package com.bytedance.bdturing;

/**
 * Stand-in for the captcha SDK's (BdTuring) verify page host type, as its bridge handlers call it:
 * the dialog that holds the captcha page is sized, told the page ended, asked to start a verify and
 * given the page's verify result.
 */
public interface WebHost {
    void setSize(int width, int height);

    void onPageEnd();

    void startVerify(String params, VerifyCallback callback);

    void verifyResult(int result, String scene, String type, String token, String mobile);
}
