package com.myapp.sdkproxy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    /**
     * Empty constructor to prevent instantiation.
     */
    private R() {}

    public static final class style {
        public static final int DialogTheme = 0x7f0d00a4;

        
        private style() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0c0027;

        public static final int excode_cancel = 0x7f0c0028;

        public static final int excode_checking = 0x7f0c0029;

        public static final int excode_length_error = 0x7f0c002a;

        public static final int excode_msg = 0x7f0c002b;

        public static final int excode_network_error = 0x7f0c002c;

        public static final int excode_ok = 0x7f0c002d;

        public static final int excode_service_error = 0x7f0c002e;

        public static final int excode_title = 0x7f0c002f;

        
        private string() {}
    }

    public static final class layout {
        /**
         * @layout _about_activity
         */
        public static final int _about_activity = 0x7f090000;

        /**
         * @layout _about_activity_land
         */
        public static final int _about_activity_land = 0x7f090001;

        /**
         * @layout _cms_help_activity
         */
        public static final int _cms_help_activity = 0x7f090005;

        /**
         * @layout _cms_help_listview_item
         */
        public static final int _cms_help_listview_item = 0x7f090006;

        /**
         * @layout _cms_privacy_activity
         */
        public static final int _cms_privacy_activity = 0x7f090007;

        /**
         * @layout _dialog_progress
         */
        public static final int _dialog_progress = 0x7f090008;

        /**
         * @layout _excode_activity
         */
        public static final int _excode_activity = 0x7f090009;

        /**
         * @layout _excode_activity_land
         */
        public static final int _excode_activity_land = 0x7f09000a;

        /**
         * @layout _input_activity
         */
        public static final int _input_activity = 0x7f09000b;

        /**
         * @layout _protocol_activity
         */
        public static final int _protocol_activity = 0x7f09000c;

        /**
         * @layout _protocol_activity_land
         */
        public static final int _protocol_activity_land = 0x7f09000d;

        /**
         * @layout excode_dialog
         */
        public static final int excode_dialog = 0x7f09002a;

        
        private layout() {}
    }

    public static final class id {
        /**
         * @id _about_content
         */
        public static final int _about_content = 0x7f070006;

        /**
         * @id _about_help_content
         */
        public static final int _about_help_content = 0x7f070007;

        /**
         * @id _about_help_listview
         */
        public static final int _about_help_listview = 0x7f070008;

        /**
         * @id _cms_help_cancel_btn
         */
        public static final int _cms_help_cancel_btn = 0x7f070009;

        /**
         * @id _cms_help_close_btn
         */
        public static final int _cms_help_close_btn = 0x7f07000a;

        /**
         * @id _cms_help_inside_ll
         */
        public static final int _cms_help_inside_ll = 0x7f07000b;

        /**
         * @id _cms_help_listitem_tl
         */
        public static final int _cms_help_listitem_tl = 0x7f07000c;

        /**
         * @id _cms_help_listitem_tv
         */
        public static final int _cms_help_listitem_tv = 0x7f07000d;

        /**
         * @id _cms_help_listview
         */
        public static final int _cms_help_listview = 0x7f07000e;

        /**
         * @id _cms_help_ll
         */
        public static final int _cms_help_ll = 0x7f07000f;

        /**
         * @id _cms_help_middle_rl
         */
        public static final int _cms_help_middle_rl = 0x7f070010;

        /**
         * @id _cms_help_rl
         */
        public static final int _cms_help_rl = 0x7f070011;

        /**
         * @id _cms_help_top_rl
         */
        public static final int _cms_help_top_rl = 0x7f070012;

        /**
         * @id _cms_help_top_rll
         */
        public static final int _cms_help_top_rll = 0x7f070013;

        /**
         * @id _cms_privacy_back_btn
         */
        public static final int _cms_privacy_back_btn = 0x7f070014;

        /**
         * @id _cms_privacy_fl
         */
        public static final int _cms_privacy_fl = 0x7f070015;

        /**
         * @id _cms_privacy_ll
         */
        public static final int _cms_privacy_ll = 0x7f070016;

        /**
         * @id _cms_privacy_rl
         */
        public static final int _cms_privacy_rl = 0x7f070017;

        /**
         * @id _cms_privacy_wv
         */
        public static final int _cms_privacy_wv = 0x7f070018;

        /**
         * @id _excode_content_1
         */
        public static final int _excode_content_1 = 0x7f070019;

        /**
         * @id _input_editText
         */
        public static final int _input_editText = 0x7f07001a;

        /**
         * @id _progress_dialog_message
         */
        public static final int _progress_dialog_message = 0x7f07001b;

        /**
         * @id _progress_dialog_spinner
         */
        public static final int _progress_dialog_spinner = 0x7f07001c;

        /**
         * @id _protocol_content
         */
        public static final int _protocol_content = 0x7f07001d;

        /**
         * @id _protocol_content_1
         */
        public static final int _protocol_content_1 = 0x7f07001e;

        /**
         * @id _protocol_content_2
         */
        public static final int _protocol_content_2 = 0x7f07001f;

        /**
         * @id about_content1
         */
        public static final int about_content1 = 0x7f070020;

        /**
         * @id about_content2
         */
        public static final int about_content2 = 0x7f070021;

        /**
         * @id about_title
         */
        public static final int about_title = 0x7f070022;

        /**
         * @id btn_about_confirm
         */
        public static final int btn_about_confirm = 0x7f070044;

        /**
         * @id btn_input_confirm
         */
        public static final int btn_input_confirm = 0x7f070045;

        /**
         * @id btn_protocol_agree
         */
        public static final int btn_protocol_agree = 0x7f070046;

        /**
         * @id btn_protocol_cancel
         */
        public static final int btn_protocol_cancel = 0x7f070047;

        /**
         * @id btn_protocol_confirm
         */
        public static final int btn_protocol_confirm = 0x7f070048;

        /**
         * @id btn_protocol_disagree
         */
        public static final int btn_protocol_disagree = 0x7f070049;

        /**
         * @id excode
         */
        public static final int excode = 0x7f070063;

        /**
         * @id excode_alert_dialog_button_left
         */
        public static final int excode_alert_dialog_button_left = 0x7f070064;

        /**
         * @id excode_alert_dialog_button_right
         */
        public static final int excode_alert_dialog_button_right = 0x7f070065;

        /**
         * @id excode_alert_dialog_msg
         */
        public static final int excode_alert_dialog_msg = 0x7f070066;

        /**
         * @id excode_alert_dialog_title
         */
        public static final int excode_alert_dialog_title = 0x7f070067;

        /**
         * @id excode_button_left
         */
        public static final int excode_button_left = 0x7f070068;

        /**
         * @id excode_button_right
         */
        public static final int excode_button_right = 0x7f070069;

        /**
         * @id excode_msg
         */
        public static final int excode_msg = 0x7f07006a;

        /**
         * @id excode_title
         */
        public static final int excode_title = 0x7f07006b;

        /**
         * @id protocol_content
         */
        public static final int protocol_content = 0x7f070232;

        /**
         * @id protocol_title
         */
        public static final int protocol_title = 0x7f070233;

        
        private id() {}
    }

    public static final class drawable {
        /**
         * @drawable _cms_help_b_email
         */
        public static final int _cms_help_b_email = 0x7f060001;

        /**
         * @drawable _cms_help_b_qq
         */
        public static final int _cms_help_b_qq = 0x7f060002;

        /**
         * @drawable _cms_help_b_tel
         */
        public static final int _cms_help_b_tel = 0x7f060003;

        /**
         * @drawable _cms_help_diban
         */
        public static final int _cms_help_diban = 0x7f060004;

        /**
         * @drawable _cms_help_fanhui
         */
        public static final int _cms_help_fanhui = 0x7f060005;

        /**
         * @drawable _cms_help_x
         */
        public static final int _cms_help_x = 0x7f060006;

        /**
         * @drawable _failure
         */
        public static final int _failure = 0x7f060007;

        /**
         * @drawable _progress_dialog_background
         */
        public static final int _progress_dialog_background = 0x7f060008;

        /**
         * @drawable _protocol_shape_bg
         */
        public static final int _protocol_shape_bg = 0x7f060009;

        /**
         * @drawable _round_spinner_fade
         */
        public static final int _round_spinner_fade = 0x7f06000a;

        /**
         * @drawable _round_spinner_fade_00
         */
        public static final int _round_spinner_fade_00 = 0x7f06000b;

        /**
         * @drawable _round_spinner_fade_01
         */
        public static final int _round_spinner_fade_01 = 0x7f06000c;

        /**
         * @drawable _round_spinner_fade_02
         */
        public static final int _round_spinner_fade_02 = 0x7f06000d;

        /**
         * @drawable _round_spinner_fade_03
         */
        public static final int _round_spinner_fade_03 = 0x7f06000e;

        /**
         * @drawable _round_spinner_fade_04
         */
        public static final int _round_spinner_fade_04 = 0x7f06000f;

        /**
         * @drawable _round_spinner_fade_05
         */
        public static final int _round_spinner_fade_05 = 0x7f060010;

        /**
         * @drawable _round_spinner_fade_06
         */
        public static final int _round_spinner_fade_06 = 0x7f060011;

        /**
         * @drawable _round_spinner_fade_07
         */
        public static final int _round_spinner_fade_07 = 0x7f060012;

        /**
         * @drawable _success
         */
        public static final int _success = 0x7f060013;

        /**
         * @drawable excode_btn
         */
        public static final int excode_btn = 0x7f060068;

        /**
         * @drawable excode_dialog_center_2
         */
        public static final int excode_dialog_center_2 = 0x7f060069;

        /**
         * @drawable excode_dialog_new_bottom
         */
        public static final int excode_dialog_new_bottom = 0x7f06006a;

        /**
         * @drawable excode_dialog_new_top
         */
        public static final int excode_dialog_new_top = 0x7f06006b;

        
        private drawable() {}
    }

    public static final class dimen {
        /**
         * @dimen excode_alert_dialog_button_text_padding
         */
        public static final int excode_alert_dialog_button_text_padding = 0x7f050055;

        /**
         * @dimen excode_alert_dialog_button_text_size
         */
        public static final int excode_alert_dialog_button_text_size = 0x7f050056;

        /**
         * @dimen excode_alert_dialog_button_text_size_2
         */
        public static final int excode_alert_dialog_button_text_size_2 = 0x7f050057;

        /**
         * @dimen excode_alert_dialog_msg_text_padding
         */
        public static final int excode_alert_dialog_msg_text_padding = 0x7f050058;

        /**
         * @dimen excode_alert_dialog_msg_text_size
         */
        public static final int excode_alert_dialog_msg_text_size = 0x7f050059;

        /**
         * @dimen excode_alert_dialog_title_text_size
         */
        public static final int excode_alert_dialog_title_text_size = 0x7f05005a;

        
        private dimen() {}
    }

    public static final class color {
        /**
         * @color excode_alert_dialog_bottom_background
         */
        public static final int excode_alert_dialog_bottom_background = 0x7f04002e;

        /**
         * @color excode_alert_dialog_button_text_color
         */
        public static final int excode_alert_dialog_button_text_color = 0x7f04002f;

        /**
         * @color excode_alert_dialog_dialogbackground
         */
        public static final int excode_alert_dialog_dialogbackground = 0x7f040030;

        /**
         * @color excode_alert_dialog_msg_background
         */
        public static final int excode_alert_dialog_msg_background = 0x7f040031;

        /**
         * @color excode_alert_dialog_msg_text_color
         */
        public static final int excode_alert_dialog_msg_text_color = 0x7f040032;

        /**
         * @color excode_alert_dialog_title_background
         */
        public static final int excode_alert_dialog_title_background = 0x7f040033;

        /**
         * @color excode_alert_dialog_title_text_color
         */
        public static final int excode_alert_dialog_title_text_color = 0x7f040034;

        
        private color() {}
    }
}
