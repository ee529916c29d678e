package com.calvofen.colorpuzzle;

/**
 * Attribute IDs share type byte 0x04; entries run consecutively from 0x0358 upward.
 */
public final class R$attr {

        public static final int mbridge_click = 0x7f040358;

        public static final int mbridge_data = 0x7f040359;

        public static final int mbridge_effect = 0x7f04035a;

        public static final int mbridge_effect_strategy = 0x7f04035b;

        public static final int mbridge_report = 0x7f04035c;

        public static final int mbridge_strategy = 0x7f04035d;
    }
