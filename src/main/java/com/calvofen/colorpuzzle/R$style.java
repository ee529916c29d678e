package com.calvofen.colorpuzzle;

/**
 * Style IDs with type byte 0x13, four consecutive entries from 0x04ba.
 */
public final class R$style {

        public static final int mbridge_common_activity_style = 0x7f1304ba;

        public static final int mbridge_reward_theme = 0x7f1304bb;

        public static final int mbridge_transparent_common_activity_style = 0x7f1304bc;

        public static final int mbridge_transparent_theme = 0x7f1304bd;
    }
