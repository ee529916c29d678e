/*
 * Binds each cell of the color picker grid straight from ColorPalette.colors by position, rather
 * than from the adapter's data list. A cell shows its palette resource as its background, plus a
 * check mark when that resource equals the owning dialog's selectedColor. Tapping a cell updates
 * the shared selection, persists it and broadcasts a ThemeChangeEvent. It then asks the dialog's
 * adapter to rebind the grid so the check mark moves.
 */
package app.game.popup;

import android.annotation.SuppressLint;
import com.calvofen.colorpuzzle.R;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import app.game.board.data.CoverCacheUtil;
import app.game.board.event.ThemeChangeEvent;
import app.game.board.theme.colors.ColorPalette;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class ColorPickerAdapter extends BaseQuickAdapter {

    public final ColorPickerDialog dialog;

    public ColorPickerAdapter(ColorPickerDialog dialog,int layoutResId) {
        super(layoutResId);
        this.dialog = dialog;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {
        Integer color = (Integer) o;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        FrameLayout itemBg = (FrameLayout) viewHolder.findView(R.id.back_view_4);

        // The selection is read from the dialog on every bind, so a rebind after a tap reflects
        // the new choice.
        int currentColorSelected = dialog.selectedColor;

        // Palette entries are compared as resource ids. With a selectedColor equal to colors[2],
        // only the cell at position 2 shows the check.
        viewHolder.setVisible(R.id.check_view, currentColorSelected == ColorPalette.colors[position]);

        itemBg.setBackgroundResource(ColorPalette.colors[position]);

        // The position captured at bind time is the index written on click. This stays correct
        // because every selection change rebinds all cells.
        itemBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored in three places: the dialog, the static
                // CoverCacheUtil.selectedColorIndex, and the "color_pref" preference. A
                // ThemeChangeEvent is then posted.
                dialog.selectedColor = ColorPalette.colors[position];
                CoverCacheUtil.getInstance(getContext());
                // remember the chosen background index and persist it
                CoverCacheUtil.selectedColorIndex = position;
                PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).edit()
                        .putInt("color_pref", position).apply();
                EventBus.getDefault().post(new ThemeChangeEvent());
                // A full refresh is needed because the old and new selected cells both change
                // their check mark.
                dialog.colorAdapter.notifyDataSetChanged();
            }
        });

    }
}
