/*
 * Record of one puzzle's saved entry: index, size, status flag, type, progress, timing, and
 * picture and parent tags.
 */
package com.calvofen.colorpuzzle.bean;

public class PuzzleItem {

    public String index;
    public int size;
    public boolean status;
    public int type;
    public int progress;
    public long costTime = 0;
    /**
     * The constructor does not set this field, so it starts at 0.
     */
    public long time_elapsed = 0;
    public String picTag = "";
    public String parentType = "";

    public PuzzleItem(String index, int size, boolean status, int type, int progress, long costTime, String picTag, String parentType) {
        this.index = index;
        this.size = size;
        this.status = status;
        this.type = type;
        this.progress = progress;
        this.costTime = costTime;
        this.picTag = picTag;
        this.parentType = parentType;
    }

    /**
     * Type 3 counts as playing and type 2 as won; any other type makes both checks false.
     */
    public boolean isPlaying() {
        return this.type == 3 ;
    }

    public boolean isWin() {
        return this.type == 2;
    }

}
