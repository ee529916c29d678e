/*
 * Builds the promoted-app list and keeps it in one shared factory instance. The list comes either
 * from a JSON asset parsed with Gson or from a caller through init. Both paths end in setDatas,
 * which drops the entry for the running app's own package and shuffles the rest.
 */
package com.calvofen.colorpuzzle.bean;

import android.content.Context;

import com.calvofen.colorpuzzle.PuzzleApplication;

import app.util.AppUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoreDataFactory {

    private static MoreDataFactory data;
    /**
     * Live list returned by getDatas; setDatas clears and refills it in place, so anyone holding
     * it sees each change.
     */
    public List<MoreData> mores = new ArrayList();

    public static synchronized MoreDataFactory create() {
        MoreDataFactory moreDataFactory;
        synchronized (MoreDataFactory.class) {
            if (data == null) {
                data = new MoreDataFactory();
            }
            moreDataFactory = data;
        }
        return moreDataFactory;
    }

    public List<MoreData> getDatas() {
        return this.mores;
    }

    public void init(List<MoreData> list) {
        setDatas(list);
    }

    public void readAssetConfig(Context context) {
        GsonBuilder parser = new GsonBuilder();
        parser.serializeNulls();
        // The anonymous TypeToken subclass carries the generic List<MoreData> type, so Gson builds
        // MoreData elements.
        List collec = (List)parser.create().fromJson(
                                        AppUtils.readAssetAsString(context, "bin/data/more.json"),
                                        new TypeToken<List<MoreData>>()
                                        {}.getType()
                                     );
        Collections.shuffle(collec);
        setDatas(collec);
    }

    public void setDatas(List<MoreData> list) {
        this.mores.clear();
        for (MoreData more : list) {
            // Every entry needs a non-null package name, since equals is called on it; with app
            // package p, an entry naming p is skipped and all others are kept.
            if (!more.getPackageName().equals(PuzzleApplication.instance.getPackageName())) {
                this.mores.add(more);
            }
        }
        Collections.shuffle(this.mores);
    }
}
