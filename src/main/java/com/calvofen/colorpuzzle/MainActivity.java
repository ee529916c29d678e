package com.calvofen.colorpuzzle;
// provisional (board)

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvofen.colorpuzzle.services.MusicService;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.game.board.BaseFragment;
import app.game.board.FragmentHost;

public class MainActivity extends AppCompatActivity implements FragmentHost {
    public MusicService musicService;
    public Executor executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onFragmentClosed(Fragment fragment) {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void attachFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            Fragment top = fragments.get(fragments.size() - 1);
            if (top instanceof BaseFragment && !((BaseFragment) top).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
