/*
 * Shows a top-anchored, full-width dialog listing every ColorPalette color in a three-column grid,
 * with the current theme's color pre-selected. onCreate reads the saved theme index from
 * CoverCacheUtil and turns it into a palette entry stored in selectedColor. That field is shared
 * with ColorPickerAdapter, which reads it when binding cells and overwrites it on tap. Two buttons
 * close the dialog, and show uses the same immersive window setup as the other popups.
 */
package app.game.popup;

import android.app.Activity;
import com.calvofen.colorpuzzle.R;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.game.board.data.CoverCacheUtil;
import app.dialog.BaseDialog;
import app.game.board.theme.colors.ColorPalette;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialog extends BaseDialog {
    public Activity activity;
    public BaseQuickAdapter colorAdapter;
    public int selectedColor;
    public ColorPickerDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The layout is set in the constructor, so the views exist before onCreate looks them up.
        this.setContentView(R.layout.dialog_color_picker);
    }

    /**
     * Target of the close button's method reference. It calls the base dismiss directly.
     */
    public void onDismissClick(View btn){
        super.dismiss();
    }
    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The height wraps the grid and Gravity.TOP pins it to the top of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.TOP);

        // The stored index must fall within ColorPalette.colors. An index of 4 preselects
        // colors[4].
        int currentIndex = CoverCacheUtil.getInstance(getContext()).getThemeIndex(getContext());
        selectedColor = ColorPalette.colors[currentIndex];

        this.findViewById(R.id.colorpicker_close_button).setOnClickListener(this::onDismissClick);
        this.findViewById(R.id.button_back_pri).setOnClickListener(new PickerDismissListener(this));

        RecyclerView colorPickerRecycler = findViewById(R.id.recycler_colorpicker);

        // Three columns per row, so a palette of seven colors would lay out as rows of 3, 3 and 1.
        colorPickerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        colorAdapter = new ColorPickerAdapter(this, R.layout.item_colorpicker);
        colorPickerRecycler.setAdapter(colorAdapter);
        List<Integer> colors = new ArrayList<Integer>();
        for (int id : ColorPalette.colors) {//set rv data source
            colors.add(id);
        }
        // swap in the new data list, reset the adapter state and refresh
        if (colors != colorAdapter.getData()) {
            colorAdapter.setNewInstance(colors);
            colorAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void show() {
        // The window stays unfocusable while it is added, with system UI visibility set
        // beforehand. The flag is then cleared so the picker accepts touches.
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(5126);
        }
        super.show();
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
