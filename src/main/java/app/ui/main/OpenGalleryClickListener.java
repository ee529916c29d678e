package app.ui.main;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.event.ActionEvent;

/**
 * Posts ActionEvent(1) on the default bus, which opens the gallery page. The fragment argument
 * is not kept.
 */
public class OpenGalleryClickListener implements View.OnClickListener {

    public OpenGalleryClickListener(PuzzleListFragment fragment) {
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new ActionEvent(1));
    }
}
