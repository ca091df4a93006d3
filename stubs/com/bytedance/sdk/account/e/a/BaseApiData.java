// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the base of the data an API call returns: the signed-in user, an error code and message, a captcha.
package com.bytedance.sdk.account.e.a;

import com.bytedance.sdk.account.model.UserInfo;

public class BaseApiData {
    public UserInfo userInfo;
    public int errorCode;
    public String mErrorMsg;
    /** A captcha image (base64) when one is asked. */
    public String captchaImage;

    /** Whether the error asks for a captcha. */
    public boolean needsCaptcha() {
        return captchaImage != null && !captchaImage.isEmpty();
    }
}
