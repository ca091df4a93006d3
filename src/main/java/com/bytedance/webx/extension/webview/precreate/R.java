package com.bytedance.webx.extension.webview.precreate;

public final class R {
    public static final class id {
        public static final int webx_precreate_is_precreate = 0x7f0a06dd;

        private id() {
        }
    }
}
