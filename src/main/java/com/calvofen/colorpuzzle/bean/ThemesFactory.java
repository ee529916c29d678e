/*
 * Loads theme entries from a JSON asset with fastjson, or accepts a list from a caller, and keeps
 * them in shuffled order in one shared factory instance.
 */
package com.calvofen.colorpuzzle.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import app.util.AppUtils;

import java.util.Collections;
import java.util.List;

public class ThemesFactory {
    private static ThemesFactory data;
    /**
     * Null until init or readAssetConfig runs.
     */
    public List<Themes> themes;

    public static synchronized ThemesFactory create() {
        ThemesFactory themesFactory;
        synchronized (ThemesFactory.class) {
            if (data == null) {
                data = new ThemesFactory();
            }
            themesFactory = data;
        }
        return themesFactory;
    }

    public List<Themes> getThemes() {
        return this.themes;
    }

    public void init(List<Themes> list) {
        setThemes(list);
    }

    public void readAssetConfig(Context context) {
        List<Themes> me = JSON.parseArray(AppUtils.readAssetAsString(context, "bin/data/themes.json"), Themes.class);
        Collections.shuffle(me);

        setThemes(me);
    }

    public void setThemes(List<Themes> list) {
        // Keeps the caller's list itself and shuffles it in place, so the caller sees the new
        // order; a null list makes shuffle throw.
        this.themes = list;
        Collections.shuffle(this.themes);
    }
}
