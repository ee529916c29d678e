/*
 * Shows one theme, passed as the Serializable argument themes, as a grid of level cards with a
 * lock cover while the theme is locked. Tapping the cover unlocks at once, opens the subscription
 * dialog, or opens an UnlockPopupDialog. A granted reward stores the unlock and hides the cover,
 * and bus events redraw the grid while the view exists.
 */
package app.ui.main;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.Themes;
import com.calvofen.colorpuzzle.bean.UINotifyEvent;
import com.calvofen.config.AdConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.billing.AdManager;
import app.collection.ui.LevelAdapter;
import app.collection.ui.SpacingItemDecoration;
import app.event.PuzzleItemUpdateEvent;
import app.game.board.BaseFragment;
import app.game.board.FragmentHost;
import app.game.popup.SubscribeDialog;
import app.game.popup.UnlockPopupDialog;
import app.util.AppUtils;

/**
 * One theme's pictures. A locked theme shows its pictures under a cover that opens the unlock
 * choices: coins or a video for a coin theme, the subscription for a premium one.
 */
public class ThemeDetailFragment extends BaseFragment {
    public Activity hostActivity;
    public Themes theme;
    public LevelAdapter adapter;
    public RecyclerView recyclerView;
    public TextView lockView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hostActivity = getActivity();
        // The fragment must be created with a themes argument; requireArguments throws when it has
        // no arguments.
        theme = (Themes) requireArguments().getSerializable("themes");
        View rootView = inflater.inflate(R.layout.fragment_theme_detail, container, false);
        ((TextView) rootView.findViewById(R.id.theme_detail_title)).setText(theme.getName());
        rootView.findViewById(R.id.theme_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragmentHost) hostActivity).onFragmentClosed(ThemeDetailFragment.this);
            }
        });
        recyclerView = rootView.findViewById(R.id.theme_detail_list);
        int spanCount = AppUtils.isLargeScreen(hostActivity) ? 3 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, spanCount));
        recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.dpToPx(getContext(), 6.0F)));
        // The card width is the screen width less one 6 dp spacing and 10 dp per column, split
        // evenly. For example, if those come to 18 and 30 px on a 1080 px screen with two columns,
        // each card is (1080 - 18 - 60) / 2 = 501 px.
        int width = (AppUtils.getScreenWidth(hostActivity) - AppUtils.dpToPx(getContext(), 6.0F) - AppUtils.dpToPx(getContext(), 10.0F) * spanCount) / spanCount;
        adapter = new LevelAdapter(hostActivity, width, theme.getType(), theme.getId(), theme, 0);
        adapter.levels.addAll(theme.getDatas());
        recyclerView.setAdapter(adapter);
        lockView = rootView.findViewById(R.id.theme_detail_lock);
        lockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnlockChoices();
            }
        });
        updateLock();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public boolean isThemeLocked() {
        // A theme with fee 0 is never locked, and neither is an id already unlocked. Fee 2 stays
        // locked until it is unlocked; any other fee is locked only while isVibeOrSoundOn is
        // false, so fee 1 with it true shows no cover.
        return theme.getFee() != 0 && !AppUtils.isUnlocked(theme.getId()) && (theme.getFee() == 2 || !AppUtils.isVibeOrSoundOn(hostActivity));
    }

    public void updateLock() {
        lockView.setVisibility(isThemeLocked() ? View.VISIBLE : View.GONE);
    }

    public void showUnlockChoices() {
        AppUtils.setAnalyticsProperty("theme_unlock_click", theme.getId());
        // For themes other than fee 2, isVibeOrSoundOn true grants the unlock with no dialog;
        // otherwise the subscription dialog opens. Fee 2 themes go to the coin and video popup.
        if (theme.getFee() != 2) {
            if (AppUtils.isVibeOrSoundOn(hostActivity)) {
                onRewardGranted(theme.getId());
            } else {
                new SubscribeDialog(hostActivity).show();
            }
            return;
        }
        UnlockPopupDialog dialog = new UnlockPopupDialog(hostActivity, theme.getName(), theme.getId(), true);
        // The theme's own coin price replaces the popup's default of 20.
        dialog.coinPrice = theme.getUnlockCoin();
        dialog.callback = new RewardCallback(this, theme.getId(), "theme");
        dialog.show();
    }

    /**
     * The theme is open from now on.
     */
    public void onRewardGranted(String itemId) {
        // The unlock is stored first, so it holds even when there is no view.
        AppUtils.addOwnedUnlock(itemId);
        // lockView is null before onCreateView runs; in that case only the stored unlock changes.
        if (lockView != null) {
            lockView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the rewarded video; a finished video opens the theme.
     */
    public void unlockItem(final String itemId) {
        AdManager.showRewardAd(hostActivity, AdConfig.getRewardIdList(), new MediationCaller() {
            @Override
            public void onAdClosed(String id, int code) {
                super.onAdClosed(id, code);
                // Only close code 1 counts as a watched video; any other code leaves the theme
                // locked.
                if (code == 1) {
                    AppUtils.setAnalyticsProperty("pic_click_unlock_success", "video");
                    onRewardGranted(itemId);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPuzzleItemUpdate(PuzzleItemUpdateEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(UINotifyEvent event) {
        // Only type 3 acts: it redraws the grid and checks the cover again.
        if (event.getType() == 3) {
            adapter.notifyDataSetChanged();
            updateLock();
        }
    }
}
