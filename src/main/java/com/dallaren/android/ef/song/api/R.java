package com.dallaren.android.ef.song.api;

public final class R {
    public static final class string {

        private string() {}

        public static final int app_name=0x7f120026;

        public static final int hours_ago=0x7f120295;

        public static final int just_now=0x7f1202a1;

        public static final int minutes_ago=0x7f1202c0;

    }
}
