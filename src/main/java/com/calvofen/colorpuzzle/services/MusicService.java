package com.calvofen.colorpuzzle.services;
// provisional (board)

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MusicService extends Service {
    public boolean playing;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void pausePlayback() {
        playing = false;
    }

    public void startPlayback() {
        playing = true;
    }
}
