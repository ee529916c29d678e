/*
 * When run, pulses the given view through AppUtils.pulseView; the fragment passed to the
 * constructor is not kept.
 */
package app.game.popup;

import android.view.View;

import app.util.AppUtils;

public class ShowViewRunnable implements Runnable {
    public final View view;

    public ShowViewRunnable(PrivacyFragment fragment, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        AppUtils.pulseView(view, 2500, -1);
    }
}
