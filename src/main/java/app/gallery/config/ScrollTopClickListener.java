package app.gallery.config;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.game.board.event.ScrollToTopEvent;

/**
 * Scrolls the list back to the top, hides the button and posts ScrollToTopEvent
 * so subscribers such as GalleryFragment can react.
 */
public final class ScrollTopClickListener implements View.OnClickListener {
    public final PuzzleListFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.recyclerView.scrollToPosition(0);
        fragment.scrollToTopButton.setVisibility(View.GONE);
        fragment.scrollY = 0;
        EventBus.getDefault().post(new ScrollToTopEvent());
    }

    public ScrollTopClickListener(PuzzleListFragment fragment)
    {
        this.fragment = fragment;
    }
}
