/*
 * Data holder for one gallery banner entry: item id, type, name, theme and picture tag.
 */
package com.calvofen.colorpuzzle.bean;

public class GalleryBannerItem {
    private String itemId;
    /**
     * name, type and themes are public, so they can be written directly as well as through the
     * setters. name starts as "", but the constructor overwrites it with whatever is passed, null
     * included.
     */
    public String name = "";
    public int type;
    public Themes themes = null;
    private String picTag;

    public String getItemId() {
        return itemId;
    }
    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
    public Themes getThemes() {
        return themes;
    }

    public String getPictag() {
        return picTag;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPictag(String picTag) {
        this.picTag = picTag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThemes(Themes themes) {
        this.themes = themes;
    }

    public GalleryBannerItem(String itemId, int type, String name, Themes theme, String picTag) {
        this.itemId=itemId;
        this.type=type;
        this.name=name;
        this.themes=theme;
        this.picTag=picTag;
    }
}
