/*
 * Shows a grid of puzzle pictures passed in through the fragment arguments, moves tagged items to
 * the front, and redraws the adapter on resume and on EventBus events for purchases, item updates
 * and UI notifications. It registers with EventBus in onViewCreated and unregisters in
 * onDestroyView, so subscribers only run while the view exists. The static and final helpers start
 * the locked-picture flow: showUnlockDialog attaches RewardUnlockCallback to an unlock popup, and
 * each of that callback's successful ad or direct paths ends in openSizeDialogDirect, which opens
 * the size picker.
 */
package app.gallery.config;

import android.app.Activity;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.colorpuzzle.bean.PurchaseEntity;
import com.calvofen.colorpuzzle.bean.UINotifyEvent;

import app.game.board.SizeDialogFragment;
import app.game.board.BaseFragment;
import app.collection.ui.LevelAdapter;
import app.collection.ui.SpacingItemDecoration;
import app.data.DataChangeListener;
import app.event.PuzzleItemUpdateEvent;
import app.game.popup.UnlockPopupDialog;
import app.game.board.util.DeviceConfig;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PuzzleListFragment extends BaseFragment {
    /**
     * Net vertical scroll offset in pixels, summed from onScrolled deltas; it is only changed by
     * onScrolled.
     */
    public int scrollY = 0;
    public int sourceType = 0;
    public ImageView scrollToTopButton;
    public LevelAdapter adapter;
    public RecyclerView recyclerView;
    public List<CommonData> items;

    public DataChangeListener dataChangeListener = new DataChangeListener() {

        @Override
        public void onDataChanged() {
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.framgment_puzzle_level, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        scrollToTopButton = rootView.findViewById(R.id.ivScrollTop);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so scrollY follows the net position rather
                // than the total distance moved.
                scrollY += dy;
                AppUtils.debugLog("onScrolled: " + dy + " scrollY:" + scrollY);
                Activity activity = getActivity();
                int screenHeight;
                if (activity == null) {
                    // fallback height while detached
                    screenHeight = 1080;
                } else {
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    screenHeight = metrics.heightPixels;
                }
                // The button appears once the list is scrolled past two screen heights: on a
                // 1920px-tall screen, after 3840px; scrolling back under that hides it again.
                if (scrollY > (screenHeight * 2)) {
                    scrollToTopButton.setVisibility(View.VISIBLE);
                } else {
                    scrollToTopButton.setVisibility(View.GONE);
                }
            }
        });
        scrollToTopButton.setOnClickListener(new ScrollTopClickListener(this));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments must carry a List<CommonData> under "datas"; if the entry is missing,
            // list is null and the loop below throws.
            List<CommonData> list = (List<CommonData>) bundle.getSerializable("datas");
            this.items = new ArrayList<>();
            for (CommonData commonData : list) {
                if (commonData.getTag() == 1) {
                    // Each item tagged 1 is inserted at index 0, so tagged items end up first in
                    // reverse order: A(1), B, C(1) becomes C, A, B.
                    this.items.add(0, commonData);
                } else {
                    this.items.add(commonData);
                }
            }
            bundle.getString("name");
            sourceType = bundle.getInt("sourceType");
        }

        // Creates the shared DeviceConfig singleton on first use so that isLargeScreen can be
        // read.
        if (DeviceConfig.instance == null) {
            DeviceConfig.instance = new DeviceConfig();
        }
        int spanCount = 3;
        if (DeviceConfig.instance.isLargeScreen) {
            spanCount = 3;
        } else {
            spanCount = 2;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.dpToPx(getContext(), 6.0F)));
        // Cell width is the screen width minus 6dp and 10dp per column, split across the columns:
        // 1080px at density 3 with 2 columns gives (1080 - 18 - 60) / 2 = 501px.
        int width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getContext(), 6.0F) - AppUtils.dpToPx(getContext(), 10.0F) * spanCount) / spanCount;
        adapter = new LevelAdapter(getActivity(), width, -1, "2", null, sourceType);
        adapter.listener = new PuzzleAdapterListener(this);
        recyclerView.setAdapter(adapter);
        // The adapter list is cleared and refilled from items; onPurchaseResponse repeats this
        // same reload.
        adapter.levels.clear();
        if (this.items != null && !this.items.isEmpty()) {
            adapter.levels.addAll(this.items);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResponse(final PurchaseEntity purchaseEntity) {
        if (purchaseEntity == null) {
            return;
        }
        AppUtils.debugLog("SubScribeDialog onPurchaseResponse:" + purchaseEntity.getCode());

        // Only purchase codes 4 and 5 reload the grid from items and redraw it; every other code
        // is ignored after logging.
        switch (purchaseEntity.getCode()) {
            case 4:
            case 5:
                adapter.levels.clear();
                if (items != null && !items.isEmpty()) {
                    adapter.levels.addAll(items);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe
    public void onPuzzleItemUpdate(PuzzleItemUpdateEvent event) {
        // This subscriber has no thread mode, so under EventBus's default it runs on the posting
        // thread.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    public static final int defaultRequestCode = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(UINotifyEvent uiNotifyEvent) {
        // Type 3 is the event that the unlock paths in RewardAdListener, RewardUnlockCallback and
        // the interstitial fallback post after a picture is unlocked, so the grid redraws to show
        // it.
        if (uiNotifyEvent.getType() == 3) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds an unlock popup for the item's id and attaches RewardUnlockCallback, which handles
     * the popup's three buttons; any exception during building or showing is printed and
     * swallowed, so no popup appears.
     */
    public static void showUnlockDialog(final PuzzleListFragment fragment, final CommonData item, final String sourceTag, final String picTag) {
        try {
            UnlockPopupDialog dialog = new UnlockPopupDialog(fragment.getActivity(), "", item.getItemId(), false);
            dialog.callback = new RewardUnlockCallback(fragment, item, sourceTag, picTag);
            dialog.show();
            AppUtils.logEvent("pic_click_unlock_pop");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean needsVideoUnlock(PuzzleListFragment fragment, String picTag, String vibeOn) {
        // A null vibeOn returns false; otherwise this is true only when vibeOn contains "video",
        // picTag has not been watched and the vibe or sound setting is off.
        return vibeOn != null && vibeOn.contains("video") && !AppUtils.isWatchedVideo(fragment.getActivity(), picTag) && !AppUtils.isVibeOrSoundOn(fragment.getActivity());
    }

    public final void openSizeDialog(CommonData commonData, String picTag) {
        AdRunEnvironment.setAdSwitchEnable(false);
        SizeDialogFragment sizeDialogFragment = new SizeDialogFragment();
        Bundle args = new Bundle();
        args.putString("SIZE_LV_SELECTED", commonData.getItemId());
        args.putString("parentType", commonData.getParentType());
        args.putString("picTag", picTag);
        // Also forwards this fragment's sourceType, which the banner listener's size picker does
        // not pass.
        args.putInt("sourceType", sourceType);
        sizeDialogFragment.setArguments(args);
        FragmentManager fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
        sizeDialogFragment.show(fragmentManager, "sizeDialogFragment");
    }

    /**
     * isInterstitialAd is not read; the call goes straight to openSizeDialog.
     */
    public final void openSizeDialogDirect(CommonData commonData, boolean isInterstitialAd, String picTag) {
        openSizeDialog(commonData, picTag);
    }
}
