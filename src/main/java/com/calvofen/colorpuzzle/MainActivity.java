package com.calvofen.colorpuzzle;
// provisional (popup)

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvofen.colorpuzzle.services.MusicService;

import app.game.board.FragmentHost;

public class MainActivity extends AppCompatActivity implements FragmentHost {
    public MusicService musicService;

    public void bindMusicService() {
    }

    @Override
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onFragmentClosed(Fragment fragment) {
    }
}
