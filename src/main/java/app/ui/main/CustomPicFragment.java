/*
 * Gallery page listing pictures in a two-column grid with an empty view. Its button posts
 * ActionEvent(1) on the default bus, which HomeFragment handles by returning to its first tab.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.widget.ArtRecycleView;

import org.greenrobot.eventbus.EventBus;

import app.collection.ui.PuzzleListAdapter;
import app.event.ActionEvent;
import app.gallery.page.GalleryPageFragment;

/**
 * The user's own pictures. None can be added yet, so the page shows its empty view, whose button
 * leads to the gallery.
 */
public class CustomPicFragment extends GalleryPageFragment {
    public ArtRecycleView recyclerView;
    public PuzzleListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_puzzle_list supplies the list, the empty view and the goto_puzzle button looked
        // up below.
        View rootView = inflater.inflate(R.layout.fragment_puzzle_list, container, false);
        recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setEmptyView(rootView.findViewById(R.id.iv_empty_view));
        adapter = new PuzzleListAdapter(getActivity(), 0, false);
        recyclerView.setAdapter(adapter);
        rootView.findViewById(R.id.goto_puzzle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeFragment handles action 1 by sliding its bottom bar back in and selecting
                // tab 0, the gallery.
                EventBus.getDefault().post(new ActionEvent(1));
            }
        });
        return rootView;
    }
}
