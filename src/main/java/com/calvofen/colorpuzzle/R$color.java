package com.calvofen.colorpuzzle;

/**
 * Color resource IDs. Each value is package byte 0x7f, type byte 0x06, then a 16-bit entry index.
 * Here the entries run without gaps from 0x02c0 to 0x02f7. These are compile-time constants, so
 * every class that reads one holds its own copy of the number. Editing a value here without
 * rebuilding those classes leaves them pointing at the old entry.
 */
public final class R$color {

        /**
         * Example: 0x7f0602c0 splits into package 0x7f, type 0x06 and entry 0x02c0, which is 704
         * decimal.
         */
        public static final int mbridge_black = 0x7f0602c0;

        public static final int mbridge_black_66 = 0x7f0602c1;

        public static final int mbridge_black_alpha_50 = 0x7f0602c2;

        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0602c3;

        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0602c4;

        /**
         * The hex digits in this name and the next are part of the identifier. The field holds a
         * resource ID, not a color.
         */
        public static final int mbridge_color_999999 = 0x7f0602c5;

        public static final int mbridge_color_cc000000 = 0x7f0602c6;

        public static final int mbridge_common_white = 0x7f0602c7;

        public static final int mbridge_cpb_blue = 0x7f0602c8;

        public static final int mbridge_cpb_blue_dark = 0x7f0602c9;

        public static final int mbridge_cpb_green = 0x7f0602ca;

        public static final int mbridge_cpb_green_dark = 0x7f0602cb;

        public static final int mbridge_cpb_grey = 0x7f0602cc;

        public static final int mbridge_cpb_red = 0x7f0602cd;

        public static final int mbridge_cpb_red_dark = 0x7f0602ce;

        public static final int mbridge_cpb_white = 0x7f0602cf;

        public static final int mbridge_dd_grey = 0x7f0602d0;

        public static final int mbridge_ee_grey = 0x7f0602d1;

        public static final int mbridge_more_offer_list_bg = 0x7f0602d2;

        public static final int mbridge_nativex_cta_txt_nor = 0x7f0602d3;

        public static final int mbridge_nativex_cta_txt_pre = 0x7f0602d4;

        public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0602d5;

        public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0602d6;

        public static final int mbridge_nativex_por_cta_bg_pre = 0x7f0602d7;

        public static final int mbridge_nativex_sound_bg = 0x7f0602d8;

        public static final int mbridge_purple_200 = 0x7f0602d9;

        public static final int mbridge_purple_500 = 0x7f0602da;

        public static final int mbridge_purple_700 = 0x7f0602db;

        public static final int mbridge_reward_black = 0x7f0602dc;

        public static final int mbridge_reward_cta_bg = 0x7f0602dd;

        public static final int mbridge_reward_desc_textcolor = 0x7f0602de;

        public static final int mbridge_reward_endcard_hor_bg = 0x7f0602df;

        public static final int mbridge_reward_endcard_land_bg = 0x7f0602e0;

        public static final int mbridge_reward_endcard_line_bg = 0x7f0602e1;

        public static final int mbridge_reward_endcard_vast_bg = 0x7f0602e2;

        public static final int mbridge_reward_kiloo_background = 0x7f0602e3;

        public static final int mbridge_reward_layer_text_bg = 0x7f0602e4;

        public static final int mbridge_reward_minicard_bg = 0x7f0602e5;

        /**
         * The plain, 1 and 2 suffixes give three distinct entries, each with its own consecutive
         * ID.
         */
        public static final int mbridge_reward_six_black_transparent = 0x7f0602e6;

        public static final int mbridge_reward_six_black_transparent1 = 0x7f0602e7;

        public static final int mbridge_reward_six_black_transparent2 = 0x7f0602e8;

        public static final int mbridge_reward_title_textcolor = 0x7f0602e9;

        public static final int mbridge_reward_white = 0x7f0602ea;

        public static final int mbridge_teal_200 = 0x7f0602eb;

        public static final int mbridge_teal_700 = 0x7f0602ec;

        public static final int mbridge_video_common_alertview_bg = 0x7f0602ed;

        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0602ee;

        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0602ef;

        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0602f0;

        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0602f1;

        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0602f2;

        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0602f3;

        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0602f4;

        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0602f5;

        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0602f6;

        public static final int mbridge_white = 0x7f0602f7;
    }
