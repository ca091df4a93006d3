/*
 * Called with no arguments when sharing is closed.
 */
package com.bytedance.ug.sdk.share.api.b;

public interface ShareCloseListener {
    void onClose();
}
