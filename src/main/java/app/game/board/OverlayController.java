/*
 * updateItem rebuilds fragment_container from scratch on every call. It clears the old views and
 * lists, then builds a vertical panel with a title, the picture loaded by Glide from
 * RequestClient.getDataPath(id), the play time, the piece count and an OK button that closes the
 * fragment through the host activity. The container is then shown above its siblings. When
 * completed is true it also sets game state 5 and stops the running flag.
 */
package app.game.board;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.config.RequestClient;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The result screen of a finished puzzle, shown in the layout's fragment_container: the picture,
 * the play time and the piece count, and a button that leaves the game.
 */
public class OverlayController {
    public GameFragment fragment;
    /**
     * Holds only the item passed to the latest updateItem call.
     */
    public ArrayList<PuzzleItem> entries = new ArrayList<>();
    /**
     * Holds the title, time and size labels of the latest build, in that order.
     */
    public ArrayList<TextView> labels = new ArrayList<>();
    /**
     * The OK button of the latest build.
     */
    public View closeButton;

    public OverlayController(GameFragment f) {
        this.fragment = f;
    }

    public void updateItem(boolean completed, String id, PuzzleItem item) {
        final GameFragment f = fragment;
        // Nothing is built when the fragment is destroyed, the root layout is missing or
        // fragment_container is not a ViewGroup.
        if (f.destroyed || f.rootLayout == null) return;
        View host = f.rootLayout.findViewById(R.id.fragment_container);
        if (!(host instanceof ViewGroup)) return;
        ViewGroup container = (ViewGroup) host;
        // Clearing first makes repeated calls replace the panel instead of stacking a second one.
        container.removeAllViews();
        entries.clear();
        labels.clear();
        entries.add(item);
        // Uses the larger of the model's and the item's cost time, or the item's alone when there
        // is no model. For example, model 95000 ms and item 90000 ms gives 95000.
        long time = f.viewModel != null && f.viewModel.costTime > item.costTime ? f.viewModel.costTime : item.costTime;

        LinearLayout panel = new LinearLayout(container.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundResource(R.color.bg_main);
        // A clickable panel consumes touches, so taps on it do not reach the board underneath.
        panel.setClickable(true);

        TextView title = new TextView(container.getContext());
        title.setText(R.string.puzzle_completed);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        panel.addView(title);
        labels.add(title);

        ImageView picture = new ImageView(container.getContext());
        picture.setAdjustViewBounds(true);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The picture is a square 80 % of the board's shorter side. For example, a 1000 x 1200
        // board gives 800 px. An unmeasured board gives 0, which falls back to wrap_content.
        int side = Math.round(Math.min(f.boardLayout.getWidth(), f.boardLayout.getHeight()) * 0.8f);
        panel.addView(picture, new LinearLayout.LayoutParams(side > 0 ? side : ViewGroup.LayoutParams.WRAP_CONTENT, side > 0 ? side : ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(picture).load(RequestClient.getDataPath(id)).into(picture);

        // Example: 3725000 ms is 3725 s, which formats as 01:02:05. Hours are not wrapped, so 100
        // hours prints as 100.
        long seconds = time / 1000;
        TextView timeLabel = new TextView(container.getContext());
        timeLabel.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        timeLabel.setGravity(Gravity.CENTER);
        panel.addView(timeLabel);
        labels.add(timeLabel);

        TextView sizeLabel = new TextView(container.getContext());
        sizeLabel.setText(container.getResources().getString(R.string.size_pieces, item.size));
        sizeLabel.setGravity(Gravity.CENTER);
        panel.addView(sizeLabel);
        labels.add(sizeLabel);

        Button close = new Button(container.getContext());
        close.setText(android.R.string.ok);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = f.getActivity();
                // Closes only while the fragment is attached and its activity implements
                // FragmentHost; otherwise the tap does nothing.
                if (activity instanceof FragmentHost && f.isAdded()) {
                    ((FragmentHost) activity).onFragmentClosed(f);
                }
            }
        });
        panel.addView(close);
        closeButton = close;

        container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        // bringToFront puts the container above its siblings in the parent, so the panel covers
        // the board.
        container.bringToFront();
        // With completed false the result is shown without changing the game state or the running
        // flag.
        if (completed) {
            f.gameState = 5;
            f.running = false;
        }
    }
}
