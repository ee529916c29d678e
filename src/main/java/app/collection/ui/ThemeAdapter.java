/*
 * Binds a RecyclerView of theme cards from the public themes list, using one view type and a
 * layout resource chosen by the caller. Each card shows a cover, name, won-count progress, lock
 * icon and badge. Each bind sizes the card and loads the cover of the theme's first level. It then
 * counts how many of the theme's levels appear among the won items and attaches a
 * ThemeClickListener that opens the theme's detail page.
 */
package app.collection.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.colorpuzzle.bean.Themes;
import com.calvofen.colorpuzzle.widget.RadiuImageView;
import com.calvofen.config.RequestClient;

import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final List<Themes> themes = new ArrayList<>();
	public final Activity activity;
	public final int itemWidth;
	/**
	 * Layout inflated for every card, so one adapter class serves several card designs.
	 */
	public int itemLayoutRes;


	public ThemeAdapter(final Activity activity, final int width, final int itemLayoutRes) {
		this.activity = activity;
		this.itemWidth = width;
		this.itemLayoutRes = itemLayoutRes;
	}


	@Override
	public int getItemCount() {
		return themes.size();
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public int getItemViewType(final int position) {
		return 1;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder itemHolder, final int position) {
		final ThemeViewHolder holder = (ThemeViewHolder) itemHolder;
		final Themes theme = themes.get(position);
		// Size is set on every bind, so recycled cards always match itemWidth.
		ViewGroup.LayoutParams lps = holder.itemView.getLayoutParams();
		lps.width = itemWidth;
		// Cards are 4:3; a width of 400 gives a height of 300.
		lps.height = itemWidth * 3 / 4;
		holder.itemView.setLayoutParams(lps);

		// The cover comes from the theme's first level, so every theme needs at least one level,
		// or get(0) throws.
		String coverURI = RequestClient._getCover(theme.getDatas().get(0).getItemId());
		Glide.with(holder.itemView.getContext())
				.load(coverURI)
				.placeholder(R.mipmap.loading)
				.error(R.mipmap.loading)
				.into(holder.cover);

		holder.title.setText(theme.getName());
		String zeroProgress = "0/" + theme.getDatas().size();
		holder.progressText.setText(zeroProgress);

		// Fee 0 or an unlocked theme hides the lock. Fee 2 shows the coin-wall icon, and any other
		// fee shows the premium icon.
		if (theme.getFee() == 0 || AppUtils.isUnlocked(theme.getId())) {
			holder.lockIcon.setVisibility(View.GONE);
			holder.lockIcon.setImageResource(R.drawable.lock);
		} else if (theme.getFee() == 2 || AppUtils.isUnlocked(theme.getId())) {
			holder.lockIcon.setVisibility(View.VISIBLE);
			holder.lockIcon.setImageResource(R.drawable.unlock_coinwall);
		} else {
			holder.lockIcon.setVisibility(View.VISIBLE);
			holder.lockIcon.setImageResource(R.drawable.premiumwall2);
		}

		// Tag 1 shows the theme badge; any other tag hides it.
		if (theme.getTag() == 1) {//theme badge
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}

		List<CommonData> levels = theme.getDatas();
		//win id list
		List<String> winList = new ArrayList<>();
		// Collects the index of every won item, then counts the theme's levels whose id is among
		// them. For example, 3 won out of 10 levels gives "3/10".
		List<PuzzleItem> wonItems = AppUtils.getWonItems();
		for (PuzzleItem item : wonItems) {
			winList.add(item.index);
		}
		int winCount = 0;
		for (CommonData item : levels) {
			if (winList.contains(item.getItemId())) {
				winCount++;
			}
		}

		String winProgress = String.format("%d/%d", winCount, levels.size());
		holder.progressText.setText(winProgress);


		// A new listener is attached on each bind, so a recycled card opens the theme it currently
		// shows.
		ThemeClickListener listener = new ThemeClickListener(holder, theme);
		holder.cover.setOnClickListener(listener);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new ThemeViewHolder(inflater.inflate(itemLayoutRes, parent, false));
	}


	/**
	 * Keeps its adapter so that ThemeClickListener can reach the activity.
	 */
	public class ThemeViewHolder extends RecyclerView.ViewHolder {
		final ThemeAdapter adapter;

		public final RadiuImageView cover;
		public final TextView badge;
		public final TextView title;
		public final TextView progressText;
		public final ImageView lockIcon;

		public ThemeViewHolder(View itemView) {
			super(itemView);
			this.adapter = ThemeAdapter.this;
			cover = itemView.findViewById(R.id.theme_cover);
			badge = itemView.findViewById(R.id.theme_badge);
			title = itemView.findViewById(R.id.theme_title);
			progressText = itemView.findViewById(R.id.theme_progress);
			lockIcon = itemView.findViewById(R.id.lock_icon);
		}
	}

}
