/*
 * Adds pixel gaps around items in a grid RecyclerView with spanCount columns. Each item gets
 * spacing on the left, right, top and bottom, except that the first row gets double spacing on top
 * and the last row gets a deep margin below.
 */
package app.collection.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public final int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The first row is adapter positions 0 to spanCount-1, for example 0 to 2 when spanCount
        // is 3.
        int position = parent.getChildAdapterPosition(view);
        if (position < spanCount) {
            //first row
            outRect.top = spacing * 2;
        } else {
            outRect.top = spacing;
        }

        // Each item adds spacing on both sides, so neighbouring columns end up 2× spacing apart
        // and the outer edges 1× spacing from the list edge.
        outRect.right = outRect.left = spacing;
        // The last row gets 15× spacing below. With spacing 4 that is 60 pixels. With 10 items and
        // spanCount 3, only position 9 gets it.
        if (position / spanCount == (parent.getAdapter().getItemCount() - 1) / spanCount) {
            //last row
            outRect.bottom = spacing * 15;
        } else {
            outRect.bottom = spacing;
        }
    }
}
