package com.valneren.flutter.defaultnetwork;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int network_ttnet_inner_debug_activity = 0x7f0d017d;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f120026;
        public static final int hours_ago = 0x7f120295;
        public static final int just_now = 0x7f1202a1;
        public static final int minutes_ago = 0x7f1202c0;

        private string() {
        }
    }

    public static final class id {
        public static final int log_switcher = 0x7f0a03c4;
        public static final int x86_support = 0x7f0a06eb;

        private id() {
        }
    }
}
