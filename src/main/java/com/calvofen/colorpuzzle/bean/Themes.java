/*
 * Describes one theme: id, name, picture tag, a fee kind, a tag, a type, an unlock price in coins
 * and its list of data entries. It is Serializable and sorts by tag, highest first. With
 * TAG_CHOICE at 2 and TAG_NEW at 1, chosen themes come before new ones, and untagged ones come
 * last. A lazily created shared instance is also offered by create().
 */
package com.calvofen.colorpuzzle.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Themes implements Serializable, Comparable<Themes> {

    public static final int DISPLAY_ELE = 1;
    public static final int DISPLAY_NONE = 0;
    public static final int FEE_COIN = 2;
    public static final int FEE_FREE = 0;
    public static final int TAG_CHOICE = 2;
    public static final int TAG_NEW = 1;
    public static final int TYPE_CPS = 1;
    public static final int TYPE_SELF = 2;
    
    private static Themes data;
    /**
     * A new theme starts as TYPE_CPS with FEE_FREE and no tag.
     */
    private int type = 1;
    private int fee = 0;
    private int tag = 0;
    private String id, picTag, name;
    private int unlockCoin;
    private List<CommonData> datas = new ArrayList();

    public static synchronized Themes create() {
        Themes themes;
        synchronized (Themes.class) {
            if (data == null) {
                data = new Themes();
            }
            themes = data;
        }
        return themes;
    }

    public List<CommonData> getDatas() {
        return this.datas;
    }

    public int getFee() {
        return this.fee;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPictag() {
        return this.picTag;
    }

    public int getTag() {
        return this.tag;
    }

    public int getType() {
        return this.type;
    }

    public int getUnlockCoin() {
        return this.unlockCoin;
    }

    /**
     * A null list is ignored, so datas keeps its previous list instead of becoming null.
     */
    public void setDatas(List<CommonData> list) {
        if (list != null) {
            this.datas = list;
        }
    }

    public void setFee(int i) {
        this.fee = i;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPictag(String str) {
        this.picTag = str;
    }

    public void setTag(int i) {
        this.tag = i;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setUnlockCoin(int i) {
        this.unlockCoin = i;
    }


    @Override
    public int compareTo(Themes themes) {
        // Example: this.tag 1 against a theme with tag 2 gives 2 - 1 = 1, a positive result, so
        // this theme sorts after it.
        return themes.getTag() - this.tag;
    }
}
