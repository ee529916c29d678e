package com.calvofen.colorpuzzle;

public final class R {
    /**
    * Animation resource IDs; each value packs package, type and entry bytes.
    */
    public static final class anim {

        public static final int mbridge_reward_activity_open = 0x7f010029;

        public static final int mbridge_reward_activity_stay = 0x7f01002a;
    }

    /**
    * Empty: this resource set declares no animator resources to reference.
    */
    public static final class animator {
    }

    /**
    * Empty: no array resources are declared, so there are no constants.
    */
    public static final class array {
    }

    /**
    * Attribute IDs share type byte 0x04; entries run consecutively from 0x0358 upward.
    */
    public static final class attr {

        public static final int mbridge_click = 0x7f040358;

        public static final int mbridge_data = 0x7f040359;

        public static final int mbridge_effect = 0x7f04035a;

        public static final int mbridge_effect_strategy = 0x7f04035b;

        public static final int mbridge_report = 0x7f04035c;

        public static final int mbridge_strategy = 0x7f04035d;

        public static final int left_bottom_radius = 0x7f010b80;

        public static final int left_top_radius = 0x7f010b81;

        public static final int radius = 0x7f010b82;

        public static final int right_bottom_radius = 0x7f010b83;

        public static final int right_top_radius = 0x7f010b84;

        public static final int outlineColor = 0x7f010b85;

        public static final int outlineSize = 0x7f010b86;
    }

    /**
    * Empty: no boolean resources are declared for this package.
    */
    public static final class bool {
    }

    /**
    * Color resource IDs. Each value is package byte 0x7f, type byte 0x06, then a 16-bit entry index.
    * Here the entries run without gaps from 0x02c0 to 0x02f7. These are compile-time constants, so
    * every class that reads one holds its own copy of the number. Editing a value here without
    * rebuilding those classes leaves them pointing at the old entry.
    */
    public static final class color {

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

        public static final int ash = 0x7f060600;

        public static final int bg_main = 0x7f060601;

        public static final int box = 0x7f060602;

        public static final int clr_818ff6 = 0x7f060603;

        public static final int clr_ffa00f = 0x7f060604;

        public static final int kuha_highlight = 0x7f060605;

        public static final int main_color_light = 0x7f060606;

        public static final int pro_text = 0x7f060607;

        public static final int setting_main_text = 0x7f060608;

        public static final int setting_sub_text = 0x7f060609;

        public static final int shuffle_bg = 0x7f06060a;

        public static final int text_gray_content = 0x7f06060b;

        public static final int text_green = 0x7f06060c;

        public static final int text_white = 0x7f06060d;

        public static final int title_gray = 0x7f06060e;

        public static final int une = 0x7f06060f;

        public static final int white = 0x7f060610;

        public static final int board_bg_0 = 0x7f060900;

        public static final int board_bg_1 = 0x7f060901;

        public static final int board_bg_2 = 0x7f060902;

        public static final int board_bg_3 = 0x7f060903;

        public static final int board_bg_4 = 0x7f060904;

        public static final int board_bg_5 = 0x7f060905;

        public static final int board_bg_6 = 0x7f060906;

        public static final int board_bg_7 = 0x7f060907;

        public static final int board_bg_8 = 0x7f060908;
    }

    /**
    * Dimension IDs use type byte 0x07. The entries 0x0224 to 0x022e are contiguous, one per field
    * below.
    */
    public static final class dimen {

        public static final int mbridge_video_common_alertview_bg_padding = 0x7f070224;

        public static final int mbridge_video_common_alertview_button_height = 0x7f070225;

        public static final int mbridge_video_common_alertview_button_margintop = 0x7f070226;

        public static final int mbridge_video_common_alertview_button_radius = 0x7f070227;

        public static final int mbridge_video_common_alertview_button_textsize = 0x7f070228;

        public static final int mbridge_video_common_alertview_button_width = 0x7f070229;

        public static final int mbridge_video_common_alertview_content_margintop = 0x7f07022a;

        public static final int mbridge_video_common_alertview_content_size = 0x7f07022b;

        /**
         * Max and min width are separate IDs, and nothing here ties their values together.
         */
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f07022c;

        public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f07022d;

        public static final int mbridge_video_common_alertview_title_size = 0x7f07022e;
    }

    /**
    * Drawable resource IDs. Each value packs package byte 0x7f, type byte 0x08 and a 16-bit entry
    * index. Entries here run in name order from 0x02a5 to 0x0329 with no gaps, so the index advances
    * by one per field. These are public static final ints with constant initializers, so javac copies
    * the number into every class that uses them. A changed value takes effect in a caller only after
    * that caller is recompiled.
    */
    public static final class drawable {

        /**
         * Example: 0x7f0802a5 gives package 0x7f, type 0x08 and entry 0x02a5, which is 677
         * decimal.
         */
        public static final int mbridge_banner_close = 0x7f0802a5;

        public static final int mbridge_bottom_media_control = 0x7f0802a6;

        public static final int mbridge_cm_alertview_bg = 0x7f0802a7;

        public static final int mbridge_cm_alertview_cancel_bg = 0x7f0802a8;

        /**
         * The bg, bg_nor and bg_pressed names are three independent entries with consecutive IDs.
         * This class records no link between them.
         */
        public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f0802a9;

        public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f0802aa;

        public static final int mbridge_cm_alertview_confirm_bg = 0x7f0802ab;

        public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f0802ac;

        public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f0802ad;

        public static final int mbridge_cm_backward = 0x7f0802ae;

        public static final int mbridge_cm_backward_disabled = 0x7f0802af;

        public static final int mbridge_cm_backward_nor = 0x7f0802b0;

        public static final int mbridge_cm_backward_selected = 0x7f0802b1;

        public static final int mbridge_cm_btn_shake = 0x7f0802b2;

        public static final int mbridge_cm_circle_50black = 0x7f0802b3;

        public static final int mbridge_cm_end_animation = 0x7f0802b4;

        public static final int mbridge_cm_exits = 0x7f0802b5;

        public static final int mbridge_cm_exits_nor = 0x7f0802b6;

        public static final int mbridge_cm_exits_selected = 0x7f0802b7;

        public static final int mbridge_cm_feedback_btn_bg = 0x7f0802b8;

        public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f0802b9;

        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f0802ba;

        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f0802bb;

        public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f0802bc;

        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f0802bd;

        public static final int mbridge_cm_forward = 0x7f0802be;

        public static final int mbridge_cm_forward_disabled = 0x7f0802bf;

        public static final int mbridge_cm_forward_nor = 0x7f0802c0;

        public static final int mbridge_cm_forward_selected = 0x7f0802c1;

        public static final int mbridge_cm_head = 0x7f0802c2;

        public static final int mbridge_cm_highlight = 0x7f0802c3;

        public static final int mbridge_cm_progress = 0x7f0802c4;

        public static final int mbridge_cm_progress_drawable = 0x7f0802c5;

        public static final int mbridge_cm_progress_icon = 0x7f0802c6;

