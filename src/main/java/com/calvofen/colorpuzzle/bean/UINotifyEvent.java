/*
 * Carries a notification kind as an int and an optional untyped payload. The TYPE_ constants name
 * the kinds, from rating and subscription prompts to quests, ad removal and date changes.
 */
package com.calvofen.colorpuzzle.bean;

public class UINotifyEvent {
    /**
     * Each constant has its own value from 0 to 19; none of them uses 18.
     */
    public static final int TYPE_ACCESS_PREMIUM_EXPIRES = 16;
    public static final int TYPE_ACHIEVEMENT = 5;
    public static final int TYPE_DATETIME_CHANGE = 19;
    public static final int TYPE_DIAMOND = 7;
    public static final int TYPE_GEM_PACK = 11;
    public static final int TYPE_HINTS = 10;
    public static final int TYPE_MEDALS = 6;
    public static final int TYPE_PREMIUM = 1;
    public static final int TYPE_QUESTS_CLAIMED = 14;
    public static final int TYPE_QUESTS_PROGRESS = 15;
    public static final int TYPE_QUEST_EXPIRES = 17;
    public static final int TYPE_RATE_US = 0;
    public static final int TYPE_RECOMMEND = 4;
    public static final int TYPE_REMOVE_ADS_MARKETING = 12;
    public static final int TYPE_REMOVE_ADS_PURCHASED = 13;
    public static final int TYPE_STARER = 8;
    public static final int TYPE_SUBSCRIBE = 2;
    public static final int TYPE_THEMES_MODIFY = 3;
    public static final int TYPE_UNLOCKED = 9;
    private Object params;
    private int type;

    /**
     * Leaves params null. Both constructors go through the setters, so logic added to a setter
     * also applies at construction.
     */
    public UINotifyEvent(int i) {
        setType(i);
    }

    public UINotifyEvent(int i, Object obj) {
        setType(i);
        setParams(obj);
    }

    public Object getParams() {
        return this.params;
    }

    public int getType() {
        return this.type;
    }

    public void setParams(Object obj) {
        this.params = obj;
    }

    public void setType(int i) {
        this.type = i;
    }
}
