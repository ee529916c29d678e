/*
 * Shows a coin counter, a banner header and a pager of puzzle-list tabs, and tracks remove-ads
 * purchase state and a once-a-day coin reward. onCreateView builds tabs from bundled asset JSON,
 * then starts two async requests. Their subscriber classes write into the public gallery lists and
 * call buildGalleryTabs again, and ThemesUpdateEvent does the same. buildGalleryTabs merges
 * feature galleries, a theme-based Collection tab and the local galleries, creating one
 * PuzzleListFragment per tab. onResume queries billing to set the purchase button and the
 * "k:srd:pre" pref, then checks the reward date. EventBus registration spans onViewCreated to
 * onDestroyView.
 */
package app.gallery.config;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bumptech.glide.Glide;
import com.calvofen.colorpuzzle.bean.CoinUpdateEvent;
import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.colorpuzzle.bean.GalleryBannerItem;
import com.calvofen.colorpuzzle.bean.GalleryBean;
import com.calvofen.colorpuzzle.bean.PurchaseEntity;
import com.calvofen.colorpuzzle.bean.PurchaseItem;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.colorpuzzle.bean.Themes;
import com.calvofen.config.AppConfig;
import com.calvofen.config.RequestClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvofen.colorpuzzle.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import app.billing.AdManager;
import app.billing.BillingManager;
import app.billing.BillingManager2;
import app.collection.ui.GalleryPagerAdapter;
import app.game.board.BaseFragment;
import app.data.DataChangeListener;
import app.game.board.data.repo.GalleryRepository;
import app.game.board.event.AppConfigChangeEvent;
import app.game.board.event.GalleryListUpdatedEvent;
import app.game.board.event.ScrollToTopEvent;
import app.event.ThemesUpdateEvent;
import app.prefs.PrefsHelper;
import app.game.board.data.CoverCacheUtil;
import app.settings.SettingsPrefs;
import app.game.popup.CoinDialog;
import app.game.popup.DailyRewardDialog;
import app.common.ToastHelper;
import app.util.AppUtils;
import app.dialog.BaseDialog.DailyRewardListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GalleryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Recreated with an empty list on every buildGalleryTabs call and then given a single item.
     */
    public GalleryBannerAdapter bannerAdapter;
    public LinearLayout bannerContainer;
    /**
     * Latest themes from ThemesUpdateEvent; every item of every theme goes into the Collection
     * tab, tagged with its theme.
     */
    public List<Themes> themes = new ArrayList<>();
    public AppBarLayout appBarLayout;

    /**
     * Product details for "remove_ads"; the purchase button is only made visible while this is
     * non-null. Set in onResume and in onPurchaseResponse code 2.
     */
    public ProductDetails skusWithSkuDetails;
    /**
     * One PuzzleListFragment per tab, in tab order; cleared and refilled on each rebuild and
     * handed to the pager adapter.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Random subset of gallery items whose id is not among AppUtils.getPuzzleItems indexes, at
     * most 8; their covers are preloaded when it is filled.
     */
    public List<CommonData> recommendedItems = new ArrayList<>();
    /**
     * Base list for every rebuild: filled from the asset local.json and replaced by the remote
     * list when RemoteGalleryConfigSubscriber succeeds.
     */
    public List<GalleryBean> localGalleries = new ArrayList<>();
    /**
     * Last successful remote gallery list, written only by RemoteGalleryConfigSubscriber.
     */
    public List<GalleryBean> remoteGalleries = new ArrayList<>();
    /**
     * Galleries placed ahead of all others in the tabs; filled from the asset feature.json or from
     * FeatureGallerySubscriber, which marks them data type 1.
     */
    public List<GalleryBean> featureGalleries = new ArrayList<>();
    public MagicIndicator magicIndicator;
    public LottieAnimationView coinAnimation;
    public TextView coinText;
    public LottieAnimationView purchaseButton;
    public View rootView;
    public DataChangeListener dataChangeListener = new DataChangeListener() {
        @Override
        public void onDataChanged() {
        }
    };

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Registered here and unregistered in onDestroyView; the first rebuild in onCreateView
        // happens before this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);

        coinAnimation = rootView.findViewById(R.id.coin);
        // When the reward animation ends it is hidden and CoinUpdateEvent is posted, which
        // onCoinUpdateEvent uses to refresh the coin text.
        AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                coinAnimation.setVisibility(View.GONE);
                EventBus.getDefault().post(new CoinUpdateEvent());
            }
        };
        coinAnimation.addAnimatorListener(animatorListener);
        coinText = rootView.findViewById(R.id.masterylevel_info);
        coinText.setText(AppUtils.getHintCountText());
        bannerContainer = rootView.findViewById(R.id.banner_container);


        // These views must be found before loadGalleryConfig runs below, since buildGalleryTabs
        // uses the pager, indicator and banner directly.
        banner = rootView.findViewById(R.id.banner);
        viewPager = rootView.findViewById(R.id.viewpager);
        magicIndicator = rootView.findViewById(R.id.indicator);

        appBarLayout = rootView.findViewById(R.id.appbar);

        purchaseButton = rootView.findViewById(R.id.close_and_upgrade);
        // With premium off, the banner area and purchase button start hidden;
        // onAppConfigChangeEvent can show them later.
        if (!AppConfig.getIns().isPremiumOpen()) {
            banner.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
            purchaseButton.setVisibility(View.GONE);
        }

        // The button also stays hidden if the remove-ads pref is set or skusWithSkuDetails is
        // still null; onPurchaseResponse code 2 and onAppConfigChangeEvent can reveal it later.
        if (AppUtils.isSrdPrefSet(getActivity())) {
            purchaseButton.setVisibility(View.GONE);
        } else if (skusWithSkuDetails == null) {
            purchaseButton.setVisibility(View.GONE);
        }
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing until product details exist, since the purchase flow needs
                // them.
                if (skusWithSkuDetails != null)
                    BillingManager2.getInstance().launchPurchaseFlow(getActivity(), skusWithSkuDetails);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                AppUtils.debugLog("onOffsetChanged:" + verticalOffset + "    " + appBarLayout.getHeight());
                // Fades the banner container as the app bar collapses, reaching zero at 70% of its
                // height. Example: height 300 gives a divisor of 210, so offset -105 gives alpha
                // 0.5. It stays clickable only above alpha 0.7, here while the offset magnitude is
                // under 63.
                bannerContainer.setAlpha(1 - Math.abs(verticalOffset) / (appBarLayout.getHeight() * 0.7f));
                if (bannerContainer.getAlpha() > 0.7) {
                    bannerContainer.setClickable(true);
                } else {
                    bannerContainer.setClickable(false);
                }

            }
        });

        // The asset config builds tabs at once; the remote and feature requests run on the io
        // scheduler and deliver on the main thread, where their subscribers rebuild views. Each
        // result or fallback triggers a full rebuild, so tabs may be rebuilt more than once, in
        // whatever order responses arrive.
        Log.d("log", "galleryConfig");
        // load the gallery config bundled in the assets first
        loadGalleryConfig();
        //加载远程配置文件
        GalleryRepository.getRemoteGalleries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoteGalleryConfigSubscriber(this));
        //加载特供的配置文件
        GalleryRepository.getFeatureGalleries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeatureGallerySubscriber(this));


        AdManager.loadBanner(getActivity(), R.layout.browser_ad_unified, true, null);
        // Opens the coin dialog; the offset listener above makes the container unclickable once
        // the header has mostly faded.
        bannerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.logEvent("gallery_coin_click");
                CoinDialog dialog=new CoinDialog(getActivity(),0);
                dialog.show();
            }
        });
        return rootView;
    }

    /**
     * Reads feature.json before local.json because only the local step calls buildGalleryTabs,
     * which prepends featureGalleries as it stands. A missing or empty asset leaves the matching
     * list untouched, and without local.json no rebuild happens. Both subscribers call this as
     * their error fallback.
     */
    public final void loadGalleryConfig() {

        //特供数据 featureGalleries
        String featureConfig = AppUtils.readAssetAsString(getActivity(), "bin/data/feature.json");
        Gson gson = new Gson();
        if (featureConfig != null && !featureConfig.isEmpty()) {

            // Asset feature entries keep the dataType given in the JSON; only
            // FeatureGallerySubscriber forces 1.
            List<GalleryBean> list =
                    gson.fromJson(featureConfig, new TypeToken<List<GalleryBean>>() {
                    }.getType());
            featureGalleries.clear();
            featureGalleries.addAll(list);
        }
        String galleryConfig = AppUtils.readAssetAsString(getActivity(), "bin/data/local.json");
        Gson gallery = new Gson();
        if (galleryConfig != null && !galleryConfig.isEmpty()) {

            List<GalleryBean> list =
                    gallery.fromJson(galleryConfig, new TypeToken<List<GalleryBean>>() {
                    }.getType());
            localGalleries.clear();
            localGalleries.addAll(list);
            buildGalleryTabs(list);
        }
    }


    /**
     * Rebuilds the whole tab set on each call: splits items by whether their id is among
     * AppUtils.getPuzzleItems indexes, adds the Collection and feature tabs, and replaces the tab
     * fragments, pager adapter, indicator navigator and banner adapter.
     */
    public final void buildGalleryTabs(List<GalleryBean> list) {
        // Works on a copy so inserting the Collection and feature tabs never changes the caller's
        // list; the GalleryBean objects themselves are shared.
        List<GalleryBean> tabs = new ArrayList();
        tabs.addAll(list);
        AppUtils.debugLog("galleryConfig initTableLayout " + tabs.size());


        ArrayList<CommonData> unRealizedDatas = new ArrayList();
        ArrayList<CommonData> realizedDatas = new ArrayList();
        ArrayList<String> realizedIndexes = new ArrayList();
        List<PuzzleItem> puzzleItems = AppUtils.getPuzzleItems();
        for (PuzzleItem puzzleItem : puzzleItems)
            realizedIndexes.add(puzzleItem.index);
        // Only the galleries passed in are classified and tagged here; Collection and feature tabs
        // are added after this loop.
        for (GalleryBean gallery : tabs)
            for (CommonData data : gallery.datas) {
                // Writes the gallery name onto the shared item object, so it stays set across
                // rebuilds.
                data.setParentType(gallery.name);
                if (realizedIndexes.contains(data.getItemId()))
                    realizedDatas.add(data);
                else
                    unRealizedDatas.add(data);
            }
        Collections.shuffle(unRealizedDatas);

        // Collection tab: every item of every theme, each tagged with its theme, shuffled and
        // placed first; it is added even when themes is empty.
        GalleryBean collectionGallery = new GalleryBean();
        collectionGallery.name = "Collection";
        for (Themes theme : themes) {
            List<CommonData> themeItemDatas = theme.getDatas();
            for (CommonData itemData : themeItemDatas) {
                itemData.setParentThemes(theme);
            }
            collectionGallery.datas.addAll(themeItemDatas);
        }
        Collections.shuffle(collectionGallery.datas);
        tabs.add(0, collectionGallery);
        // Each feature gallery is inserted at index 0, so they end up in reverse order ahead of
        // Collection. Example: features [A, B] and local [L] give tabs [B, A, Collection, L].
        for (GalleryBean galleryBean:featureGalleries){
            tabs.add(0,galleryBean);
        }
        EventBus.getDefault().post(new GalleryListUpdatedEvent());
        // Publishes the final tab list, in pager order, through the static
        // CoverCacheUtil.galleryList.
        CoverCacheUtil.galleryList.clear();
        CoverCacheUtil.galleryList.addAll(tabs);
        fragments.clear();
        if (tabs.size() == 0)
            return;
        for (int i = 0; i < tabs.size(); i++) {
            ArrayList<CommonData> sendDatas = new ArrayList<>();
            for (int j = 0; j < tabs.get(i).datas.size(); j++) {
                CommonData data = tabs.get(i).datas.get(j);
                // Items without a pictag default to "2"; this changes the shared item, not a copy.
                if (data.getPictag() == null) {
                    data.setPictag("2");
                }
                sendDatas.add(data);
            }
            PuzzleListFragment fragment = new PuzzleListFragment();
            Bundle args = new Bundle();
            // Each tab gets its items, its name and its dataType as "sourceType", which is 1 for
            // galleries from FeatureGallerySubscriber.
            args.putSerializable("datas", sendDatas);
            args.putString("name", tabs.get(i).name);
            args.putInt("sourceType", tabs.get(i).getDataType());
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(getChildFragmentManager(), fragments, tabs);
        viewPager.setAdapter(pagerAdapter);
        // Removes the listener added by the previous rebuild; without it each rebuild would add
        // another forwarder and the indicator would get every page event several times.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new IndicatorPageChangeListener());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                pagerTitleView.setContentView(R.layout.galleries_middle_view_item);
                TextView textView = pagerTitleView.findViewById(R.id.title);
                textView.setText(tabs.get(index).name);
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        //选中时调用
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.bg_round_rect);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        //未选中
                        textView.setTextColor(context.getResources().getColor(R.color.title_gray));
                        textView.setBackgroundResource(0);
                    }
                });

                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is drawn; the selected tab is marked only by its title
                // background.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Starts on the first tab, which is the last feature gallery, or Collection when there are
        // none.
        viewPager.setCurrentItem(0);

        List<CommonData> copyUnRealizedDatas = new ArrayList<>();
        copyUnRealizedDatas.addAll(unRealizedDatas);
        Collections.shuffle(copyUnRealizedDatas);
        // More than 10 candidates gives 8, otherwise a third rounded down. Examples: 30 gives 8,
        // 10 gives 3, 2 gives 0 and no recommendations.
        int num = copyUnRealizedDatas.size() > 10 ? 8 : copyUnRealizedDatas.size() / 3;
        recommendedItems.clear();
        recommendedItems.addAll(copyUnRealizedDatas.subList(0, num));

        // preload the covers of the recommended items
        for (CommonData data : recommendedItems) {
            // Loads each recommended cover into Glide's cache ahead of display, from a URL built
            // from the item id and its CoverCacheUtil cover key.
            Glide.with(getContext()).load(RequestClient.getCover(data.getItemId(), CoverCacheUtil.getCoverKey(data.getItemId()))).preload();
        }

        bannerAdapter=new GalleryBannerAdapter(new ArrayList<>());
        // The banner is tied to this fragment's lifecycle and its clicks go to
        // GalleryBannerClickListener.
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColor(Color.parseColor("#00C2E4"))
                .setIndicatorNormalColorRes(R.color.shuffle_bg)
                .setOnBannerListener(new GalleryBannerClickListener(GalleryFragment.this));


        // Replaces the banner data with one fixed item and refreshes it, holding the fragment
        // instance's lock while doing so.
        synchronized (GalleryFragment.this){
            List<GalleryBannerItem> datas=new ArrayList<>();
            datas.add(new GalleryBannerItem("0",0,"",null,"1"));
            bannerAdapter.setDatas(datas);
            bannerAdapter.notifyDataSetChanged();

        }
    }

    public ViewPager viewPager;

    /**
     * Forwards pager events to MagicIndicator so the title strip follows swipes. The cast holds
     * because buildGalleryTabs only sets a CommonNavigator; the null check covers events before
     * one is set.
     */
    private class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {

        public IndicatorPageChangeListener() {
        }

        public void onPageScrollStateChanged(int state) {
            magicIndicator.onPageScrollStateChanged(state);
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            IPagerNavigator navigator = magicIndicator.getNavigator();
            if (navigator != null) {
                CommonNavigator commonNavigator = (CommonNavigator) navigator;
                commonNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

        }

        public void onPageSelected(int position) {
            IPagerNavigator navigator = magicIndicator.getNavigator();
            if (navigator != null) {
                CommonNavigator commonNavigator = (CommonNavigator) navigator;
                commonNavigator.onPageSelected(position);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coin_container:
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the themes and rebuilds from localGalleries so the Collection tab reflects them.
     */
    @Subscribe
    public void onSendThemesEvent(ThemesUpdateEvent event) {
        themes.clear();
        themes.addAll(event.themes);
        buildGalleryTabs(localGalleries);
    }

    /**
     * ScrollTopClickListener posts this when a list's scroll-to-top button is tapped; setting the
     * behavior offset to 0 expands the app bar.
     */
    @Subscribe
    public void onGalleryPageScrollTop(ScrollToTopEvent event) {
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    /**
     * This subscriber runs on the posting thread, so view changes are moved to the UI thread. With
     * premium on, the banner area is shown, and the button only when the pref is unset and product
     * details are known.
     */
    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent appConfigChangeEvent) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppConfig.getIns().isPremiumOpen()) {
                    banner.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.GONE);
                    purchaseButton.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    if (!AppUtils.isSrdPrefSet(getActivity())) {
                        if (skusWithSkuDetails != null)
                            purchaseButton.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }


    /**
     * Code 2 carries a purchases list; code 4 carries one purchase result. The PurchaseEntity(0)
     * posted by onResume matches neither and ends in default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResponse(PurchaseEntity response) {
        if (response == null) return;
        AppUtils.debugLog("SubScribeDialog onPurchaseResponse:" + response.getCode());
        switch (response.getCode()) {
            case 2:
                List purchases = (List) response.getParams();
                BillingManager.getInstance().purchases = purchases;
                // The button shows only with details present, no remove-ads pref and premium open;
                // otherwise it is hidden.
                skusWithSkuDetails = BillingManager.getInstance().getProductDetails("remove_ads");
                if (skusWithSkuDetails != null&&!AppUtils.isSrdPrefSet(getActivity())&&AppConfig.getIns().isPremiumOpen())
                    purchaseButton.setVisibility(View.VISIBLE);
                else
                    purchaseButton.setVisibility(View.GONE);
                break;

            case 4:
                PurchaseItem purchaseItem = (PurchaseItem) response.getParams();
                Purchase purchase = purchaseItem.getPurchase();
                int state = purchaseItem.getState();
                // Only the first SKU of the purchase is checked.
                String key = purchase.getSkus().get(0);
                if (state == BillingClient.BillingResponseCode.OK && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (key.equals("remove_ads")) {
                        ToastHelper.show(R.string.remove_ads);
                        purchaseButton.setVisibility(View.GONE);
                        // "k:srd:pre" is also written by onResume: cleared when the purchase query
                        // returns nothing, and set for an acknowledged "remove_ads" purchase.
                        PrefsHelper.putBoolean(getContext(), "k:srd:pre", true);
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no cached purchases, product details are requested instead of read, and
        // skusWithSkuDetails keeps its current value here.
        if (BillingManager.getInstance().purchases == null || BillingManager.getInstance().purchases.size() == 0) {
            BillingManager2.getInstance().queryInAppProducts(BillingManager.getInAppProductIds());
        } else
            skusWithSkuDetails = BillingManager.getInstance().getProductDetails("remove_ads");
        PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
                AppUtils.debugLog(" onQueryPurchasesResponse "+purchaseList.size());
                // An empty result clears the remove-ads pref, so it is rebuilt from the billing
                // query on every resume; the subscription's pref is SubscribeDialog's.
                if (purchaseList.isEmpty()) {
                    if (!AppConfig.getIns().isPremiumOpen()) {
                        purchaseButton.setVisibility(View.GONE);
                    } else if (!AppUtils.isSrdPrefSet(getActivity())) {
                        if (skusWithSkuDetails != null)
                            purchaseButton.setVisibility(View.VISIBLE);
                    }
                    PrefsHelper.putBoolean(getActivity(), "k:srd:pre", false);
                }else{
                    // Only acknowledged purchases count. A non-empty list without remove_ads
                    // leaves the pref as it was, and a "vip" purchase calls AppUtils.markVibeSeen
                    // instead.
                    for (Purchase purchase : purchaseList) {
                        if (purchase.isAcknowledged()) {
                            if (purchase.getProducts().contains("remove_ads")){
                                PrefsHelper.putBoolean(getActivity(),"k:srd:pre",true);
                                purchaseButton.setVisibility(View.GONE);
                            }
                            else if (purchase.getProducts().contains("vip"))
                                AppUtils.markVibeSeen(getActivity());
                        }
                    }
                }
                EventBus.getDefault().post(new PurchaseEntity(0));
            }
        };
        // Without a billing client no purchase query runs and the pref keeps its stored value.
        BillingClient billingClient = BillingManager2.getInstance().billingClient;
        if (billingClient != null) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), purchasesResponseListener);
        }

        // The stored date is compared with today's date as yyyy-MM-dd in the default time zone, so
        // the reward resets at local midnight; a missing stored date also counts as a new day.
        String lastDate = PrefsHelper.getString(getActivity(), "daily_coin_time");
        long now = Calendar.getInstance().getTimeInMillis();
        String currentDate;
        if (now == 0L) {
            currentDate = "    \u6682\u65e0    ";
        } else {
            currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now));
        }
        if (!currentDate.equals(lastDate)) {
            int coins = AppConfig.getIns().getDaily_coins();
            // When AppUtils.isVibeOrSoundOn is true, the vip daily amount replaces the normal one.
            if (AppUtils.isVibeOrSoundOn(getActivity()))
                coins = AppConfig.getIns().getDaily_coins_vip();
            DailyRewardDialog rewardDialog=new DailyRewardDialog(getActivity(),getActivity().getString(R.string.dc_daily_title),
                    getActivity().getString(R.string.dc_daily_btn_claim,coins));
            // coins is reassigned above, so the inner class needs this final copy.
            int coinStash=coins;
            rewardDialog.rewardListener=new DailyRewardListener() {
                @Override
                public void onReward(int type, String source) {
                    // Type 2 doubles the reward, for example 50 daily coins become 100; any other
                    // type adds the single amount. Either way the coin animation plays, and its
                    // end listener refreshes the counter.
                    if (type == 2) {
                        AppUtils.logEvent("daily_reward_doubleclaimed");
                        AppUtils.addToUserCount(coinStash*2);
                    } else {
                        AppUtils.logEvent("daily_reward_claimed");
                        AppUtils.addToUserCount(coinStash);
                    }
                    coinAnimation.setVisibility(View.VISIBLE);
                    coinAnimation.playAnimation();
                    SettingsPrefs.getInstance().playSound(getContext(),R.raw.coin_claim);
                }
            };
            rewardDialog.show();
            AppUtils.logEvent("app_daily_reward");
            // The date is saved when the dialog is shown, not when the reward is claimed, so
            // closing it unclaimed still uses up the day.
            PrefsHelper.putString(getActivity(), "daily_coin_time", currentDate);
        }
    }

    @Subscribe
    public void onCoinUpdateEvent(CoinUpdateEvent coinUpdateEvent) {
        // Refreshes the shown count after coin changes, including the end of the reward animation.
        coinText.setText(AppUtils.getHintCountText());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated; the fragment registers again if its view
        // is recreated.
        EventBus.getDefault().unregister(this);
    }


    /**
     * onCreateHolder inflates the same layout for every view type, and onBindView picks what to
     * show from data.type. Type 0 shows the no_hint_coin_info view and hides the collection box;
     * any other type shows the collection box with a cover and title.
     */
    public class GalleryBannerAdapter extends BannerAdapter<GalleryBannerItem,RecyclerView.ViewHolder>{

        public GalleryBannerAdapter(List<GalleryBannerItem> datas) {
            super(datas);
        }


        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_banner_item,parent,false);
            return new BannerViewHolder(v);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0)
                return 1;
            return 0;
        }

        @Override
        public void onBindView(RecyclerView.ViewHolder holder, GalleryBannerItem data, int position, int size) {
            int viewType = data.type;
            if (viewType == 0) {
                holder.itemView.findViewById(R.id.no_hint_coin_info).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.collection_container).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.no_hint_coin_info).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.collection_container).setVisibility(View.VISIBLE);
                String itemId=data.getItemId();
                // An empty, null or literal "null" id shows the placeholder and leaves the title
                // unset.
                if ("".equals(itemId) || itemId == null||"null".equals(itemId)) {
                    ((BannerViewHolder)holder).coverImage.setImageResource(R.drawable.icon_placeholder_puzzlelist);
                } else {
                    if (((BannerViewHolder) holder).coverImage != null)
                        ((BannerViewHolder) holder).coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Loads through RequestClient.getData with the item's cover key, showing the
                    // placeholder while loading and on error.
                    Glide.with(holder.itemView.getContext()).load(RequestClient.getData(data.getItemId(), CoverCacheUtil.getCoverKey(data.getItemId()))).error(R.drawable.icon_placeholder_puzzlelist).placeholder(R.drawable.icon_placeholder_puzzlelist).into(((BannerViewHolder)holder).coverImage);
                    ((BannerViewHolder)holder).titleText.setText(data.name);
                }
            }
        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageView coverImage;
            public TextView titleText;

            /**
             * Looks up the cover and title views once per holder so binding does not search the
             * layout again.
             */
            public BannerViewHolder(View itemView) {
                super(itemView);
                coverImage=itemView.findViewById(R.id.puzzle_cover);
                titleText=itemView.findViewById(R.id.puzzle_title);
                TextView bannerProgress=itemView.findViewById(R.id.puzzle_progress);
            }
        }
    }

    public Banner banner;
}