        public static final int mbridge_cm_refresh = 0x7f0802c7;

        public static final int mbridge_cm_refresh_nor = 0x7f0802c8;

        public static final int mbridge_cm_refresh_selected = 0x7f0802c9;

        public static final int mbridge_cm_tail = 0x7f0802ca;

        public static final int mbridge_demo_star_nor = 0x7f0802cb;

        public static final int mbridge_demo_star_sel = 0x7f0802cc;

        public static final int mbridge_download_message_dialog_star_sel = 0x7f0802cd;

        public static final int mbridge_download_message_dilaog_star_nor = 0x7f0802ce;

        public static final int mbridge_finger_media_control = 0x7f0802cf;

        public static final int mbridge_icon_click_circle = 0x7f0802d0;

        public static final int mbridge_icon_click_hand = 0x7f0802d1;

        public static final int mbridge_icon_play_bg = 0x7f0802d2;

        public static final int mbridge_native_bg_loading_camera = 0x7f0802d3;

        public static final int mbridge_nativex_close = 0x7f0802d4;

        public static final int mbridge_nativex_cta_land_nor = 0x7f0802d5;

        public static final int mbridge_nativex_cta_land_pre = 0x7f0802d6;

        public static final int mbridge_nativex_cta_por_nor = 0x7f0802d7;

        public static final int mbridge_nativex_cta_por_pre = 0x7f0802d8;

        public static final int mbridge_nativex_full_land_close = 0x7f0802d9;

        public static final int mbridge_nativex_full_protial_close = 0x7f0802da;

        public static final int mbridge_nativex_fullview_background = 0x7f0802db;

        public static final int mbridge_nativex_pause = 0x7f0802dc;

        public static final int mbridge_nativex_play = 0x7f0802dd;

        public static final int mbridge_nativex_play_bg = 0x7f0802de;

        public static final int mbridge_nativex_play_progress = 0x7f0802df;

        /**
         * Frames 1 to 8 hold consecutive IDs 0x7f0802e0 through 0x7f0802e7 in this build. Adding
         * an offset to the first ID to reach frame n works only while no other name sorts between
         * them.
         */
        public static final int mbridge_nativex_sound1 = 0x7f0802e0;

        public static final int mbridge_nativex_sound2 = 0x7f0802e1;

        public static final int mbridge_nativex_sound3 = 0x7f0802e2;

        public static final int mbridge_nativex_sound4 = 0x7f0802e3;

        public static final int mbridge_nativex_sound5 = 0x7f0802e4;

        public static final int mbridge_nativex_sound6 = 0x7f0802e5;

        public static final int mbridge_nativex_sound7 = 0x7f0802e6;

        public static final int mbridge_nativex_sound8 = 0x7f0802e7;

        public static final int mbridge_nativex_sound_animation = 0x7f0802e8;

        /**
         * A color of the same name exists with ID 0x7f0602d8, while this drawable is 0x7f0802e9.
         * The class qualifier decides which resource is meant.
         */
        public static final int mbridge_nativex_sound_bg = 0x7f0802e9;

        public static final int mbridge_nativex_sound_close = 0x7f0802ea;

        public static final int mbridge_nativex_sound_open = 0x7f0802eb;

        public static final int mbridge_order_layout_list_bg = 0x7f0802ec;

        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0802ed;

        public static final int mbridge_reward_close = 0x7f0802ee;

        public static final int mbridge_reward_close_ec = 0x7f0802ef;

        public static final int mbridge_reward_end_close_shape_oval = 0x7f0802f0;

        public static final int mbridge_reward_end_land_shape = 0x7f0802f1;

        public static final int mbridge_reward_end_pager_logo = 0x7f0802f2;

        public static final int mbridge_reward_end_shape_oval = 0x7f0802f3;

        public static final int mbridge_reward_flag_cn = 0x7f0802f4;

        public static final int mbridge_reward_flag_en = 0x7f0802f5;

        public static final int mbridge_reward_more_offer_default_bg = 0x7f0802f6;

        public static final int mbridge_reward_notice = 0x7f0802f7;

        public static final int mbridge_reward_popview_close = 0x7f0802f8;

        public static final int mbridge_reward_shape_choice = 0x7f0802f9;

        public static final int mbridge_reward_shape_choice_rl = 0x7f0802fa;

        public static final int mbridge_reward_shape_end_pager = 0x7f0802fb;

        public static final int mbridge_reward_shape_mf_selector = 0x7f0802fc;

        public static final int mbridge_reward_shape_mof_like_normal = 0x7f0802fd;

        public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0802fe;

        public static final int mbridge_reward_shape_order = 0x7f0802ff;

        public static final int mbridge_reward_shape_order_history = 0x7f080300;

        public static final int mbridge_reward_shape_progress = 0x7f080301;

        public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f080302;

        public static final int mbridge_reward_sound_close = 0x7f080303;

        public static final int mbridge_reward_sound_open = 0x7f080304;

        /**
         * Title images come in land and por pairs for each language suffix. The two zh entries
         * have no such pair.
         */
        public static final int mbridge_reward_two_title_arabia_land = 0x7f080305;

        public static final int mbridge_reward_two_title_arabia_por = 0x7f080306;

        public static final int mbridge_reward_two_title_en_land = 0x7f080307;

        public static final int mbridge_reward_two_title_en_por = 0x7f080308;

        public static final int mbridge_reward_two_title_france_land = 0x7f080309;

        public static final int mbridge_reward_two_title_france_por = 0x7f08030a;

        public static final int mbridge_reward_two_title_germany_land = 0x7f08030b;

        public static final int mbridge_reward_two_title_germany_por = 0x7f08030c;

        public static final int mbridge_reward_two_title_japan_land = 0x7f08030d;

        public static final int mbridge_reward_two_title_japan_por = 0x7f08030e;

        public static final int mbridge_reward_two_title_korea_land = 0x7f08030f;

        public static final int mbridge_reward_two_title_korea_por = 0x7f080310;

        public static final int mbridge_reward_two_title_russian_land = 0x7f080311;

        public static final int mbridge_reward_two_title_russian_por = 0x7f080312;

        public static final int mbridge_reward_two_title_zh = 0x7f080313;

        public static final int mbridge_reward_two_title_zh_trad = 0x7f080314;

        public static final int mbridge_reward_user = 0x7f080315;

        public static final int mbridge_reward_vast_end_close = 0x7f080316;

        public static final int mbridge_reward_vast_end_ok = 0x7f080317;

        public static final int mbridge_reward_video_icon = 0x7f080318;

        /**
         * progress_bg and progressbar_bg are distinct entries with adjacent IDs, so look them up
         * by exact name.
         */
        public static final int mbridge_reward_video_progress_bg = 0x7f080319;

        public static final int mbridge_reward_video_progressbar_bg = 0x7f08031a;

        public static final int mbridge_reward_video_time_count_num_bg = 0x7f08031b;

        public static final int mbridge_shape_btn = 0x7f08031c;

