/*
 * Handles a tap on one picture tile in a level grid. After rapid taps are dropped and the click is
 * logged, it takes one of two paths. With an adapter listener, it rereads the picture, the theme
 * and the saved entry through that listener's fragment. Without one, it uses the data and entry
 * given at construction and works through LevelAdapter. Both paths test in the same order: video
 * lock, then a saved entry (playing or won opens the completion dialog, any other state opens the
 * size dialog), then a fresh size dialog. Only the fragment path first checks for a locked paid
 * theme.
 */
package app.collection.ui;

import android.os.Bundle;
import android.view.View;

import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.colorpuzzle.bean.Themes;
import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;

import app.game.board.SizeDialogFragment;
import app.game.popup.UnlockPopupDialog;
import app.gallery.config.PuzzleAdapterListener;
import app.gallery.config.PuzzleListFragment;
import app.store.LevelEntryRepository;
import app.ui.main.ThemeDetailFragment;
import app.util.AppUtils;

import java.util.Arrays;

public class PicClickListener implements View.OnClickListener {
    /**
     * Sent as the first value of the app_pic_click analytics list, next to the picture's parent
     * type.
     */
    public final String source;
    public final CommonData data;
    public final LevelAdapter.LevelViewHolder host;

    /**
     * Index into the listener fragment's items. It is read only on the listener path.
     */
    public final int position;
    /**
     * Saved level state captured when the listener was built, possibly null. It is read only on
     * the adapter path, so it does not reflect saves made after binding.
     */
    public final LevelEntry entry;
    public PicClickListener(LevelAdapter.LevelViewHolder host, String source, CommonData data, int position, LevelEntry entry) {
        this.host = host;
        this.source = source;
        this.data = data;

        this.position = position;
        this.entry = entry;
    }
    @Override
    public void onClick(View v) {
        // Returns before any analytics or dialog when AppUtils.isRapidClick reports a rapid click.
        if (AppUtils.isRapidClick())
            return;
        AppUtils.setAnalyticsList("app_pic_click", Arrays.asList(source, data.getParentType()));
        // The item id keys the repository lookup, the video lock check and the analytics property.
        // The flag is passed on as the base tag to the unlock and size dialogs.
        String metadataId = data.getItemId();
        String baseTag = data.getFlag();

        // A non-null listener must be a PuzzleAdapterListener, or the cast below throws
        // ClassCastException.
        if (host.adapter.listener != null) {
            int index = position;
            PuzzleAdapterListener selectListener = (PuzzleAdapterListener)host.adapter.listener;
            // The picture is reread from the fragment's current items at this position rather than
            // taken from data, so position must still be in range of that list.
            Themes parentThemes = selectListener.fragment.items.get(index).getParentThemes();
            CommonData pic = selectListener.fragment.items.get(index);

            // The entry is fetched by item id on every tap, so progress saved since binding is
            // seen. Null means no level is stored for this id.
            LevelEntry levelEntry = LevelEntryRepository.getInstance().levelDao.getEntry(metadataId);
            // A picture without a parent theme skips the theme lock and goes straight to the video
            // lock check in the else branch.
            if (parentThemes != null) {
                // A theme counts as open when its fee is 0 or AppUtils reports its id as unlocked.
                // A locked theme opens its detail page instead of the puzzle.
                if (parentThemes.getFee() == 0 || AppUtils.isUnlocked(parentThemes.getId())) {
                    String xtag = pic.getXtag();
                    // The video lock is tested before any saved entry, so a locked picture shows
                    // the unlock dialog even when progress exists.
                    if (PuzzleListFragment.needsVideoUnlock(selectListener.fragment, metadataId, xtag)) {
                        AppUtils.setAnalyticsList("pic_click_unlock", Arrays.asList(pic.getItemId(), pic.getParentType(), "video"));
                        PuzzleListFragment.showUnlockDialog(selectListener.fragment, pic, baseTag, pic.getPictag());
                    } else if (levelEntry != null) {
                        // The index is fromStoredType of the stored state, and a stored rotation of
                        // exactly 1 counts as rotated.
                        PuzzleItem item = new PuzzleItem(levelEntry.getId(), levelEntry.getSize(), levelEntry.getRotation() == 1,
                                AppUtils.fromStoredType(levelEntry.getState()), levelEntry.getProgress(), levelEntry.getCostTime(), levelEntry.getPicTag(), pic.getParentType());
                        // Playing is tested before won. The completion dialog gets false here,
                        // true for a won entry, and the fragment's dataChangeListener in both
                        // cases.
                        if (levelEntry.isPlaying()) {
                            AppUtils.logEvent("inprogress_click");
                            AppUtils.showCompletionDialog(selectListener.fragment.getActivity(), item, String.valueOf(item.index), false, selectListener.fragment.dataChangeListener);
                        } else if (levelEntry.isWin()) {
                            AppUtils.logEvent("completed_click");
                            AppUtils.showCompletionDialog(selectListener.fragment.getActivity(), item, String.valueOf(item.index), true, selectListener.fragment.dataChangeListener);
                        } else {
                            // An entry that is neither playing nor won opens the size dialog
                            // preselected with the stored index, under the tag sizeDialogFragment.
                            // getActivity must be a MainActivity for the cast.
                            String sizeIndex = item.index;
                            SizeDialogFragment sizeDialog = new SizeDialogFragment();
                            Bundle args = new Bundle();
                            args.putString("parentType", pic.getParentType());
                            args.putString("SIZE_LV_SELECTED", sizeIndex);
                            args.putString("picTag", pic.getPictag());
                            // sourceType is passed only on the listener path. The adapter-path
                            // size dialog below omits it.
                            args.putInt("sourceType", selectListener.fragment.sourceType);
                            sizeDialog.setArguments(args);
                            sizeDialog.show(((MainActivity) selectListener.fragment.getActivity())
                                    .getSupportFragmentManager(), "sizeDialogFragment");
                        }
                    } else {
                        // With no saved entry, the id is recorded as an analytics property and the
                        // fragment opens a fresh size dialog with false as its second argument.
                        AppUtils.setAnalyticsProperty("app_pic_click", metadataId);
                        selectListener.fragment.openSizeDialogDirect(pic, false, pic.getPictag());
                    }
                } else {
                    // The parent theme is passed whole as a Serializable under "themes", and
                    // MainActivity shows the detail fragment.
                    ThemeDetailFragment themeFragment = new ThemeDetailFragment();
                    Bundle themeArgs = new Bundle();
                    themeArgs.putSerializable("themes", pic.getParentThemes());
                    themeFragment.setArguments(themeArgs);
                    ((MainActivity) selectListener.fragment.getActivity()).showFragment(themeFragment);
                }
            } else {
                // Same sequence as the themed branch, without the theme lock.
                String xtag = pic.getXtag();
                if (PuzzleListFragment.needsVideoUnlock(selectListener.fragment, metadataId, xtag)) {
                    AppUtils.setAnalyticsList("pic_click_unlock", Arrays.asList(pic.getItemId(), pic.getParentType(), "video"));
                    PuzzleListFragment.showUnlockDialog(selectListener.fragment, pic, baseTag, pic.getPictag());
                } else if (levelEntry != null) {
                    PuzzleItem item = new PuzzleItem(levelEntry.getId(), levelEntry.getSize(), levelEntry.getRotation() == 1,
                            AppUtils.fromStoredType(levelEntry.getState()), levelEntry.getProgress(), levelEntry.getCostTime(), levelEntry.getPicTag(), pic.getParentType());
                    if (levelEntry.isPlaying()) {
                        AppUtils.logEvent("inprogress_click");
                        AppUtils.showCompletionDialog(selectListener.fragment.getActivity(), item, String.valueOf(item.index), false, selectListener.fragment.dataChangeListener);
                    } else if (levelEntry.isWin()) {
                        AppUtils.logEvent("completed_click");
                        AppUtils.showCompletionDialog(selectListener.fragment.getActivity(), item, String.valueOf(item.index), true, selectListener.fragment.dataChangeListener);
                    } else {
                        String sizeIndex = item.index;
                        SizeDialogFragment sizeDialog = new SizeDialogFragment();
                        Bundle args = new Bundle();
                        args.putString("parentType", pic.getParentType());
                        args.putString("SIZE_LV_SELECTED", sizeIndex);
                        args.putString("picTag", pic.getPictag());
                        args.putInt("sourceType", selectListener.fragment.sourceType);
                        sizeDialog.setArguments(args);
                        sizeDialog.show(((MainActivity) selectListener.fragment.getActivity())
                                .getSupportFragmentManager(), "sizeDialogFragment");
                    }
                } else {
                    AppUtils.setAnalyticsProperty("app_pic_click", metadataId);
                    selectListener.fragment.openSizeDialogDirect(pic, false, pic.getPictag());
                }
            }
        } else {
            // On the adapter path, the lock check and the dialogs go through LevelAdapter and its
            // activity instead of a fragment.
            String xtag = data.getXtag();
            if (LevelAdapter.isVideoLocked(host.adapter, metadataId, xtag)) {
                AppUtils.setAnalyticsList("pic_click_unlock", Arrays.asList(data.getItemId(), data.getParentType(), "video"));
                LevelAdapter adapter = host.adapter;
                CommonData itemData = data;
                String pictag = data.getPictag();

                // An exception from building or showing the popup is printed and swallowed, and
                // the tap then does nothing more. The pop event is logged only if show returns
                // normally.
                try {
                    UnlockPopupDialog dialog = new UnlockPopupDialog(adapter.activity, "", itemData.getItemId(), false);
                    // The callback is given this picture's adapter, item, base tag and pictag.
                    dialog.callback = new RewardUnlockCallback(adapter, itemData, baseTag, pictag);
                    dialog.show();
                    AppUtils.logEvent("pic_click_unlock_pop");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (entry != null) {
                PuzzleItem item = new PuzzleItem(entry.getId(), entry.getSize(), entry.getRotation() == 1,
                        AppUtils.fromStoredType(entry.getState()), entry.getProgress(), entry.getCostTime(), entry.getPicTag(), data.getParentType());
                if (entry.isPlaying()) {
                    AppUtils.logEvent("inprogress_click");
                    // On this path the adapter's dataObserver is the listener handed to the
                    // completion dialog.
                    AppUtils.showCompletionDialog(host.adapter.activity, item, String.valueOf(item.index), false, host.adapter.dataObserver);
                } else if (entry.isWin()) {
                    AppUtils.logEvent("completed_click");
                    AppUtils.showCompletionDialog(host.adapter.activity, item, String.valueOf(item.index), true, host.adapter.dataObserver);
                } else {
                    String sizeIndex = item.index;
                    SizeDialogFragment sizeDialog = new SizeDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("parentType", data.getParentType());
                    args.putString("SIZE_LV_SELECTED", sizeIndex);
                    args.putString("picTag", data.getPictag());
                    sizeDialog.setArguments(args);
                    sizeDialog.show(((MainActivity) host.adapter.activity)
                            .getSupportFragmentManager(), "sizeDialogFragment");
                }
            } else {
                AppUtils.setAnalyticsProperty("app_pic_click", metadataId);
                LevelAdapter adapter = host.adapter;
                CommonData itemData = data;
                String pictag = data.getPictag();
                // With no saved entry, LevelAdapter opens a fresh size dialog with both boolean
                // flags false.
                LevelAdapter.showSizeDialog(adapter, itemData, baseTag, false, false, pictag);
            }
        }
    }
}
