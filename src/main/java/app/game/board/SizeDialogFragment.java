/*
 * Inflates a list with one button per LevelSizeSpec, plus a rotation checkbox. Each button passes
 * its size and the checkbox state to openGame. openGame builds a fresh argument bundle for a new
 * GameFragment from this dialog's arguments, dismisses the dialog and asks the host activity to
 * show the game.
 */
package app.game.board;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.calvofen.colorpuzzle.R;

/**
 * Piece-count picker for a picture (SIZE_LV_SELECTED); a choice opens the game with that size.
 * Pictures tagged "2" use the second size table.
 */
public class SizeDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_size_picker, container, false);
        LinearLayout list = root.findViewById(R.id.size_list);
        final CheckBox rotation = root.findViewById(R.id.size_rotation);
        // Without arguments an empty Bundle is used, so picTag is null and PORTRAIT_SPECS is
        // chosen.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final String picTag = args.getString("picTag");
        DragController.LevelSizeSpec[] specs = "2".equals(picTag) ? DragController.LANDSCAPE_SPECS : DragController.PORTRAIT_SPECS;
        // spec is final, so each button's click listener keeps its own size.
        for (final DragController.LevelSizeSpec spec : specs) {
            Button button = new Button(root.getContext());
            button.setText(getString(R.string.size_pieces, spec.size));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is read when the button is tapped, not when the list was built.
                    openGame(spec.size, rotation.isChecked());
                }
            });
            list.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    /**
     * SIZE_LV_SELECTED is passed on as LEVEL_SELECTED, and picTag and parentType are copied.
     * Progress and cost time start at 0. theme_flag is true only for a non-zero sourceType, so a
     * missing sourceType gives false.
     */
    public void openGame(int size, boolean rotation) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Bundle bundle = new Bundle();
        bundle.putString("LEVEL_SELECTED", args.getString("SIZE_LV_SELECTED"));
        bundle.putString("picTag", args.getString("picTag"));
        bundle.putString("parentType", args.getString("parentType"));
        bundle.putInt("LEVEL_SIZE", size);
        bundle.putBoolean("LEVEL_ROTATION", rotation);
        bundle.putInt("LEVEL_PROGRESS", 0);
        bundle.putLong("costTime", 0L);
        bundle.putBoolean("theme_flag", args.getInt("sourceType", 0) != 0);
        GameFragment gameFragment = new GameFragment();
        gameFragment.setArguments(bundle);
        // The activity is read before dismissing, so the host is at hand whenever the dialog
        // detaches.
        Activity activity = getActivity();
        dismissAllowingStateLoss();
        // If the activity does not implement FragmentHost, the dialog closes and no game opens.
        if (activity instanceof FragmentHost) {
            ((FragmentHost) activity).showFragment(gameFragment);
        }
    }
}