        public static final int mbridge_shape_line = 0x7f08031d;

        /**
         * The 14 in this name is part of the identifier, not a stored size. The field holds a
         * resource ID.
         */
        public static final int mbridge_shape_splash_corners_14 = 0x7f08031e;

        public static final int mbridge_slide_hand = 0x7f08031f;

        public static final int mbridge_slide_rightarrow = 0x7f080320;

        public static final int mbridge_splash_adchoice = 0x7f080321;

        public static final int mbridge_splash_button_bg_gray = 0x7f080322;

        /**
         * The 55 suffix is part of the name and gives a separate entry, not a parameter of the
         * gray one.
         */
        public static final int mbridge_splash_button_bg_gray_55 = 0x7f080323;

        public static final int mbridge_splash_button_bg_green = 0x7f080324;

        public static final int mbridge_splash_close_bg = 0x7f080325;

        public static final int mbridge_splash_notice = 0x7f080326;

        public static final int mbridge_video_common_full_star = 0x7f080327;

        public static final int mbridge_video_common_full_while_star = 0x7f080328;

        /**
         * This is the last drawable entry, 0x0329. The count is 0x0329 - 0x02a5 + 1 = 133,
         * matching the fields declared above.
         */
        public static final int mbridge_video_common_half_star = 0x7f080329;

        public static final int bg_border_title_green = 0x7f080600;

        public static final int bg_round_rect = 0x7f080601;

        public static final int default_cover = 0x7f080602;

        public static final int frame_1 = 0x7f080603;

        public static final int frame_10 = 0x7f080604;

        public static final int frame_11 = 0x7f080605;

        public static final int frame_2 = 0x7f080606;

        public static final int frame_3 = 0x7f080607;

        public static final int frame_4 = 0x7f080608;

        public static final int frame_5 = 0x7f080609;

        public static final int frame_6 = 0x7f08060a;

        public static final int frame_7 = 0x7f08060b;

        public static final int frame_8 = 0x7f08060c;

        public static final int frame_9 = 0x7f08060d;

        public static final int highlighted_center_border_drawable = 0x7f08060e;

        public static final int ic_loading_small = 0x7f08060f;

        public static final int ic_power_10 = 0x7f080610;

        public static final int ic_power_11 = 0x7f080611;

        public static final int ic_power_12 = 0x7f080612;

        public static final int ic_power_13 = 0x7f080613;

        public static final int ic_power_14 = 0x7f080614;

        public static final int ic_power_15 = 0x7f080615;

        public static final int ic_power_16 = 0x7f080616;

        public static final int ic_power_17 = 0x7f080617;

        public static final int ic_power_6 = 0x7f080618;

        public static final int ic_power_8 = 0x7f080619;

        public static final int ic_power_9 = 0x7f08061a;

        public static final int icon_placeholder_puzzlelist = 0x7f08061b;

        public static final int img_level_diff_12 = 0x7f08061c;

        public static final int img_level_diff_13 = 0x7f08061d;

        public static final int img_level_diff_14 = 0x7f08061e;

        public static final int img_level_diff_16 = 0x7f08061f;

        public static final int img_level_diff_17 = 0x7f080620;

        public static final int img_level_diff_18 = 0x7f080621;

        public static final int img_level_diff_19 = 0x7f080622;

        public static final int img_level_diff_21 = 0x7f080623;

        public static final int img_level_diff_22 = 0x7f080624;

        public static final int img_level_diff_26 = 0x7f080625;

        public static final int img_level_diff_29 = 0x7f080626;

        public static final int lock = 0x7f080627;

        public static final int placeholder = 0x7f080628;

        public static final int premiumwall2 = 0x7f080629;

        public static final int shape_card_10 = 0x7f08062a;

        public static final int shape_card_12 = 0x7f08062b;

        public static final int size_10 = 0x7f08062c;

        public static final int size_11 = 0x7f08062d;

        public static final int size_15 = 0x7f08062e;

        public static final int size_3x11 = 0x7f08062f;

        public static final int size_45 = 0x7f080630;

        public static final int size_4x12 = 0x7f080631;

        public static final int size_4x23 = 0x7f080632;

        public static final int size_4x35 = 0x7f080633;

        public static final int size_56 = 0x7f080634;

        public static final int size_5x12 = 0x7f080635;

        public static final int size_78 = 0x7f080636;

        public static final int sizetag_10 = 0x7f080637;

        public static final int sizetag_11 = 0x7f080638;

        public static final int sizetag_12 = 0x7f080639;

        public static final int sizetag_13 = 0x7f08063a;

        public static final int sizetag_14 = 0x7f08063b;

        public static final int sizetag_15 = 0x7f08063c;

        public static final int sizetag_16 = 0x7f08063d;

        public static final int sizetag_17 = 0x7f08063e;

        public static final int sizetag_6 = 0x7f08063f;

        public static final int sizetag_8 = 0x7f080640;

        public static final int sizetag_9 = 0x7f080641;

        public static final int unlock_coinwall = 0x7f080642;

        public static final int w_14x14 = 0x7f080643;

        public static final int w_18x18 = 0x7f080644;

        public static final int w_28x28 = 0x7f080645;

        public static final int w_36x36 = 0x7f080646;

        public static final int w_38x38 = 0x7f080647;

        public static final int w_6x6 = 0x7f080648;

        public static final int w_7x7 = 0x7f080649;

        public static final int w_close = 0x7f08064a;

        public static final int w_high = 0x7f08064b;

        public static final int w_low = 0x7f08064c;

        public static final int w_medium = 0x7f08064d;

        public static final int bg_reward_dialog = 0x7f080133;

        public static final int ic_reward_trophy = 0x7f080212;

        public static final int img_loading_placeholder = 0x7f08028c;

        public static final int guide_animation = 0x7f080363;
    }

    /**
    * Empty: no font resources are declared under this package.
    */
    public static final class font {
    }

    /**
    * View ID resources with type byte 0x0a. Entries run consecutively from 0x0275 to 0x0311, one per
    * field, in name order. The camel-case names sort before the underscored ones because 'A', 'C' and
    * 'D' precede '_'. These constants are inlined at compile time, so code in other classes keeps the
    * number it was built with until it is rebuilt.
    */
    public static final class id {

        /**
         * Example: 0x7f0a0275 is package 0x7f, type 0x0a and entry 0x0275, which is 629 decimal.
         */
        public static final int mbridgeAttached = 0x7f0a0275;

        public static final int mbridgeClicked = 0x7f0a0276;

        public static final int mbridgeDetached = 0x7f0a0277;

        public static final int mbridge_animation_click_view = 0x7f0a0278;

        public static final int mbridge_bottom_finger_bg = 0x7f0a0279;

        public static final int mbridge_bottom_icon_iv = 0x7f0a027a;

        public static final int mbridge_bottom_item_rl = 0x7f0a027b;

        public static final int mbridge_bottom_iv = 0x7f0a027c;

        public static final int mbridge_bottom_play_bg = 0x7f0a027d;

