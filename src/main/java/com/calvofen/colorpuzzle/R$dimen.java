package com.calvofen.colorpuzzle;

/**
 * Dimension IDs use type byte 0x07. The entries 0x0224 to 0x022e are contiguous, one per field
 * below.
 */
public final class R$dimen {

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
