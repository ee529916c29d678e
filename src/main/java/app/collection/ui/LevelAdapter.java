/*
 * Feeds a RecyclerView grid from the public levels list. Entries whose tag is 3 get a placeholder
 * row, and every other entry gets a square level tile. Binding a tile first hides every overlay
 * and badge. It then loads the cover with Glide, shows badges from the item's tag and xtag, and
 * reads the saved LevelEntry to show either play progress or a win badge that matches the board
 * size. A thumbnail tap goes to a PicClickListener built on each bind. The reward callbacks in
 * this package call the static helpers showSizeDialog and isVideoLocked after a video unlock.
 */
package app.collection.ui;

import android.app.Activity;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.game.board.DragController;
import app.game.board.SizeDialogFragment;
import app.game.board.data.CoverCacheUtil;
import app.data.DataChangeListener;
import app.store.LevelEntryRepository;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.colorpuzzle.bean.Themes;
import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;
import com.calvofen.config.RequestClient;

import java.util.ArrayList;
import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public LevelSelectListener listener;
   /**
    * Backing list for both view types; positions index straight into it. Because the reference is
    * final, callers change it in place and then refresh the adapter.
    */
   public final List<CommonData> levels = new ArrayList<>();
   public final Activity activity;
   /**
    * Edge length in pixels: level tiles use it for both sides, and placeholder rows use it as
    * their width.
    */
   public final int itemWidth;
   public Themes theme = null;

   /**
    * Listener handed to data sources; any change redraws the whole grid, since it receives no
    * detail about what changed.
    */
   public DataChangeListener dataObserver = new DataChangeListener() {
      @Override
      public void onDataChanged() {
         notifyDataSetChanged();
      }
   };


   /**
    * Only the activity and the width are kept, and theme starts null.
    */
   public LevelAdapter(final Activity activity, final int width, final int themeType, final String themeId, final Themes themeData, final int sourceType) {
      this.activity = activity;
      this.itemWidth = width;
      this.theme = null;
   }

   /**
    * Turns the ad switch off through AdRunEnvironment, then opens the board-size chooser for one
    * level. The level's item id, parent type and picTag are passed as fragment arguments. The
    * adapter's activity must be a MainActivity, or the cast throws ClassCastException.
    */
   public static void showSizeDialog(final LevelAdapter adapter, final CommonData data, final String sourceTag, final boolean unlock, final boolean unlocked, final String picTag) {
      AdRunEnvironment.setAdSwitchEnable(false);


      final SizeDialogFragment sizeDialogFragment = new SizeDialogFragment();
      final Bundle bundle = new Bundle();

      bundle.putString("SIZE_LV_SELECTED", data.getItemId());
      bundle.putString("parentType", data.getParentType());
      bundle.putString("picTag", picTag);
      sizeDialogFragment.setArguments(bundle);
      sizeDialogFragment.show(((MainActivity) adapter.activity).getSupportFragmentManager(), "sizeDialogFragment");
   }

   // a "video" level stays locked until its video was watched
   public static boolean isVideoLocked(final LevelAdapter adapter, final String itemId, String xtag) {
      // A null xtag means the level carries no special tag, so it is never locked.
      if(xtag == null)return false;
      if (xtag.contains("video")) {
         if (!AppUtils.isWatchedVideo(adapter.activity, itemId)) {
            if(AppUtils.isVibeOrSoundOn(adapter.activity)) return false;
            return true;
         }
      }
      return false;
   }

   @Override
   public int getItemCount() {
      return levels.size();
   }

   @Override
   public long getItemId(final int position) {
      // Ids are plain positions, so an item's id changes when anything is inserted or removed
      // before it.
      return position;
   }

   @Override
   public int getItemViewType(final int position) {
      // Tag 3 gives view type 0 (placeholder) and every other tag gives view type 1 (level tile),
      // which is what onCreateViewHolder switches on.
      if (levels.get(position).getTag() == 3) {
         return 0;
      }
      return 1;
   }

   @Override
   public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
      // Placeholder rows have nothing to bind.
      if (getItemViewType(position) != 1) {
         return;
      }

      final LevelViewHolder itemHolder = (LevelViewHolder) holder;
      final CommonData levelData = levels.get(position);

      final String itemId = levelData.getItemId();
      final String xtag = levelData.getXtag();

      // Holders are recycled, so every badge is reset to GONE before this item's state turns the
      // right ones back on. Without the reset, a reused tile could keep another level's overlay or
      // win badge.
      itemHolder.overlay.setVisibility(View.GONE);
      itemHolder.winBadge.setVisibility(View.GONE);
      itemHolder.hardBadge.setVisibility(View.GONE);
      itemHolder.hardLabel.setVisibility(View.GONE);

      AppUtils.debugLog("itemId：" + itemId + "  fee:0");

      itemHolder.lockIcon.setVisibility(View.GONE);

      // Tag 1 shows the "new" badge; any other tag hides it.
      if (levelData.getTag() == 1) {//level badge
         itemHolder.newBadge.setVisibility(View.VISIBLE);
      } else {
         itemHolder.newBadge.setVisibility(View.GONE);
      }


      if (levelData.getTag() != 3) {

         // Levels with pictag "2" and the others load their cover the same way.
         if("2".equals(levelData.getPictag())){
            final RequestManager requestManager = Glide.with(itemHolder.itemView.getContext());
            final RequestOptions options = new RequestOptions().centerCrop();
            // apply the default request options
            synchronized (requestManager) {
               requestManager.setDefaultRequestOptions(options);
            }
            // Loads the cover URL built from the item id and its cache key. CoverLoadListener gets
            // the result for this holder, and the loading mipmap shows both while loading and on
            // error.
            requestManager
                    .load(RequestClient.getCover(itemId, CoverCacheUtil.getCoverKey(itemId)))
                    .listener(new CoverLoadListener(itemHolder))
                    .placeholder(R.mipmap.loading)
                    .error(R.mipmap.loading)
                    .into(itemHolder.thumbnail);
         }else{
            final RequestManager requestManager = Glide.with(itemHolder.itemView.getContext());
            final RequestOptions options = new RequestOptions().centerCrop();
            synchronized (requestManager) {
               requestManager.setDefaultRequestOptions(options);
            }
            requestManager
                    .load(RequestClient.getCover(itemId, CoverCacheUtil.getCoverKey(itemId)))
                    .listener(new CoverLoadListener(itemHolder))
                    .placeholder(R.mipmap.loading)
                    .error(R.mipmap.loading)
                    .into(itemHolder.thumbnail);
         }

         // A level that is still video-locked shows hardBadge; an unlocked one hides it again,
         // which also matters for recycled holders.
         if (isVideoLocked(LevelAdapter.this, itemId, xtag)) {
            itemHolder.hardBadge.setVisibility(View.VISIBLE);
         } else {
            itemHolder.hardBadge.setVisibility(View.GONE);
         }

      } else {
         final String coverUri = RequestClient.getCover(itemId, CoverCacheUtil.getCoverKey(itemId));
         final Context context = itemHolder.itemView.getContext();
         AppUtils.loadImageInto(context, itemHolder.thumbnail, itemId, coverUri, itemHolder.thumbnail, null);
      }

      itemHolder.thumbnail.setTag(levelData);

      // Separate from the video lock: any xtag containing "hard" shows hardLabel. For example,
      // xtag "video_hard" shows both the badge and the label while the video is unwatched.
      if (xtag != null && xtag.contains("hard")) {
         itemHolder.hardLabel.setVisibility(View.VISIBLE);
      } else {
         itemHolder.hardLabel.setVisibility(View.GONE);
      }

      // Saved state for this level, or null if it was never opened. The click listener is rebuilt
      // on each bind so that it captures the current position and entry.
      final LevelEntry entry = LevelEntryRepository.getInstance().getEntry(itemId);
      itemHolder.thumbnail.setOnClickListener(new PicClickListener( itemHolder, itemId, levelData, position, entry));
      if (null != entry) {
         // A level in progress shows the overlay and a percentage, and a won level shows only the
         // win badge. An entry that is neither keeps everything hidden by the reset above.
         if (entry.isPlaying()) {
            itemHolder.overlay.setVisibility(View.VISIBLE);
            itemHolder.progressText.setVisibility(View.VISIBLE);
            // While playing, the displayed progress is clamped to 1..99: 100 or more shows "99%",
            // 0 or below shows "1%", and 42 shows "42%".
            if (entry.getProgress() >= 100) {
               itemHolder.progressText.setText("99%");
            } else if (entry.getProgress() < 1) {
               itemHolder.progressText.setText("1%");
            } else {
               itemHolder.progressText.setText(entry.getProgress() + "%");
            }
         } else if (entry.isWin()) {
            itemHolder.winBadge.setVisibility(View.VISIBLE);
            itemHolder.progressText.setVisibility(View.GONE);
            // The saved board size is compared with the six portrait specs first and then the six
            // landscape specs, and the first equal size picks the badge image. Portrait spec 0 and
            // landscape spec 0 both use w_low. Both arrays need at least six entries, or the
            // lookups throw. A size that matches neither table keeps the badge's current image.
            final DragController.LevelSizeSpec[] sizeSpecs = DragController.PORTRAIT_SPECS;
            final DragController.LevelSizeSpec[] sizeSpecsAlt = DragController.LANDSCAPE_SPECS;
            if (entry.getSize() == sizeSpecs[0].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_low);
            } else if (entry.getSize() == sizeSpecs[1].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_medium);
            } else if (entry.getSize() == sizeSpecs[2].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_high);
            } else if (entry.getSize() == sizeSpecs[3].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_close);
            } else if (entry.getSize() == sizeSpecs[4].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_28x28);
            } else if (entry.getSize() == sizeSpecs[5].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_38x38);
            } else if (entry.getSize() == sizeSpecsAlt[0].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_low);
            } else if (entry.getSize() == sizeSpecsAlt[1].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_6x6);
            } else if (entry.getSize() == sizeSpecsAlt[2].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_7x7);
            } else if (entry.getSize() == sizeSpecsAlt[3].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_14x14);
            } else if (entry.getSize() == sizeSpecsAlt[4].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_18x18);
            } else if (entry.getSize() == sizeSpecsAlt[5].size) {
               itemHolder.winBadge.setImageResource(R.drawable.w_36x36);
            }
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // View type 1 inflates a level tile; anything else (0, for tag 3) inflates a placeholder
      // row.
      if (viewType == 1) {
         return new LevelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false));
      }
      return new PlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_placeholder, parent, false));
   }

   public interface LevelSelectListener {
   }

   /**
    * Looks up each child view of a tile once per holder and forces the tile to be square.
    */
   public class LevelViewHolder extends RecyclerView.ViewHolder{
      public final LevelAdapter adapter = LevelAdapter.this;
      public final View root;
      public final ImageView newBadge;

      public final ImageView thumbnail;
      public final ConstraintLayout overlay;
      public final ImageView winBadge;
      public final ImageView hardBadge;
      public final TextView hardLabel;
      public final TextView progressText;
      public final ImageView lockIcon;

      public LevelViewHolder(final View itemView) {
         super(itemView);

         this.root = itemView;
         final ViewGroup.LayoutParams lps = itemView.getLayoutParams();
         // Changes the layout params the inflater created from the parent before the view is
         // attached, so the first layout already uses itemWidth for both sides.
         lps.width = lps.height = itemWidth;
         this.newBadge = itemView.findViewById(R.id.level_item_tag);
         this.thumbnail = itemView.findViewById(R.id.level_item);
         final ImageView smallBadge = itemView.findViewById(R.id.level_small_badge);
         this.overlay = itemView.findViewById(R.id.video_item_layout);
         this.winBadge = itemView.findViewById(R.id.level_id_view);
         this.hardBadge = itemView.findViewById(R.id.not_completed_view);
         this.hardLabel = itemView.findViewById(R.id.not_completed_text);
         this.progressText = itemView.findViewById(R.id.video_unlock_play_text);
         this.lockIcon = itemView.findViewById(R.id.lock_icon);


      }
   }

   public class PlaceholderViewHolder extends RecyclerView.ViewHolder{
      public final View root;

      public PlaceholderViewHolder(final View itemView) {
         super(itemView);

         this.root = itemView;
         final ViewGroup.LayoutParams lps = itemView.getLayoutParams();
         lps.width = itemWidth;
         // Placeholder rows are two thirds as tall as they are wide. The integer division runs
         // first, so a width of 301 gives 100 * 2 = 200.
         lps.height = lps.width / 3 * 2;
      }
   }

}
