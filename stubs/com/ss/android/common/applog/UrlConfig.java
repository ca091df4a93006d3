// Stand-in for the AppLog/Tea SDK (com.ss.android.common.applog, not served): the set of AppLog endpoints.
package com.ss.android.common.applog;

public class UrlConfig {
    /** The default endpoints; events stay on the device in this stand-in. */
    public static final UrlConfig CHINA = new UrlConfig(new String[]{"http://127.0.0.1/service/2/app_log/"},
            "http://127.0.0.1/service/2/device_register/");

    private final String[] sendUrls;
    private final String registerUrl;

    public UrlConfig(String[] sendUrls, String registerUrl) {
        this.sendUrls = sendUrls;
        this.registerUrl = registerUrl;
    }

}
