/*
 * Groups themes under an id, title and type, with a default subset, the full set and a list of
 * promoted apps. Groups sort by id, highest first.
 */
package com.calvofen.colorpuzzle.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThemesGroup implements Serializable, Comparable<ThemesGroup> {

    public int id;
    public String title;
    /**
     * Each list starts empty, but the setters store whatever reference they are given, including
     * null.
     */
    public List<Themes> themeDefault = new ArrayList<>();
    public List<Themes> themeAll = new ArrayList<>();
    public List<MoreData> mores = new ArrayList<>();
    public int type;

    public int getId() {
        return this.id;
    }

    public List<MoreData> getMores() {
        return this.mores;
    }

    public List<Themes> getThemeAll() {
        return this.themeAll;
    }

    public List<Themes> getThemeDefault() {
        return this.themeDefault;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setMores(List<MoreData> list) {
        this.mores = list;
    }

    public void setThemeAll(List<Themes> list) {
        this.themeAll = list;
    }

    public void setThemeDefault(List<Themes> list) {
        this.themeDefault = list;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setType(int i) {
        this.type = i;
    }

    @Override
    public int compareTo(ThemesGroup themes) {
        // Example: this.id 3 against a group with id 5 gives 5 - 3 = 2, a positive result, so this
        // group sorts after it.
        return themes.getId() - this.id;

    }
}
