package com.calvofen.colorpuzzle.orm;
// provisional (board)

public class UserProperty {
    public long id;
    public int hint;

    public int getHintCount() {
        return hint;
    }

    public void setHintCount(int hint) {
        this.hint = hint;
    }
}
