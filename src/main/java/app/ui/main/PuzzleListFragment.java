/*
 * Shows a grid of puzzle items for one tab, picked by the "index" argument: 0 lists the items
 * AppUtils reports as playing, any other value the won ones. onCreateView builds the grid and
 * adapter and fills it once. Later, refreshList rebuilds the adapter's contents when a
 * PuzzleItemUpdateEvent or FeatureItemUpdateEvent arrives on the bus, or on resume when a one-shot
 * flag is set in AppCounter. Bus registration spans onViewCreated to onDestroyView.
 */
package app.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.colorpuzzle.widget.ArtRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.Map;

import app.collection.ui.PuzzleListAdapter;
import app.collection.ui.SpacingItemDecoration;
import app.event.FeatureItemUpdateEvent;
import app.event.PuzzleItemUpdateEvent;
import app.gallery.page.GalleryPageFragment;
import app.stats.AppCounter;
import app.util.AppUtils;

public class PuzzleListFragment extends GalleryPageFragment {
    /**
     * Both subscribers run only while registered, between onViewCreated and onDestroyView, and
     * both just rebuild the list.
     */
    @Subscribe
    public void onPuzzleItemUpdate(PuzzleItemUpdateEvent event) {
        refreshList();
    }

    @Subscribe
    public void onFeatureItemUpdate(FeatureItemUpdateEvent event) {
        refreshList();
    }
    public static final int DEFAULT_INDEX = 0;
    public static int currentIndex = 0;
    public PuzzleListAdapter adapter;
    public ArtRecycleView recyclerView;
    public int index = 0;
    /**
     * Does nothing until onCreateView has found the RecyclerView. After that it swaps the
     * adapter's items for a freshly fetched list, so removed items disappear instead of piling up.
     */
    public final void refreshList() {
        if (recyclerView == null) {
            return;
        }
        List<PuzzleItem> items = index == 0 ?  AppUtils.getPlayingItems() : AppUtils.getWonItems();
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean shouldRefresh = false;
        AppCounter.getInstance();
        Map<Integer, Boolean> flags = AppCounter.flags;
        int counterID = 3;
        // The flag under key 3 is consumed, because remove clears it. A true value therefore
        // triggers one refresh, and a missing or null value leaves shouldRefresh false.
        if (flags.containsKey(counterID)) {
            Boolean flag = flags.remove(counterID);
            if (flag != null) {
                shouldRefresh = flag;
            }
        }
        if (shouldRefresh) {
            refreshList();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    int getColumnCountInPortrait(Context context) {
        return AppUtils.isLargeScreen(context) ? 3 : 2;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_puzzle_list, container, false);
        Bundle arguments = getArguments();
        // Requires an arguments bundle. A bundle without "index" yields 0, which is the playing
        // list.
        index = arguments.getInt("index");
        recyclerView = rootView.findViewById(R.id.list);
        int columns = getColumnCountInPortrait(getContext());
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), columns);
        recyclerView.setLayoutManager(manager);
        recyclerView.setEmptyView(rootView.findViewById(R.id.iv_empty_view));
        rootView.findViewById(R.id.goto_puzzle).setOnClickListener(new OpenGalleryClickListener(this));

        int stripWidth = AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getContext(), 6F);
        int itemSpacingDimension = AppUtils.dpToPx(getContext(), 10F);

        // Width per cell. For a 1080 px screen with 6 dp as 18 px and 10 dp as 30 px in two
        // columns, (1062 - 60) / 2 = 501 px; integer division drops any remainder.
        int itemWidth = (stripWidth - itemSpacingDimension * columns) / columns;
        recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.dpToPxRounded(getContext(), 5F)));
        // The adapter's flag is true only for the playing tab, index 0.
        adapter = new PuzzleListAdapter(getActivity(), itemWidth, index == DEFAULT_INDEX);
        adapter.setHasStableIds(true);

        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        refreshList();
        return rootView;
    }
}
