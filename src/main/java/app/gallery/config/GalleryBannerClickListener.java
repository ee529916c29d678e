/*
 * Routes a tap on a gallery banner to one of three flows, chosen by the item's type: the
 * subscription dialog, a pushed theme detail screen, or, for a single picture, a dialog picked
 * from that picture's saved level record. The listener keeps its owning GalleryFragment and reads
 * that fragment's activity, navigator and dataChangeListener only when a click arrives, so those
 * must be usable at tap time.
 */
package app.gallery.config;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.bean.GalleryBannerItem;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;
import com.youth.banner.listener.OnBannerListener;

import app.game.board.SizeDialogFragment;
import app.ui.main.ThemeDetailFragment;
import app.game.popup.SubscribeDialog;
import app.store.LevelEntryRepository;
import app.util.AppUtils;

public class GalleryBannerClickListener implements OnBannerListener {

    public final GalleryFragment fragment;

    public GalleryBannerClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The banner is expected to carry GalleryBannerItem objects; any other data type makes
        // this cast throw ClassCastException.
        GalleryBannerItem galleryBannerItem = (GalleryBannerItem) data;
        int type = galleryBannerItem.type;
        // 0: premium banner, 1: theme banner, otherwise a single picture
        if (type == 0) {
            AppUtils.setAnalyticsProperty("gallery_banner_click", "premium");
            SubscribeDialog dialog = new SubscribeDialog(fragment.getActivity());
            dialog.show();
            AppUtils.logEvent("premium_show_by_banner");
        } else if (type == 1) {
            ThemeDetailFragment detailFragment = new ThemeDetailFragment();
            Bundle bundle = new Bundle();
            // The theme list goes to the detail screen as a Serializable under the key "themes".
            bundle.putSerializable("themes", galleryBannerItem.themes);
            detailFragment.setArguments(bundle);
            fragment.navigator.pushFragment(detailFragment);
        } else {
            LevelEntryRepository levelRepository = LevelEntryRepository.getInstance();
            // The saved record is looked up by the banner's item id; null means no record is
            // stored, and the picture goes straight to the size picker in the last branch.
            LevelEntry existing = levelRepository.getEntry(galleryBannerItem.getItemId());
            if (existing != null) {
                // Rebuilds a PuzzleItem from the stored record; rotation is stored as an int and
                // only the value 1 counts as rotated.
                PuzzleItem item = new PuzzleItem(existing.getId(), existing.getSize(), existing.getRotation() == 1, AppUtils.fromStoredType(existing.getState()), existing.getProgress(), existing.getCostTime(), existing.getPicTag(), existing.getParentType());
                // Playing is tested before won, so a record with both flags set opens the dialog
                // with false; only a finished, non-playing record passes true.
                if (existing.isPlaying()) {
                    AppUtils.logEvent("inprogress_click");
                    AppUtils.showCompletionDialog(fragment.getActivity(), item, String.valueOf(item.index), false, fragment.dataChangeListener);
                } else if (existing.isWin()) {
                    AppUtils.logEvent("completed_click");
                    AppUtils.showCompletionDialog(fragment.getActivity(), item, String.valueOf(item.index), true, fragment.dataChangeListener);
                } else {
                    // A saved record that is neither playing nor won opens the same size picker as
                    // the no-record branch, but keyed by the record's index instead of the
                    // banner's item id.
                    Bundle bundle = new Bundle();
                    String dataId = item.index;
                    SizeDialogFragment sizeDialogFragment = new SizeDialogFragment();
                    bundle.putString("parentType", galleryBannerItem.getName());
                    bundle.putString("SIZE_LV_SELECTED", dataId);
                    bundle.putString("picTag", galleryBannerItem.getPictag());
                    sizeDialogFragment.setArguments(bundle);
                    // The host activity must be a MainActivity; any other host makes this cast
                    // throw.
                    FragmentManager fragmentManager = ((MainActivity) fragment.getActivity()).getSupportFragmentManager();
                    sizeDialogFragment.show(fragmentManager, "sizeDialogFragment");
                }
            } else {
                Bundle bundle = new Bundle();
                SizeDialogFragment sizeDialogFragment = new SizeDialogFragment();
                bundle.putString("parentType", galleryBannerItem.getName());
                bundle.putString("SIZE_LV_SELECTED", galleryBannerItem.getItemId());
                bundle.putString("picTag", galleryBannerItem.getPictag());
                sizeDialogFragment.setArguments(bundle);
                FragmentManager fragmentManager = ((MainActivity) fragment.getActivity()).getSupportFragmentManager();
                sizeDialogFragment.show(fragmentManager, "sizeDialogFragment");
            }
        }
    }
}
