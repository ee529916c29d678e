/*
 * RecyclerView that shows exactly one of itself and a separate empty view. It re-checks the
 * adapter's item count whenever the adapter is set, the empty view is set, or the adapter reports
 * a full change, an insert or a removal.
 */
package com.calvofen.colorpuzzle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArtRecycleView extends RecyclerView {

    public static final int defaultValue = 0;

    public View emptyView;

    public ArtRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only full changes, inserts and removals are watched, because range updates and moves leave
     * the item count as it was.
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
           updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public final void updateEmptyState() {
        // Nothing is toggled until both an empty view and an adapter are present.
        if (emptyView != null && getAdapter() != null){
            // An adapter with 0 items shows the empty view and hides the list, while 3 items hides
            // the empty view and shows the list.
            final boolean emptyViewVisible = getAdapter().getItemCount() == defaultValue;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null){
            // Detaching the observer from the old adapter stops its later changes from toggling
            // this view.
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null){
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Runs the check at once so visibility matches the new adapter before any data change
        // arrives.
        updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
