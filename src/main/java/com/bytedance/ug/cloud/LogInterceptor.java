/*
 * Writes each action result to logcat under a tag that holds the app key. Code 0 is logged at info
 * level, and any other code at error level with the whole result.
 */
package com.bytedance.ug.cloud;

public class LogInterceptor implements Interceptor {

    private final String tag;

    public LogInterceptor(String appKey) {
        // For example, app key "demo" gives the tag "[UGCloud demo]".
        tag = "[UGCloud " + appKey + "]";
    }

    @Override
    public void handle(ActionResult action) {
        if (action.code == 0) {
            Logger2.info(tag, action.action + ": success  " + action.message);
        } else {
            Logger2.error(tag, action.action + ": " + action.message + "  action = " + action);
        }
    }
}
