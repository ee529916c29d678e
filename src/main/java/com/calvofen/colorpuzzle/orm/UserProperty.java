/*
 * Plain record of int counters under a long id, written by UserPropertyCursor; getHintCount and
 * setHintCount read and write hint.
 */
package com.calvofen.colorpuzzle.orm;

public class UserProperty {
    public long id;
    public int videoToken;
    public int hint;
    public int bucket;
    public int diamond;
    public int gold;
    public int vip;
    public int coins;

    public UserProperty() {
    }

    public int getHintCount() {
        return hint;
    }

    public void setHintCount(int hint) {
        this.hint = hint;
    }
}
