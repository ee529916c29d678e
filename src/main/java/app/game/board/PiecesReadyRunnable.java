/*
 * Posts message 5001 with arg1 100 to the fragment's handler. PieceAddRunnable sends the same
 * message with a percentage capped at 99, so the bar reaches 100 only through this task.
 */
package app.game.board;

import android.app.Activity;
import android.os.Message;

/**
 * Every piece is cut and added: the loading bar reaches 100 %.
 */
public class PiecesReadyRunnable implements Runnable {
    public GameFragment fragment;
    public Activity activity;
    public GamePiece[] pieces;

    public PiecesReadyRunnable(GameFragment f, Activity a, GamePiece[] piecesInIdOrder) {
        this.fragment = f;
        this.activity = a;
        this.pieces = piecesInIdOrder;
    }

    @Override
    public void run() {
        // Skipped when the fragment is destroyed or its handler is gone.
        if (fragment.destroyed || fragment.handler == null) return;
        Message.obtain(fragment.handler, 5001, 100, 0).sendToTarget();
    }
}
