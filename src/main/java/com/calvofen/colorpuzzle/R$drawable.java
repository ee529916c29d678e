package com.calvofen.colorpuzzle;

/**
 * Drawable resource IDs. Each value packs package byte 0x7f, type byte 0x08 and a 16-bit entry
 * index. Entries here run in name order from 0x02a5 to 0x0329 with no gaps, so the index advances
 * by one per field. These are public static final ints with constant initializers, so javac copies
 * the number into every class that uses them. A changed value takes effect in a caller only after
 * that caller is recompiled.
 */
public final class R$drawable {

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
    }
