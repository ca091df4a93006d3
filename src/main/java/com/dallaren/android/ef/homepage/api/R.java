package com.dallaren.android.ef.homepage.api;

public final class R {
    public static final class string {
        public static final int app_name = 2131886118;
        public static final int hours_ago = 2131886741;
        public static final int just_now = 2131886753;
        public static final int minutes_ago = 2131886784;

        private string() {
        }
    }
}
