/*
 * Serializable description of one gallery item, filled by JSON parsing and sortable by index.
 * AllFactory.resortCategory() reads and rewrites its tag (0 normal, 1 new, 2 hot, 3 native ad)
 * based on its date when it builds the All list.
 */
package com.calvofen.colorpuzzle.bean;

import java.io.Serializable;

public class CommonData implements Serializable,Comparable<CommonData>{
    @Override
    public int compareTo(CommonData o) {
        return o.getIndex() - this.index;
    }

    /**
     * Values matched in xtag. AllFactory tests it with contains("TOP"), so any xtag holding that
     * text counts.
     */
    public static final String XTAG_TOP = "TOP";
    public static final String XTAG_HARD = "hard";
    public static final String XTAG_AD = "video";
    public static final int TAG_NEW = 1;
    public static final int TAG_HOT = 2;// 1是新 2是热，0是普通.

    public static final int TAG_NATIVE = 3; // native ad gallery
    public static final int DEFAULT = 1;
    public static final int DIAMOND_PICS = -1;
    public static final int DIAMOND_FREE = 0;

    public static final int SRC_LOCAL = 1;
    public static final int SRC_SERVER = 2;
    private String flag;
    private Themes parentThemes;
    private String itemId;//id
    private String picTag;//pictag
    private String xtag;//xtag
    private String msg;
    private String date;//yyyyMMdd
    /**
     * AllFactory sets this to TAG_NEW for items dated today and back to 0 once a TAG_NEW item is
     * dated before today.
     */
    private int tag;// 新老数据设定
    /**
     * Defaults are src SRC_SERVER, index 0, an empty parentType and a diamond value of
     * DIAMOND_FREE.
     */
    private int src = SRC_SERVER;
    private int index = 0;
    private String parentType = "";
    private int diamond = DIAMOND_FREE;

    public String getDate() { return date; }

    public int getDiamond() {
        return diamond;
    }

    public int getTag() {
        return tag;
    }
    
    public String getFlag() {
        return flag;
    }

    public String getXtag() {
        return xtag;
    }

    public int getIndex() {
        return index;
    }

    public int getSrc() {
        return src;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPictag() {
        return picTag;
    }

    public Themes getParentThemes() {
        return parentThemes;
    }

    public String getParentType() {
        return parentType;
    }

    public String getMsg() {
        return msg;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setXtag(String xtag) {
        this.xtag = xtag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setParentThemes(Themes parentThemes) {
        this.parentThemes = parentThemes;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setPictag(String picTag) {
        this.picTag = picTag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
