package com.selrirex.android.account.api;

public final class R {
    public static final class string {

        public static final int account_btn_cancel = 2131886110;
        public static final int account_btn_ok = 2131886111;
        public static final int account_upload_avatar_fail = 2131886113;
        public static final int app_name = 2131886118;
        public static final int classroom_cancle = 2131886158;
        public static final int finish = 2131886606;
        public static final int global_confirm = 2131886615;
        public static final int global_erro_notknow = 2131886618;
        public static final int global_networkerro = 2131886623;
        public static final int hours_ago = 2131886741;
        public static final int just_now = 2131886753;
        public static final int login_forgot_picpin = 2131886769;
        public static final int login_forgot_picpin_change = 2131886770;
        public static final int login_notice_checkempty = 2131886773;
        public static final int minutes_ago = 2131886784;
        public static final int next = 2131886844;
        public static final int restart = 2131886985;
        public static final int social_toast_fail_action = 2131887053;
        public static final int social_toast_no_network = 2131887054;
        public static final int ss_account_title = 2131887079;
        public static final int ss_authorize_title = 2131887080;
        public static final int ss_hint_bind = 2131887089;
        public static final int ss_logout_confirm = 2131887090;
        public static final int ss_logout_confirm1 = 2131887091;
        public static final int ss_logout_fail_network_error = 2131887092;
        public static final int ss_logout_fail_network_timeout = 2131887093;
        public static final int ss_logout_fail_no_connection = 2131887094;
        public static final int ss_logout_fail_unknown = 2131887095;
        public static final int ss_modify_confirm = 2131887096;
        public static final int ss_pname_mobile = 2131887097;
        public static final int ss_states_fail_bind_account = 2131887098;
        public static final int ss_states_fail_network_error = 2131887099;
        public static final int ss_states_fail_network_timeout = 2131887100;
        public static final int ss_states_fail_no_connection = 2131887101;
        public static final int ss_states_fail_session_expire = 2131887102;
        public static final int ss_states_fail_session_expire_try_wifi = 2131887103;
        public static final int ss_states_fail_unknown = 2131887104;

        private string() {
        }
    }
}