        public static final int mbridge_bottom_ration = 0x7f0a027e;

        public static final int mbridge_bottom_title_tv = 0x7f0a027f;

        /**
         * The same name is also a layout resource, 0x7f0d00ad. The two IDs differ in type byte and
         * are not interchangeable.
         */
        public static final int mbridge_bt_container = 0x7f0a0280;

        public static final int mbridge_bt_container_root = 0x7f0a0281;

        public static final int mbridge_center_view = 0x7f0a0282;

        public static final int mbridge_choice_frl = 0x7f0a0283;

        public static final int mbridge_choice_one_countdown_tv = 0x7f0a0284;

        public static final int mbridge_cta_layout = 0x7f0a0285;

        public static final int mbridge_ec_layout_center = 0x7f0a0286;

        public static final int mbridge_ec_layout_top = 0x7f0a0287;

        public static final int mbridge_full_animation_content = 0x7f0a0288;

        public static final int mbridge_full_animation_player = 0x7f0a0289;

        public static final int mbridge_full_iv_close = 0x7f0a028a;

        public static final int mbridge_full_pb_loading = 0x7f0a028b;

        public static final int mbridge_full_player_parent = 0x7f0a028c;

        public static final int mbridge_full_rl_close = 0x7f0a028d;

        public static final int mbridge_full_rl_playcontainer = 0x7f0a028e;

        public static final int mbridge_full_tv_display_content = 0x7f0a028f;

        public static final int mbridge_full_tv_display_description = 0x7f0a0290;

        public static final int mbridge_full_tv_display_icon = 0x7f0a0291;

        public static final int mbridge_full_tv_display_title = 0x7f0a0292;

        public static final int mbridge_full_tv_feeds_star = 0x7f0a0293;

        public static final int mbridge_full_tv_install = 0x7f0a0294;

        public static final int mbridge_interstitial_pb = 0x7f0a0295;

        public static final int mbridge_iv_adbanner = 0x7f0a0296;

        public static final int mbridge_iv_adbanner_bg = 0x7f0a0297;

        public static final int mbridge_iv_appicon = 0x7f0a0298;

        public static final int mbridge_iv_close = 0x7f0a0299;

        public static final int mbridge_iv_flag = 0x7f0a029a;

        public static final int mbridge_iv_icon = 0x7f0a029b;

        public static final int mbridge_iv_iconbg = 0x7f0a029c;

        public static final int mbridge_iv_link = 0x7f0a029d;

        public static final int mbridge_iv_logo = 0x7f0a029e;

        public static final int mbridge_iv_pause = 0x7f0a029f;

        public static final int mbridge_iv_play = 0x7f0a02a0;

        public static final int mbridge_iv_playend_pic = 0x7f0a02a1;

        public static final int mbridge_iv_sound = 0x7f0a02a2;

        public static final int mbridge_iv_sound_animation = 0x7f0a02a3;

        public static final int mbridge_iv_vastclose = 0x7f0a02a4;

        public static final int mbridge_iv_vastok = 0x7f0a02a5;

        public static final int mbridge_layout_bottomLayout = 0x7f0a02a6;

        public static final int mbridge_ll_loading = 0x7f0a02a7;

        public static final int mbridge_ll_playerview_container = 0x7f0a02a8;

        public static final int mbridge_lv_desc_tv = 0x7f0a02a9;

        public static final int mbridge_lv_icon_iv = 0x7f0a02aa;

        public static final int mbridge_lv_item_rl = 0x7f0a02ab;

        public static final int mbridge_lv_iv = 0x7f0a02ac;

        public static final int mbridge_lv_iv_bg = 0x7f0a02ad;

        public static final int mbridge_lv_iv_burl = 0x7f0a02ae;

        public static final int mbridge_lv_iv_cover = 0x7f0a02af;

        public static final int mbridge_lv_sv_starlevel = 0x7f0a02b0;

        public static final int mbridge_lv_title_tv = 0x7f0a02b1;

        public static final int mbridge_lv_tv_install = 0x7f0a02b2;

        public static final int mbridge_more_offer_ll_item = 0x7f0a02b3;

        public static final int mbridge_moreoffer_hls = 0x7f0a02b4;

        public static final int mbridge_my_big_img = 0x7f0a02b5;

        public static final int mbridge_native_ec_controller = 0x7f0a02b6;

        public static final int mbridge_native_ec_layer_layout = 0x7f0a02b7;

        public static final int mbridge_native_ec_layout = 0x7f0a02b8;

        /**
         * feed_btn appears under two prefixes, endcard and order_camp, each with a separate ID.
         */
        public static final int mbridge_native_endcard_feed_btn = 0x7f0a02b9;

        public static final int mbridge_native_order_camp_controller = 0x7f0a02ba;

        public static final int mbridge_native_order_camp_feed_btn = 0x7f0a02bb;

        public static final int mbridge_native_pb = 0x7f0a02bc;

        public static final int mbridge_native_rl_root = 0x7f0a02bd;

        /**
         * webview_layout and webview_layout_webview are separate entries. The longer name is an
         * independent constant, not an ID derived from the first.
         */
        public static final int mbridge_nativex_webview_layout = 0x7f0a02be;

        public static final int mbridge_nativex_webview_layout_webview = 0x7f0a02bf;

        public static final int mbridge_order_view_h_lv = 0x7f0a02c0;

        public static final int mbridge_order_view_iv_close = 0x7f0a02c1;

        public static final int mbridge_order_view_lv = 0x7f0a02c2;

        public static final int mbridge_order_viewed_tv = 0x7f0a02c3;

        public static final int mbridge_playercommon_ll_loading = 0x7f0a02c4;

        public static final int mbridge_playercommon_ll_sur_container = 0x7f0a02c5;

        public static final int mbridge_playercommon_rl_root = 0x7f0a02c6;

        /**
         * progress, progressBar and progressBar1 are three separate IDs, 0x02c7 to 0x02c9. A
         * lookup by the wrong one finds a different view or none.
         */
        public static final int mbridge_progress = 0x7f0a02c7;

        public static final int mbridge_progressBar = 0x7f0a02c8;

        public static final int mbridge_progressBar1 = 0x7f0a02c9;

        public static final int mbridge_reward_bottom_widget = 0x7f0a02ca;

        public static final int mbridge_reward_choice_one_like_iv = 0x7f0a02cb;

        public static final int mbridge_reward_click_tv = 0x7f0a02cc;

        public static final int mbridge_reward_cta_layout = 0x7f0a02cd;

        public static final int mbridge_reward_desc_tv = 0x7f0a02ce;

        public static final int mbridge_reward_end_card_item_iv = 0x7f0a02cf;

        public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a02d0;

        public static final int mbridge_reward_end_card_like_tv = 0x7f0a02d1;

        public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a02d2;

        public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a02d3;

        public static final int mbridge_reward_icon_riv = 0x7f0a02d4;

        public static final int mbridge_reward_logo_iv = 0x7f0a02d5;

