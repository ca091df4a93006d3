package com.valneren.flutter.commonprotocol;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f120026;

        private string() {
        }
    }
}
