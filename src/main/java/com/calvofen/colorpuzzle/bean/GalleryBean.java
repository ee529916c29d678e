/*
 * Serializable category of gallery items with a name, an item list, step settings and a data type
 * that marks feature categories.
 */
package com.calvofen.colorpuzzle.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GalleryBean implements Serializable {
    public int getDataType() {
        return dataType;
    }

    /**
     * True only when dataType is 1, so the default of 0 is not a feature category.
     */
    public boolean isFeatureData() {
        return this.dataType == FACTORY_FEATURE_CATEGORY;
    }

    public void setDataType(int datatype) {
        this.dataType = datatype;
    }

    private int dataType = 0;
    private static final int FACTORY_FEATURE_CATEGORY = 1;
    /**
     * Starts as an empty list so callers can add to getDatas() at once. setDatas swaps the
     * reference and can set it to null.
     */
    public List<CommonData> datas = new ArrayList<>();
    public String name;
    private int stepOne = 1;
    private int stepOffset = 10;

    public String getName() {
        return name;
    }

    public List<CommonData> getDatas() {
        return datas;
    }


    public int getStepOffset() {
        return stepOffset;
    }

    public int getStepOne() {
        return stepOne;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDatas(List<CommonData> datas) {
        this.datas = datas;
    }

    public void setStepOne(int stepOne) {
        this.stepOne = stepOne;
    }

    public void setStepOffset(int stepOffset) {
        this.stepOffset = stepOffset;
    }
}