        public static final int mbridge_reward_popview = 0x7f0a02d6;

        public static final int mbridge_reward_root_container = 0x7f0a02d7;

        public static final int mbridge_reward_segment_progressbar = 0x7f0a02d8;

        public static final int mbridge_reward_stars_mllv = 0x7f0a02d9;

        public static final int mbridge_reward_title_tv = 0x7f0a02da;

        public static final int mbridge_rl_content = 0x7f0a02db;

        public static final int mbridge_rl_mediaview_root = 0x7f0a02dc;

        public static final int mbridge_rl_playing_close = 0x7f0a02dd;

        public static final int mbridge_sound_switch = 0x7f0a02de;

        public static final int mbridge_sv_starlevel = 0x7f0a02df;

        public static final int mbridge_tag_icon = 0x7f0a02e0;

        public static final int mbridge_tag_title = 0x7f0a02e1;

        public static final int mbridge_temp_container = 0x7f0a02e2;

        /**
         * Names here are case-sensitive. textView, text_layout and textureview are three entries
         * ordered by character code, so uppercase V sorts ahead of underscore, which sorts ahead
         * of lowercase u.
         */
        public static final int mbridge_textView = 0x7f0a02e3;

        public static final int mbridge_text_layout = 0x7f0a02e4;

        public static final int mbridge_textureview = 0x7f0a02e5;

        public static final int mbridge_title_layout = 0x7f0a02e6;

        public static final int mbridge_top_control = 0x7f0a02e7;

        public static final int mbridge_top_finger_bg = 0x7f0a02e8;

        /**
         * The top_ and bottom_ groups mirror each other by name. Bottom entries take lower IDs,
         * 0x0279 to 0x027f, because b sorts before t.
         */
        public static final int mbridge_top_icon_iv = 0x7f0a02e9;

        public static final int mbridge_top_item_rl = 0x7f0a02ea;

        public static final int mbridge_top_iv = 0x7f0a02eb;

        public static final int mbridge_top_play_bg = 0x7f0a02ec;

        public static final int mbridge_top_ration = 0x7f0a02ed;

        public static final int mbridge_top_title_tv = 0x7f0a02ee;

        public static final int mbridge_tv_appdesc = 0x7f0a02ef;

        public static final int mbridge_tv_apptitle = 0x7f0a02f0;

        public static final int mbridge_tv_count = 0x7f0a02f1;

        public static final int mbridge_tv_cta = 0x7f0a02f2;

        public static final int mbridge_tv_desc = 0x7f0a02f3;

        public static final int mbridge_tv_install = 0x7f0a02f4;

        public static final int mbridge_tv_number = 0x7f0a02f5;

        public static final int mbridge_tv_number_layout = 0x7f0a02f6;

        public static final int mbridge_tv_reward_status = 0x7f0a02f7;

        public static final int mbridge_tv_title = 0x7f0a02f8;

        public static final int mbridge_tv_vasttag = 0x7f0a02f9;

        public static final int mbridge_tv_vasttitle = 0x7f0a02fa;

        public static final int mbridge_vec_btn = 0x7f0a02fb;

        public static final int mbridge_vec_iv_close = 0x7f0a02fc;

        public static final int mbridge_vec_iv_icon = 0x7f0a02fd;

        public static final int mbridge_vec_tv_desc = 0x7f0a02fe;

        public static final int mbridge_vec_tv_title = 0x7f0a02ff;

        /**
         * vfpv and vfpv_fl are separate entries. The shorter name sorts first and takes the lower
         * ID.
         */
        public static final int mbridge_vfpv = 0x7f0a0300;

        public static final int mbridge_vfpv_fl = 0x7f0a0301;

        /**
         * The alertview IDs share a name prefix with color and dimen entries, but each class
         * assigns its own number.
         */
        public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0302;

        public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0303;

        public static final int mbridge_video_common_alertview_contentview = 0x7f0a0304;

        public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0305;

        public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a0306;

        public static final int mbridge_video_common_alertview_titleview = 0x7f0a0307;

        public static final int mbridge_video_progress_bar = 0x7f0a0308;

        public static final int mbridge_video_templete_container = 0x7f0a0309;

        public static final int mbridge_video_templete_progressbar = 0x7f0a030a;

        public static final int mbridge_video_templete_videoview = 0x7f0a030b;

        public static final int mbridge_video_templete_webview_parent = 0x7f0a030c;

        public static final int mbridge_videoview_bg = 0x7f0a030d;

        public static final int mbridge_view_cover = 0x7f0a030e;

        public static final int mbridge_viewgroup_ctaroot = 0x7f0a030f;

        public static final int mbridge_windwv_close = 0x7f0a0310;

        /**
         * This is the last ID entry, 0x0311. The count is 0x0311 - 0x0275 + 1 = 157 entries,
         * matching the fields declared above.
         */
        public static final int mbridge_windwv_content_rl = 0x7f0a0311;

        public static final int action_actionbar = 0x7f0a0600;

        public static final int ad_container = 0x7f0a0601;

        public static final int ad_loading_icon = 0x7f0a0602;

        public static final int ad_title = 0x7f0a0603;

        public static final int appbar = 0x7f0a0604;

        public static final int back_view_4 = 0x7f0a0605;

        public static final int banner = 0x7f0a0606;

        public static final int banner_ad_container = 0x7f0a0607;

        public static final int banner_container = 0x7f0a0608;

        public static final int bitmap_puzzle_layer = 0x7f0a0609;

        public static final int black_overlay = 0x7f0a060a;

        public static final int board_container = 0x7f0a060b;

        public static final int box_a = 0x7f0a060c;

        public static final int bt_home = 0x7f0a060d;

        public static final int bt_vip = 0x7f0a060e;

        public static final int btn_claim = 0x7f0a060f;

        public static final int btn_close = 0x7f0a0610;

        public static final int btn_continue = 0x7f0a0611;

        public static final int btn_delete = 0x7f0a0612;

        public static final int btn_download = 0x7f0a0613;

        public static final int btn_restart = 0x7f0a0614;

        public static final int btn_reward_ad = 0x7f0a0615;

        public static final int btn_save_image = 0x7f0a0616;

        public static final int btn_share = 0x7f0a0617;

        public static final int btn_start = 0x7f0a0618;

        public static final int button_back_pri = 0x7f0a0619;

        public static final int check_box = 0x7f0a061a;

        public static final int check_view = 0x7f0a061b;

        public static final int close_and_upgrade = 0x7f0a061c;

        public static final int close_button = 0x7f0a061d;

        public static final int coin = 0x7f0a061e;

        public static final int coin_container = 0x7f0a061f;

        public static final int collection_container = 0x7f0a0620;

        public static final int color_boardLayout = 0x7f0a0621;

        public static final int colorpicker_close_button = 0x7f0a0622;

        public static final int completed_text = 0x7f0a0623;

        public static final int container = 0x7f0a0624;

        public static final int continue_normal = 0x7f0a0625;

