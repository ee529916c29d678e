package app.ui.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.game.popup.CoinDialog;

public class DialogClickListener implements View.OnClickListener {
    public final ThemeGalleryFragment owner;

    public DialogClickListener(ThemeGalleryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shows a CoinDialog built with argument 2 over the owner's activity.
        FragmentActivity activity = owner.getActivity();
        owner.getString(2131886330);
        new CoinDialog(activity, 2).show();
    }
}
