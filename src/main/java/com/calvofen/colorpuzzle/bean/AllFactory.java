/*
 * Holds the one shared gallery catalogue as a list of GalleryBean categories and rebuilds the
 * first one, "All", from every category's items. create() hands out a lazily built singleton, and
 * init() or setCategories() load it. resortCategory() then orders the items as new, then pinned
 * top/hot, then shuffled others, with native ad items spread in by insertNativeAd().
 * findItemCategoryById() searches the same singleton and the themes factory. The "top:priority"
 * preference links separate runs, because the first sort outside switch mode turns it off for
 * later sorts.
 */
package com.calvofen.colorpuzzle.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calvofen.config.AppEnv;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AllFactory implements IItemBase{
    /**静态工厂方法*/
    public static synchronized AllFactory create() {
        if (instance == null) {
            instance = new AllFactory();
        }
        return instance;
    }

    private static AllFactory instance;

    private String version;

    private final List<GalleryBean> categories = new ArrayList<>();

    public static final int POS_FOR_YOU = 1;//"For You"
    public static final int SOURCE_SERVER = 0;
    /**
     * Both statics are overwritten by each findItemCategoryById call and keep the last search's id
     * and result.
     */
    public static String mItemCategory = "";//该item所在的category
    public static String mItemId = "";//要查找的ItemId
    public static final int DEFAULT_STEP_OFFSET = 10;
    private int src = SOURCE_SERVER;
    /**
     * 根据ItemId查找该item所属category
     */
    public static String findItemCategoryById(String itemId) {
        // The lookup tries categories other than the three excluded names, then themes, which
        // return the theme id rather than a name, then falls back to "All". Ids match ignoring
        // case, and the labelled breaks make the first hit win. A null itemId never matches, so it
        // yields "All".
        mItemCategory = "";
        mItemId = itemId;

        List<String> excludeCategory = new ArrayList<>();
        excludeCategory.add("All");
        excludeCategory.add("For You");
        excludeCategory.add("Editor's Choice");
        List<GalleryBean> allCategoryListResult = AllFactory.create().getCategories();
        categories:
        for (GalleryBean bean : allCategoryListResult) {
            if (excludeCategory.contains(bean.getName())) continue;

            List<CommonData> indexers = bean.getDatas();
            for (CommonData index : indexers) {
                if (index.getItemId().equalsIgnoreCase(mItemId)) {
                    mItemCategory = bean.getName();
                    break categories;
                }
            }
        }
        // check themes
        if ("".equalsIgnoreCase(mItemCategory)) {
            List<Themes> themesListResult = ThemesFactory.create().getThemes();
            themes:
            for (Themes thems : themesListResult) {
                List<CommonData> indexers = thems.getDatas();
                for (CommonData index : indexers) {
                    if (index.getItemId().equalsIgnoreCase(mItemId)) {
                        mItemCategory = thems.getId();
                        break themes;
                    }
                }
            }
        }
        if ("".equalsIgnoreCase(mItemCategory)) {
            mItemCategory = "All";
        }
        return mItemCategory;
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. Month and day are zero-padded, so month 3 and
     * day 5 become "03" and "05" after the year.
     */
    private String getTodayString(){
        Calendar calendar = Calendar.getInstance();
        String month, day;
        int calendarMonth = calendar.get(Calendar.MONTH ) + 1;
        if (calendarMonth<10){
            month = "0" + calendarMonth;
        }else{
            month = String.valueOf(calendarMonth);
        }
        int calendarDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (calendarDay<10){
            day = "0" + calendarDay;
        }else{
            day = String.valueOf(calendarDay);
        }
        return "" + calendar.get(Calendar.YEAR) + month + day;// yyyyMMdd
    }
    /**
     * Appends an "All" category parsed from the bundled local.json without clearing the categories
     * already held.
     */
    public void readAssetConfig(Context context) {
        GalleryBean local = new GalleryBean();
        local.setName("All");
        String jsonString = AppUtils.readAssetAsString(context, "bin/data/local.json");
        List<CommonData> datas = JSON.parseArray(jsonString, CommonData.class);
        local.setDatas(datas);
        categories.add(local);
    }

    /**
     * Copies version, categories and src from other, then re-sorts. other must not be this
     * instance, because setCategories clears the list before copying from it.
     */
    public void init(AllFactory other, boolean isSwitchMode) {
        setVersion(other.getVersion());
        setCategories(other.getCategories());
        setSrc(other.getSrc());
        resortCategory(isSwitchMode);
    }

    /**
     * Elements are copied into this factory's own final list, so later changes to the caller's
     * list do not show here, though the GalleryBean objects are shared.
     */
    public void setCategories(List<GalleryBean> newCategories) {
        categories.clear();
        categories.addAll(newCategories);
    }

    public void addCategories(GalleryBean datas) {
        categories.add(datas);
    }

    public List<GalleryBean> getCategories() {
        return categories;
    }

    public void setVersion(String version){
        this.version = version;
    }

    @Override
    public String getVersion(){
        return version;
    }

    /**
     * New ---> Top/Hot ---> Random, native ads are inserted afterwards.
     * Top and hot items stay in front only when a TOP item still has priority,
     * otherwise they are shuffled with the normal items.
     */
    public void resortCategory(boolean isSwitchMode) {
        GalleryBean single = new GalleryBean();
        single.setName("All");
        // break root type to native, new, hot, common
        List<CommonData> normalIndexes = new ArrayList<>();
        List<CommonData> nativeAdIndexes = new ArrayList<>();
        List<CommonData> newTagIndexes = new ArrayList<>();
        List<CommonData> hotTagIndexes = new ArrayList<>();

        // Stays true unless a TOP item is found while priority is on. Below, it decides whether
        // hot items keep their order in front or are shuffled with the rest.
        boolean isTopBeyondHot = true;
        for (int i = 0; i < categories.size(); i++) {
            // Every category is scanned, including the current index 0, so an item listed in
            // several categories is added once per listing.
            List<CommonData> indexers = categories.get(i).getDatas();
            for (CommonData index : indexers) {
                if (index.getDate() != null) {
                    // Dates are compared as yyyyMMdd integers, so a non-numeric date throws
                    // NumberFormatException. Items dated after today are left out of All. Today's
                    // items become NEW, and older NEW items drop back to 0, which changes the
                    // shared CommonData objects.
                    int indexDate = Integer.parseInt(index.getDate());
                    String today = getTodayString();
                    int todayDate = Integer.parseInt(today);
                    if (indexDate > todayDate) {// skip data dated after today
                        continue;
                    } else if (indexDate == todayDate) {
                        index.setTag(CommonData.TAG_NEW);
                    } else if (index.getTag() == CommonData.TAG_NEW) {
                        // goes from new to normal
                        index.setTag(0);
                    }
                }

                if (index.getTag() == CommonData.TAG_NATIVE){
                    nativeAdIndexes.add(index);
                }else if (index.getTag() == CommonData.TAG_NEW) {
                    newTagIndexes.add(index);
                } else if (index.getTag() == CommonData.TAG_HOT) {
                    hotTagIndexes.add(index);
                } else if (index.getXtag() != null && index.getXtag().contains("TOP") && !isSwitchMode && (AppUtils.prefs == null || AppUtils.prefs.getBoolean("top:priority", true))) {
                    isTopBeyondHot = false;
                    // xtag是TOP，并且优先组存在(第一次是存在的)
                    hotTagIndexes.add(index);
                } else {
                    normalIndexes.add(index);
                }
            }
        }

        single.getDatas().addAll(newTagIndexes); // 先放新的

        if (isTopBeyondHot) {
            normalIndexes.addAll(hotTagIndexes); //并入普通图库乱序，
        } else {
            single.getDatas().addAll(hotTagIndexes);// 优先置顶，不乱序
        }

        Collections.shuffle(normalIndexes);
        single.getDatas().addAll(normalIndexes);
        if (!nativeAdIndexes.isEmpty()){
            single.setDatas(insertNativeAd(single.getDatas(), nativeAdIndexes));
        }

        // categories must hold at least one entry, because set(0, …) replaces the first entry
        // rather than adding one.
        categories.set(0, single); // set back to All
        // After the first sort outside switch mode the flag is stored as false, so later sorts
        // shuffle TOP items in with the normal ones.
        if (!isSwitchMode && (AppUtils.prefs == null || AppUtils.prefs.getBoolean("top:priority", true))) {
            //try to modify next priority for top index.
            if (AppUtils.prefs != null) {
                AppUtils.prefs.edit().putBoolean("top:priority", false).apply();
            }
        }
    }

    /**
     * @param indexes native ad
     */
    public List<CommonData> insertNativeAd(List<CommonData> all, List<CommonData> indexes) {
        // Ad i goes to a random index from (i+1)*5*SPAN_COUNT up to SPAN_COUNT-1 beyond it, or to
        // the start of that range when the list is too short for the random index. For example,
        // with SPAN_COUNT 3, ad 0 aims at 15 to 17. Insertion stops once the list holds no more
        // than the base position. Each insert shifts the later items, and the list passed in is
        // changed and returned.
        Collections.shuffle(indexes);
        final int SPAN_COUNT = AppEnv.getSpanCount();
        for (int i = 0; i < indexes.size(); i++) {
            // 一组样品里面 最后一样是广告占位
            int position = (i + 1) * 5 * SPAN_COUNT;
            // 如果大量了就跳出来
            if (all.size() <= position) {
                break;
            }
            int randomPosition = (new Random().nextInt(SPAN_COUNT) + position);
            // 随机在当前组里面查找一个样本
            // 随机位置超出集合大小时 放到该组的起始位置
            if (all.size() > randomPosition) {
                all.add(randomPosition, indexes.get(i));
            } else {
                all.add(position, indexes.get(i));
            }
        }
        return all;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int dataSrc) {
        src = dataSrc;
    }

    /**
     * Mirrors GalleryBean's name, items and step fields, starting stepOne at 1 and stepOffset at
     * DEFAULT_STEP_OFFSET.
     */
    public static class Category {
        private String name;
        private int stepOne = 1;
        private int stepOffset = DEFAULT_STEP_OFFSET;
        private List<CommonData> datas = new ArrayList<>();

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

    /**
     * 自己实现克隆
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