        public static final int continue_quit = 0x7f0a0626;

        public static final int control_text = 0x7f0a0627;

        public static final int countdown_tv = 0x7f0a0628;

        public static final int cover1_fl = 0x7f0a0629;

        public static final int cover1_iv = 0x7f0a062a;

        public static final int coverBg = 0x7f0a062b;

        public static final int coverView = 0x7f0a062c;

        public static final int cover_tag = 0x7f0a062d;

        public static final int cover_tag_bottom = 0x7f0a062e;

        public static final int create_layout = 0x7f0a062f;

        public static final int cv_become = 0x7f0a0630;

        public static final int delete_iv = 0x7f0a0631;

        public static final int difficult_image = 0x7f0a0632;

        public static final int fl_root = 0x7f0a0633;

        public static final int fragment_container = 0x7f0a0634;

        public static final int frameView = 0x7f0a0635;

        public static final int game_bounds = 0x7f0a0636;

        public static final int goto_puzzle = 0x7f0a0637;

        public static final int grid_btn = 0x7f0a0638;

        public static final int hint_btn_and_count = 0x7f0a0639;

        public static final int hint_count_txt = 0x7f0a063a;

        public static final int hint_icon = 0x7f0a063b;

        public static final int hint_number = 0x7f0a063c;

        public static final int hint_overlay_no_coming = 0x7f0a063d;

        public static final int icon_text = 0x7f0a063e;

        public static final int image_back = 0x7f0a063f;

        public static final int image_button = 0x7f0a0640;

        public static final int image_view = 0x7f0a0641;

        public static final int indicator = 0x7f0a0642;

        public static final int ivScrollTop = 0x7f0a0643;

        public static final int iv_empty_view = 0x7f0a0644;

        public static final int iv_trophy = 0x7f0a0645;

        public static final int layout_daily = 0x7f0a0646;

        public static final int layout_monthly = 0x7f0a0647;

        public static final int level_id_view = 0x7f0a0648;

        public static final int level_item = 0x7f0a0649;

        public static final int level_item_tag = 0x7f0a064a;

        public static final int level_small_badge = 0x7f0a064b;

        public static final int list = 0x7f0a064c;

        public static final int listLayout = 0x7f0a064d;

        public static final int list_theme = 0x7f0a064e;

        public static final int ll_progress = 0x7f0a064f;

        public static final int ll_root = 0x7f0a0650;

        public static final int load_progress = 0x7f0a0651;

        public static final int loading_ad = 0x7f0a0652;

        public static final int loading_bar = 0x7f0a0653;

        public static final int loading_text = 0x7f0a0654;

        public static final int loading_title_text = 0x7f0a0655;

        public static final int lock_icon = 0x7f0a0656;

        public static final int lottieAdView = 0x7f0a0657;

        public static final int lottieAnimationView = 0x7f0a0658;

        public static final int lottie_view = 0x7f0a0659;

        public static final int masterylevel_info = 0x7f0a065a;

        public static final int month_daily_price = 0x7f0a065b;

        public static final int monthly_month_price = 0x7f0a065c;

        public static final int no_hint_coin_info = 0x7f0a065d;

        public static final int not_completed_text = 0x7f0a065e;

        public static final int not_completed_view = 0x7f0a065f;

        public static final int original_btn = 0x7f0a0660;

        public static final int pause_btn = 0x7f0a0661;

        public static final int privacy_layout = 0x7f0a0662;

        public static final int progressLayout = 0x7f0a0663;

        public static final int progressText = 0x7f0a0664;

        public static final int progress_bar = 0x7f0a0665;

        public static final int purchase = 0x7f0a0666;

        public static final int puzzle_cover = 0x7f0a0667;

        public static final int puzzle_progress = 0x7f0a0668;

        public static final int puzzle_title = 0x7f0a0669;

        public static final int radio_premium_1 = 0x7f0a066a;

        public static final int radio_premium_2 = 0x7f0a066b;

        public static final int radio_premium_3 = 0x7f0a066c;

        public static final int rb_coin = 0x7f0a066d;

        public static final int rb_free = 0x7f0a066e;

        public static final int rb_vip = 0x7f0a066f;

        public static final int recyclerView = 0x7f0a0670;

        public static final int recycler_colorpicker = 0x7f0a0671;

        public static final int red_tip_tv = 0x7f0a0672;

        public static final int reset_btn = 0x7f0a0673;

        public static final int result_level_txt = 0x7f0a0674;

        public static final int result_progress_txt = 0x7f0a0675;

        public static final int rg_theme = 0x7f0a0676;

        public static final int root_frame_game = 0x7f0a0677;

        public static final int share_actionbar = 0x7f0a0678;

        public static final int sizeBadge = 0x7f0a0679;

        public static final int sort_chk = 0x7f0a067a;

        public static final int switch_music = 0x7f0a067b;

        public static final int switch_sound = 0x7f0a067c;

        public static final int text_daily_price = 0x7f0a067d;

        public static final int text_premium_period = 0x7f0a067e;

        public static final int text_prompt = 0x7f0a067f;

        public static final int text_txt_become = 0x7f0a0680;

        public static final int text_view_privacy_2 = 0x7f0a0681;

        public static final int text_vip = 0x7f0a0682;

        public static final int text_week_price = 0x7f0a0683;

        public static final int text_year_price = 0x7f0a0684;

        public static final int theme_badge = 0x7f0a0685;

        public static final int theme_cover = 0x7f0a0686;

        public static final int theme_progress = 0x7f0a0687;

        public static final int theme_title = 0x7f0a0688;

        public static final int time = 0x7f0a0689;

        public static final int tip_overlay = 0x7f0a068a;

        public static final int title = 0x7f0a068b;

        public static final int tv_consuming_time = 0x7f0a068c;

        public static final int tv_tab_coin = 0x7f0a068d;

        public static final int tv_tab_free = 0x7f0a068e;

        public static final int tv_tab_vip = 0x7f0a068f;

        public static final int tv_title2 = 0x7f0a0690;

        public static final int txt_no_thanks = 0x7f0a0691;

        public static final int video_item_layout = 0x7f0a0692;

        public static final int video_unlock_play_text = 0x7f0a0693;

        public static final int viewpager = 0x7f0a0694;

        public static final int vipIcon = 0x7f0a0695;

        public static final int watermark_iv = 0x7f0a0696;

        public static final int webview_banner = 0x7f0a0697;

        public static final int week_daily_price = 0x7f0a0698;

        public static final int winBadge = 0x7f0a0699;

        public static final int zoom_btn = 0x7f0a069a;

        public static final int zoom_overlay = 0x7f0a069b;

        public static final int main_container = 0x7f0a0a00;

        public static final int home_pager = 0x7f0a0a01;

        public static final int bottom_navigation = 0x7f0a0a02;

        public static final int theme_detail_back = 0x7f0a0a03;

        public static final int theme_detail_title = 0x7f0a0a04;

        public static final int theme_detail_list = 0x7f0a0a05;

