/*
 * Shows a grid of square puzzle tiles: levels still in progress when historyMode is set, won
 * levels otherwise. Each tile has a cover image, a progress or win badge, and a frame chosen by
 * board size. items starts empty and is replaced whenever dataListener.onDataChanged runs, which
 * reloads from AppUtils and redraws. Tapping a tile opens the completion dialog for playing or won
 * items, and the size dialog for any other item. dataListener is handed to the completion dialog.
 */
package app.collection.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.config.RequestClient;

import app.data.DataChangeListener;
import app.game.board.DragController;
import app.game.board.SizeDialogFragment;
import app.game.board.data.CoverCacheUtil;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PuzzleListAdapter extends RecyclerView.Adapter<PuzzleListAdapter.PuzzleViewHolder> {

    public final Activity activity;

    /**
     * Empty until dataListener runs or a caller assigns the list.
     */
    public List<PuzzleItem> items = new ArrayList<>();

    /**
     * Width and height in pixels forced on every tile's root view.
     */
    public final int itemSize;
    /**
     * Selects the list dataListener loads: playing items when true, won items when false.
     */
    public boolean historyMode = false;

    public DataChangeListener dataListener = new DataChangeListener() {
        @Override
        public void onDataChanged() {
            items.clear();
            // The list is replaced, not merged, and notifyDataSetChanged then redraws every tile.
            if (historyMode) {
                items = AppUtils.getPlayingItems();
            } else {
                items = AppUtils.getWonItems();
            }
            notifyDataSetChanged();
        }
    };

    public PuzzleListAdapter(Activity activity, int size, boolean history) {
        this.activity = activity;
        this.historyMode = history;
        this.itemSize = size;
    }

    @NonNull
    @Override
    public PuzzleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle, parent, false);
        return new PuzzleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleViewHolder holder, int position) {
        PuzzleItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids are positions, so they do not follow an item across reloads.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class PuzzleViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ConstraintLayout progressLayout;
        public final ImageView frameView;
        public final ImageView coverView;

        public final TextView progressText;
        public final ImageView winBadge;

        public PuzzleViewHolder(View v) {
            super(v);
            // Inflating against the parent gives the view layout params, which are overwritten to
            // make the tile an itemSize square.
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;

            this.rootView = v;
            progressLayout = v.findViewById(R.id.progressLayout);
            frameView = v.findViewById(R.id.frameView);
            TextView sizeBadge = v.findViewById(R.id.sizeBadge);
            ImageView coverBg = v.findViewById(R.id.coverBg);
            coverView = v.findViewById(R.id.coverView);
            progressText = v.findViewById(R.id.progressText);
            winBadge = v.findViewById(R.id.winBadge);
            View vipIcon = v.findViewById(R.id.vipIcon);
            // The VIP icon is hidden on every tile of this list.
            vipIcon.setVisibility(View.GONE);
        }

        void bind(PuzzleItem item) {
            // A playing item shows the progress overlay with its percentage clamped to 1–99. For
            // example, 0 shows 1%, 42 shows 42% and 100 shows 99%.
            if (item.isPlaying()) {
                progressLayout.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                if (item.progress >= 100) {
                    progressText.setText("99%");
                } else if (item.progress < 1) {
                    progressText.setText("1%");
                } else {
                    progressText.setText(item.progress + "%");
                }
                winBadge.setVisibility(View.GONE);
            } else if (item.isWin()) {
                progressText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                winBadge.setVisibility(View.VISIBLE);
            } else {
                progressText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                winBadge.setVisibility(View.GONE);
            }
            // The size is compared with the portrait specs and then the landscape specs, in order,
            // and the first match sets the badge and frame. A size found in both takes the
            // portrait images. A size found in neither keeps whatever images the recycled view
            // last had. The badge image is set even when the badge is hidden.
            DragController.LevelSizeSpec[] levelsA = DragController.PORTRAIT_SPECS;
            DragController.LevelSizeSpec[] levelsB = DragController.LANDSCAPE_SPECS;
            if (item.size == levelsA[0].size) {
                winBadge.setImageResource(R.drawable.size_3x11);
                frameView.setImageResource(R.drawable.frame_2);
            } else if (item.size == levelsA[1].size) {
                winBadge.setImageResource(R.drawable.size_4x12);
                frameView.setImageResource(R.drawable.frame_3);
            } else if (item.size == levelsA[2].size) {
                winBadge.setImageResource(R.drawable.size_4x23);
                frameView.setImageResource(R.drawable.frame_4);
            } else if (item.size == levelsA[3].size) {
                winBadge.setImageResource(R.drawable.size_45);
                frameView.setImageResource(R.drawable.frame_1);
            } else if (item.size == levelsA[4].size) {
                winBadge.setImageResource(R.drawable.size_11);
                frameView.setImageResource(R.drawable.frame_9);
            } else if (item.size == levelsA[5].size) {
                winBadge.setImageResource(R.drawable.size_15);
                frameView.setImageResource(R.drawable.frame_5);
            } else if (item.size == levelsB[0].size) {
                winBadge.setImageResource(R.drawable.size_3x11);
                frameView.setImageResource(R.drawable.frame_2);
            } else if (item.size == levelsB[1].size) {
                winBadge.setImageResource(R.drawable.size_5x12);
                frameView.setImageResource(R.drawable.frame_11);
            } else if (item.size == levelsB[2].size) {
                winBadge.setImageResource(R.drawable.size_4x35);
                frameView.setImageResource(R.drawable.frame_6);
            } else if (item.size == levelsB[3].size) {
                winBadge.setImageResource(R.drawable.size_56);
                frameView.setImageResource(R.drawable.frame_7);
            } else if (item.size == levelsB[4].size) {
                winBadge.setImageResource(R.drawable.size_78);
                frameView.setImageResource(R.drawable.frame_10);
            } else if (item.size == levelsB[5].size) {
                winBadge.setImageResource(R.drawable.size_10);
                frameView.setImageResource(R.drawable.frame_8);
            }
            // Storing the item as the view tag is how the shared itemClickListener knows which
            // tile was tapped.
            coverView.setTag(item);
            coverView.setOnClickListener(itemClickListener);
            // The cover request uses the item's index and its cover cache key. default_cover shows
            // while loading and on failure, and the image is center-cropped.
            Glide.with(activity).load(RequestClient.getCover(String.valueOf(item.index), CoverCacheUtil.getCoverKey(String.valueOf(item.index))))
                    .placeholder(R.drawable.default_cover)
                    .apply(new RequestOptions().centerCrop())
                    .error(R.drawable.default_cover)
                    .into(coverView);
        }
    }

    /**
     * One listener serves every tile and reads the item back from the tag set in bind.
     */
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PuzzleItem item = (PuzzleItem) v.getTag();
            // Tested in the same order as the badges in bind: playing first, then won, then
            // everything else.
            if (item.isPlaying()) {
                AppUtils.logEvent("inprogress_click");
                AppUtils.showCompletionDialog(activity, item, String.valueOf(item.index), false, dataListener);
            } else if (item.isWin()) {
                AppUtils.logEvent("completed_click");
                AppUtils.showCompletionDialog(activity, item, String.valueOf(item.index), true, dataListener);
            } else {
                // Any other item opens the size dialog preselected with item.index. activity must
                // be a MainActivity for the cast.
                String sizeIndex = item.index;
                SizeDialogFragment sizeDialogFragment = new SizeDialogFragment();
                Bundle args = new Bundle();
                args.putString("parentType", item.parentType);
                args.putString("SIZE_LV_SELECTED", sizeIndex);
                args.putString("picTag", item.picTag);
                sizeDialogFragment.setArguments(args);
                sizeDialogFragment.show(((MainActivity) activity).getSupportFragmentManager(), "sizeDialogFragment");
            }
        }
    };
}
