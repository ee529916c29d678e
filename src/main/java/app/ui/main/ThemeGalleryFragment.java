/*
 * Shows the theme catalogue as a grid under three radio tabs, with a coin counter and a purchase
 * button. onCreateView builds the views and adapter and requests the gallery from
 * GalleryRepository on an io thread. The result reaches setThemes through ThemesCallback, or
 * bundled JSON does on failure, and setThemes stores the full list in themes and shows it. Tab
 * changes go through RadioCheckListener to filterThemes, which refills the adapter from themes.
 * While the view exists, bus events refresh the coin text or redraw the grid.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.CoinUpdateEvent;
import com.calvofen.colorpuzzle.bean.Themes;
import com.calvofen.colorpuzzle.bean.UINotifyEvent;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.kyle.radiogrouplib.NestedRadioLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.collection.ui.ThemeAdapter;
import app.event.PuzzleItemUpdateEvent;
import app.event.ThemesUpdateEvent;
import app.game.board.BaseFragment;
import app.game.board.data.repo.GalleryRepository;
import app.util.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThemeGalleryFragment extends BaseFragment {
    @Override
    public void onShow() {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    public ThemeAdapter themeAdapter;
    public RecyclerView recyclerView;
    public WebView webView;
    public NestedRadioLayout radioLayout;
    public NestedRadioGroup radioGroup;
    public LottieAnimationView lottieView;
    public List<Themes> themes = new ArrayList<>();
    public TextView coinText;
    public TextView tabFreeText;
    public TextView tabCoinText;
    public TextView tabVipText;
    /**
     * Filters from the stored full list, never from the adapter's current contents, so switching
     * tabs back and forth loses nothing. Type 1 keeps fee 2, type 2 drops fees 0 and 2, and any
     * other type keeps all. With no adapter yet, the filtered list is discarded.
     */
    public static void filterThemes(ThemeGalleryFragment fragment, int type) {
        List list = new ArrayList<>();
        switch (type) {
            case 1: {
                for (Themes item : fragment.themes) {
                    if (item.getFee() == 2) {
                        list.add(item);
                    }
                }
                break;
            }
            case 2: {
                for (Themes themes : fragment.themes) {
                    if (themes.getFee() != 2 && themes.getFee() != 0) {
                        list.add(themes);
                    }
                }
                break;
            }
            default: {
                list.addAll(fragment.themes);
            }
        }
        ThemeAdapter adapter = fragment.themeAdapter;
        if (adapter != null) {
            adapter.themes.clear();
            adapter.themes.addAll(list);
            fragment.themeAdapter.notifyDataSetChanged();
        }
    }
    /**
     * A null or empty list is ignored, so an earlier list stays. Otherwise the copy is posted in a
     * ThemesUpdateEvent and becomes both themes and the adapter contents, unfiltered. themeAdapter
     * must already exist.
     */
    public final void setThemes(List<Themes> themeList) {
        ArrayList<Themes> arrayList = new ArrayList<>();
        if (themeList != null) {
            if (!themeList.isEmpty()) {
                arrayList.addAll(themeList);
                EventBus.getDefault().post(new ThemesUpdateEvent(arrayList));
                themes.clear();
                themes.addAll(arrayList);
                ThemeAdapter adapter = themeAdapter;
                adapter.themes.clear();
                adapter.themes.addAll(arrayList);
                themeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Posted by CoinAnimationListener when the coin animation ends.
     */
    @Subscribe
    public void onCoinUpdateEvent(CoinUpdateEvent event) {
        coinText.setText(AppUtils.getHintCountText());
    }

    @Subscribe
    public void onPuzzleItemUpdate(PuzzleItemUpdateEvent event) {
        themeAdapter.notifyDataSetChanged();
    }

    /**
     * RewardCallback posts type 3 after an unlock; other types are ignored.
     */
    @Subscribe
    public void onUINotifyEvent(UINotifyEvent event) {
        if (event.getType() == 3) {
            themeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Events arrive while the view exists, from onViewCreated until onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    public static final int DEFAULT_INDEX = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_theme_gallery, container, false);
        radioGroup = rootView.findViewById(R.id.rg_theme);
        radioLayout = rootView.findViewById(R.id.rb_free);
        NestedRadioLayout coinLayout = rootView.findViewById(R.id.rb_coin);
        NestedRadioLayout vipLayout = rootView.findViewById(R.id.rb_vip);
        tabFreeText = rootView.findViewById(R.id.tv_tab_free);
        tabCoinText = rootView.findViewById(R.id.tv_tab_coin);
        tabVipText = rootView.findViewById(R.id.tv_tab_vip);

        // The listener is attached before the free tab is checked. The tab labels it colours are
        // already found, and themeAdapter is still null, which filterThemes tolerates.
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));

        radioLayout.setChecked(true);
        lottieView = rootView.findViewById(R.id.lottie_view);

        // On animation end the listener hides lottieView and posts a CoinUpdateEvent back to this
        // fragment.
        lottieView.addAnimatorListener(new CoinAnimationListener(this));
        webView = rootView.findViewById(R.id.webview_banner);

        recyclerView = rootView.findViewById(R.id.list_theme);
        boolean isThreeColumn = AppUtils.isLargeScreen(getActivity());
        int spanCount = isThreeColumn ? 3 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        int marginLeftRight = AppUtils.dpToPx(getContext(), 6F);
        int padding = AppUtils.dpToPx(getContext(), 10F);
        int margin = AppUtils.dpToPx(getContext(), 14F);

        // Width per cell is the screen less 6 dp, 10 dp per column and 14 dp. Taking dpToPx as 3
        // px per dp, a 1080 px screen in two columns gives 1080 - 18 - 60 - 42 = 960, so 480 px
        // each.
        int stripWidth = AppUtils.getScreenWidth(getActivity()) - marginLeftRight - padding * spanCount - margin;

        int itemWidth = stripWidth / spanCount;

        themeAdapter = new ThemeAdapter(getActivity(), itemWidth, R.layout.item_theme);
        themeAdapter.setHasStableIds(true);
        recyclerView.setAdapter(themeAdapter);

        // The repository result is delivered on the main thread, where ThemesCallback touches the
        // adapter.
        GalleryRepository.fetchGallery().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ThemesCallback(this));



        coinText = rootView.findViewById(R.id.hint_number);
        // Shows the count once; onCoinUpdateEvent refreshes it later.
        this.coinText.setText(AppUtils.getHintCountText());
        rootView.findViewById(R.id.purchase).setOnClickListener(new CoinStoreClickListener(this));
        return rootView;
    }
}