        public static final int theme_detail_lock = 0x7f0a0a06;
        public static final int unlock_title = 0x7f0a0900;

        public static final int unlock_close = 0x7f0a0901;

        public static final int unlock_video = 0x7f0a0902;

        public static final int unlock_coin = 0x7f0a0903;

        public static final int reward_title = 0x7f0a0904;

        public static final int reward_claim = 0x7f0a0905;

        public static final int reward_double_claim = 0x7f0a0906;

        public static final int coin_count = 0x7f0a0907;

        public static final int coin_video = 0x7f0a0908;

        public static final int dialog_close = 0x7f0a0909;

        public static final int setting_background = 0x7f0a090a;

        public static final int setting_more = 0x7f0a090b;

        public static final int setting_rate = 0x7f0a090c;

        public static final int setting_privacy = 0x7f0a090d;

        public static final int privacy_agree = 0x7f0a090e;

        public static final int privacy_policy = 0x7f0a090f;
        public static final int iv_ad_close = 0x7f0a0210;

        public static final int ll_ad_confirm = 0x7f0a022a;

        public static final int splash_content = 0x7f0a0413;
        public static final int size_list = 0x7f0a0800;

        public static final int size_rotation = 0x7f0a0801;

        public static final int home_settings = 0x7f0a0d80;
    }

    /**
    * Empty: this package declares no integer resources, so no constants.
    */
    public static final class integer {
    }

    /**
    * Empty: no interpolator resources are declared for this package here.
    */
    public static final class interpolator {
    }

    /**
    * Layout resource IDs with type byte 0x0d, entries 0x00ad through 0x00d1 with no gaps. Each is a
    * compile-time constant, so callers keep old values until rebuilt.
    */
    public static final class layout {

        /**
         * This name is shared with an id entry, 0x7f0a0280. Pass this one where a layout is
         * expected.
         */
        public static final int mbridge_bt_container = 0x7f0d00ad;

        public static final int mbridge_cm_alertview = 0x7f0d00ae;

        public static final int mbridge_cm_feedback_notice_layout = 0x7f0d00af;

        public static final int mbridge_cm_feedbackview = 0x7f0d00b0;

        public static final int mbridge_cm_loading_layout = 0x7f0d00b1;

        public static final int mbridge_more_offer_activity = 0x7f0d00b2;

        public static final int mbridge_nativex_fullbasescreen = 0x7f0d00b3;

        public static final int mbridge_nativex_fullscreen_top = 0x7f0d00b4;

        public static final int mbridge_nativex_mbmediaview = 0x7f0d00b5;

        public static final int mbridge_nativex_playerview = 0x7f0d00b6;

        public static final int mbridge_order_layout_item = 0x7f0d00b7;

        /**
         * Landscape and portrait are encoded in the names, giving two distinct IDs rather than one
         * ID resolved by configuration.
         */
        public static final int mbridge_order_layout_list_landscape = 0x7f0d00b8;

        public static final int mbridge_order_layout_list_portrait = 0x7f0d00b9;

        public static final int mbridge_playercommon_player_view = 0x7f0d00ba;

        public static final int mbridge_reward_activity_video_templete = 0x7f0d00bb;

        public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d00bc;

        public static final int mbridge_reward_clickable_cta = 0x7f0d00bd;

        public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d00be;

        public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d00bf;

        public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d00c0;

        public static final int mbridge_reward_endcard_h5 = 0x7f0d00c1;

        public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d00c2;

        public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d00c3;

        public static final int mbridge_reward_endcard_native_hor = 0x7f0d00c4;

        public static final int mbridge_reward_endcard_native_land = 0x7f0d00c5;

        public static final int mbridge_reward_endcard_vast = 0x7f0d00c6;

        public static final int mbridge_reward_layer_floor = 0x7f0d00c7;

        /**
         * The numeric suffixes 302, 802 and 904 are part of the names, not indexes into anything
         * here.
         */
        public static final int mbridge_reward_layer_floor_302 = 0x7f0d00c8;

        public static final int mbridge_reward_layer_floor_802 = 0x7f0d00c9;

        public static final int mbridge_reward_layer_floor_904 = 0x7f0d00ca;

        public static final int mbridge_reward_layer_floor_bottom = 0x7f0d00cb;

        public static final int mbridge_reward_more_offer_view = 0x7f0d00cc;

        public static final int mbridge_reward_videoend_cover = 0x7f0d00cd;

        public static final int mbridge_reward_videoview_item = 0x7f0d00ce;

        public static final int mbridge_reward_view_tag_item = 0x7f0d00cf;

        public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d00d0;

        public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d00d1;

        public static final int browser_ad_unified = 0x7f0d0600;

        public static final int dialog_ad_only = 0x7f0d0601;

        public static final int dialog_color_picker = 0x7f0d0602;

        public static final int dialog_item_preview = 0x7f0d0603;

        public static final int dialog_result_result = 0x7f0d0604;

        public static final int fragment_gallery = 0x7f0d0605;

        public static final int fragment_puzzle_list = 0x7f0d0606;

        public static final int fragment_splash = 0x7f0d0607;

        public static final int fragment_theme_gallery = 0x7f0d0608;

        public static final int framgment_puzzle_level = 0x7f0d0609;

        public static final int galleries_middle_view_item = 0x7f0d060a;

        public static final int gallery_banner_item = 0x7f0d060b;

        public static final int item_colorpicker = 0x7f0d060c;

        public static final int item_level = 0x7f0d060d;

        public static final int item_level_placeholder = 0x7f0d060e;

        public static final int item_puzzle = 0x7f0d060f;

        public static final int item_theme = 0x7f0d0610;

        public static final int landscape_fragment_game = 0x7f0d0611;

        public static final int title = 0x7f0d0612;

        public static final int activity_main = 0x7f0d0a00;

        public static final int fragment_home = 0x7f0d0a01;

        public static final int fragment_my_puzzle = 0x7f0d0a02;

        public static final int fragment_theme_detail = 0x7f0d0a03;
        public static final int dialog_unlock = 0x7f0d0900;

        public static final int dialog_unlock_popup = 0x7f0d0901;

        public static final int dialog_daily_reward = 0x7f0d0902;

        public static final int dialog_coin = 0x7f0d0903;

        public static final int dialog_settings = 0x7f0d0904;

        public static final int dialog_more_settings = 0x7f0d0905;

        public static final int dialog_plan_info = 0x7f0d0906;

        public static final int dialog_privacy_policy = 0x7f0d0907;

        public static final int fragment_privacy = 0x7f0d0908;
        public static final int dialog_subscribe = 0x7f0d005c;

        public static final int dialog_reward_ad = 0x7f0d005e;

        public static final int dialog_game_pause = 0x7f0d0067;
        public static final int dialog_size_picker = 0x7f0d0800;
    }

    /**
    * Empty: the package declares no menu resources in this build.
    */
    public static final class menu {
    }

    /**
    * Mipmap resource IDs, type byte 0x0f.
    */
    public static final class mipmap {

