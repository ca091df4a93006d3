package com.bytedance.sso.lark;

public final class R {

    public static final class string {
        public static final int lark_sso_activity_title = 2131886755;
        public static final int lark_sso_dialog_confirm = 2131886756;
        public static final int lark_sso_dialog_desc = 2131886757;
        public static final int lark_sso_dialog_title = 2131886758;
        public static final int lark_sso_error_unknown = 2131886759;
        public static final int lark_sso_start_lark_failed = 2131886760;

        private string() {}
    }

    public static final class layout {
        public static final int activity_lark_sso = 2131558433;

        private layout() {}
    }

    public static final class id {
        public static final int back = 2131361896;
        public static final int lark_sso_bottom_bar = 2131362573;
        public static final int lark_sso_go_lark = 2131362574;
        public static final int lark_sso_guide = 2131362575;
        public static final int lark_sso_title_bar = 2131362576;
        public static final int lark_sso_webview = 2131362577;
        public static final int title = 2131363138;

        private id() {}
    }

    public static final class drawable {
        public static final int lark_sso_ic_back = 2131231542;

        private drawable() {}
    }

    public static final class dimen {
        public static final int lark_sso_title_bar_height = 2131165550;

        private dimen() {}
    }
}
