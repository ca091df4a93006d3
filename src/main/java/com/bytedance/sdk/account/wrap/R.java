package com.bytedance.sdk.account.wrap;

public final class R {

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f120026;
        public static final int config_api_error = 0x7f120059;
        public static final int invoke_api_error = 0x7f12029f;
        public static final int sdk_version_params_error = 0x7f12038d;
        public static final int token_host_list_is_not_added = 0x7f12040b;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_show_dialog = 0x7f0d002f;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int close_popup_textpage = 0x7f080086;
    }
}