        public static final int loading = 0x7f0f0600;
    }

    /**
    * Empty: no plurals resources are declared under this package name.
    */
    public static final class plurals {
    }

    /**
    * Raw resource IDs, type byte 0x11.
    */
    public static final class raw {
        public static final int bg_music = 0x7f110a00;

        public static final int finish = 0x7f110600;

        public static final int start = 0x7f110601;

        public static final int swap_pieces = 0x7f110602;

        public static final int coin_claim = 0x7f110006;
    }

    /**
    * String resource IDs with type byte 0x12, entries 0x01b3 to 0x01c8 in name order. Values are
    * inlined into callers at compile time.
    */
    public static final class string {

        public static final int app_name = 0x7f1205ff;

        public static final int mbridge_cm_feedback_btn_text = 0x7f1201b3;

        public static final int mbridge_cm_feedback_dialog_close_close = 0x7f1201b4;

        public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f1201b5;

        public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f1201b6;

        public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f1201b7;

        public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f1201b8;

        public static final int mbridge_cm_feedback_dialog_content_other = 0x7f1201b9;

        public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f1201ba;

        public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f1201bb;

        public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f1201bc;

        public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f1201bd;

        public static final int mbridge_cm_feedback_dialog_title = 0x7f1201be;

        public static final int mbridge_reward_appdesc = 0x7f1201bf;

        public static final int mbridge_reward_apptitle = 0x7f1201c0;

        public static final int mbridge_reward_clickable_cta_btntext = 0x7f1201c1;

        public static final int mbridge_reward_endcard_ad = 0x7f1201c2;

        public static final int mbridge_reward_endcard_vast_notice = 0x7f1201c3;

        public static final int mbridge_reward_heat_count_unit = 0x7f1201c4;

        public static final int mbridge_reward_install = 0x7f1201c5;

        /**
         * time_complete and time_left are separate entries one ID apart. The text itself lives in
         * the string resources, not in this class.
         */
        public static final int mbridge_reward_video_view_reward_time_complete = 0x7f1201c6;

        public static final int mbridge_reward_video_view_reward_time_left = 0x7f1201c7;

        public static final int mbridge_reward_viewed_text_str = 0x7f1201c8;

        public static final int Main_subscribeNowStr = 0x7f120600;

        public static final int ad_show_error = 0x7f120601;

        public static final int billing_unsupport_brazil = 0x7f120602;

        public static final int confirm_ad_no_fill = 0x7f120603;

        public static final int dc_daily_btn_claim = 0x7f120604;

        public static final int dc_daily_title = 0x7f120605;

        public static final int error_music_not_found = 0x7f120606;

        public static final int grant_access_first = 0x7f120607;

        public static final int is_already_started = 0x7f120608;

        public static final int music_off = 0x7f120609;

        public static final int music_on = 0x7f12060a;

        public static final int remove_ads = 0x7f12060b;

        public static final int saved_failed = 0x7f12060c;

        public static final int saved_success = 0x7f12060d;

        public static final int setting_loading = 0x7f12060e;

        public static final int sound_off = 0x7f12060f;

        public static final int sound_on = 0x7f120610;

        public static final int str_incompleted = 0x7f120611;

        public static final int str_restore_image = 0x7f120612;

        public static final int str_restore_restart = 0x7f120613;

        public static final int str_retry_later = 0x7f120614;

        public static final int str_share_link_tips_video = 0x7f120615;

        public static final int str_tip_albums_permission = 0x7f120616;

        public static final int toast_delete_completed = 0x7f120617;

        public static final int unknown_error = 0x7f120618;

        public static final int waiting = 0x7f120619;

        public static final int watch_reward = 0x7f12061a;

        public static final int tab_gallery = 0x7f120a00;

        public static final int tab_themes = 0x7f120a01;

        public static final int tab_my_puzzles = 0x7f120a02;

        public static final int my_puzzles_all = 0x7f120a03;

        public static final int my_puzzles_won = 0x7f120a04;

        public static final int my_puzzles_custom = 0x7f120a05;

        public static final int theme_unlock = 0x7f120a06;

        public static final int back = 0x7f120a07;
        public static final int popup_rate = 0x7f120900;

        public static final int popup_feedback = 0x7f120901;

        public static final int popup_later = 0x7f120902;
        public static final int purchase_success = 0x7f12008d;

        public static final int price_unit_day = 0x7f1200cc;

        public static final int claim_double_reward = 0x7f1200d3;

        public static final int music_start_failed = 0x7f1200eb;

        public static final int coin_store_title = 0x7f1200fa;

        public static final int products_unavailable = 0x7f120173;

        public static final int vip_daily_coins = 0x7f120222;

        public static final int toast_music_on = 0x7f120250;

        public static final int toast_music_off = 0x7f120251;

        public static final int hint_none_left = 0x7f12025b;

        public static final int subscribe_status_not_vip = 0x7f120260;

        public static final int reward_ad_not_ready = 0x7f120305;
        public static final int size_picker_title = 0x7f120800;

        public static final int size_pieces = 0x7f120801;

        public static final int size_rotation = 0x7f120802;

        public static final int puzzle_completed = 0x7f120803;
    }

    /**
    * Style IDs with type byte 0x13, four consecutive entries from 0x04ba.
    */
    public static final class style {

        public static final int AppTheme = 0x7f1305ff;

        public static final int mbridge_common_activity_style = 0x7f1304ba;

        public static final int mbridge_reward_theme = 0x7f1304bb;

        public static final int mbridge_transparent_common_activity_style = 0x7f1304bc;

        public static final int mbridge_transparent_theme = 0x7f1304bd;

        public static final int FullScreenImmersiveDialog = 0x7f130600;

        public static final int dialog_trans_dim_blur = 0x7f130601;

        public static final int FullScreenTranslucentDialog = 0x7f1304c1;
    }

    /**
    * Styleable attribute arrays, sorted by attr ID, and their index constants.
    */
    public static final class styleable {

        public static final int[] RadiuImageView = { 0x7f010b80, 0x7f010b81, 0x7f010b82, 0x7f010b83, 0x7f010b84 };

        public static final int RadiuImageView_left_bottom_radius = 0;

        public static final int RadiuImageView_left_top_radius = 1;

        public static final int RadiuImageView_radius = 2;

        public static final int RadiuImageView_right_bottom_radius = 3;

        public static final int RadiuImageView_right_top_radius = 4;

        public static final int[] TextViewOutline = { 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x7f010b85, 0x7f010b86 };

        public static final int TextViewOutline_android_shadowColor = 0;

        public static final int TextViewOutline_android_shadowDx = 1;

        public static final int TextViewOutline_android_shadowDy = 2;

        public static final int TextViewOutline_android_shadowRadius = 3;

        public static final int TextViewOutline_outlineColor = 4;

        public static final int TextViewOutline_outlineSize = 5;
    }

    /**
    * Empty: this package declares no xml resources to reference here.
    */
    public static final class xml {
    }

}
