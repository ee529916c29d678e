package com.calvofen.colorpuzzle;

/**
 * String resource IDs with type byte 0x12, entries 0x01b3 to 0x01c8 in name order. Values are
 * inlined into callers at compile time.
 */
public final class R$string {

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
    }
