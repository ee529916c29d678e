/*
 * Bound service that owns one MediaPlayer. Clients bind, get the service through MusicBinder, and
 * call startPlayback and pausePlayback. onDestroy releases the player.
 */
package com.calvofen.colorpuzzle.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.calvofen.colorpuzzle.R;

/**
 * Background music: loops the bundled track while the app is in front.
 */
public class MusicService extends Service {
    public final MusicBinder binder = new MusicBinder();
    public MediaPlayer player;

    /**
     * Hands the running service instance to clients in the same process so they can call it
     * directly.
     */
    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Creates the looping player on the first call only; later calls resume it, and a call while
     * it is already playing does nothing.
     */
    public void startPlayback() {
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.bg_music);
            // MediaPlayer.create returns null on failure, so playback is skipped and the next call
            // tries again.
            if (player == null) {
                return;
            }
            player.setLooping(true);
        }
        if (!player.isPlaying()) {
            player.start();
        }
    }

    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            // Clearing the field makes any later startPlayback build a new player instead of using
            // a released one.
            player = null;
        }
        super.onDestroy();
    }
}
