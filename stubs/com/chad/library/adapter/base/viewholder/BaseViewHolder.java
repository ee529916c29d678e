// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base, JitPack): view holder.
package com.chad.library.adapter.base.viewholder;
// provisional (popup)

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        View view = itemView.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }
}
