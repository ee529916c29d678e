package com.calvofen.colorpuzzle;

/**
 * Animation resource IDs; each value packs package, type and entry bytes.
 */
public final class R$anim {

        public static final int mbridge_reward_activity_open = 0x7f010029;

        public static final int mbridge_reward_activity_stay = 0x7f01002a;
    }
