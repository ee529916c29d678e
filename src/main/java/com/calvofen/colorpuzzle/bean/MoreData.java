/*
 * Holds one entry of a list of other apps to promote: id, name, icon, link, package name and a
 * tag. Entries are filled through setters or read from JSON. Instance() also offers one lazily
 * built shared instance, which is a separate object from any entry created elsewhere.
 */
package com.calvofen.colorpuzzle.bean;

public class MoreData implements IItemBase {
    public static final int TAG_CHOICE = 2;
    public static final int TAG_NEW = 1;
    
    /**
     * Shared instance handed out by Instance(); null until the first call.
     */
    private static MoreData data;
    /**
     * Zero matches neither TAG_NEW nor TAG_CHOICE.
     */
    private int tag = 0;
    private String name, icon, link, packageName;
    private int id;

    public static synchronized MoreData Instance() {
        MoreData moreData;
        synchronized (MoreData.class) {
            if (data == null) {
                data = new MoreData();
            }
            moreData = data;
        }
        return moreData;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns the icon field, which setImage writes.
     */
    public String getImage() {
        return this.icon;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getTag() {
        return this.tag;
    }

    @Override
    public String getVersion() {
        return null;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setImage(String str) {
        this.icon = str;
    }

    public void setLink(String str) {
        this.link = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public void setTag(int i) {
        this.tag = i;
    }
}
