/*
 * Coin store button of one ThemeGalleryFragment. The activity is read from the fragment at click
 * time, so it is null if the fragment is detached by then.
 */
package app.ui.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calvofen.colorpuzzle.R;

import app.game.popup.CoinDialog;

public class CoinStoreClickListener implements View.OnClickListener {
    public final ThemeGalleryFragment owner;

    public CoinStoreClickListener(ThemeGalleryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shows a CoinDialog built with argument 2 over the owner's activity.
        FragmentActivity activity = owner.getActivity();
        owner.getString(R.string.coin_store_title);
        new CoinDialog(activity, 2).show();
    }
}
