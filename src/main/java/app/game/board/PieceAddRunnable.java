package app.game.board;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.RelativeLayout;

/**
 * Adds one cut piece to the board at (0, 0), already sized so the layout code can place it before
 * the next layout pass; it is moved by setX/setY only.
 */
public class PieceAddRunnable implements Runnable {
    public GamePiece piece;
    public GameFragment fragment;
    public Bitmap bitmap;

    public PieceAddRunnable(GamePiece p, GameFragment f, Bitmap bmp) {
        this.piece = p;
        this.fragment = f;
        this.bitmap = bmp;
    }

    @Override
    public void run() {
        GameFragment f = fragment;
        if (f.destroyed || f.boardLayout == null) return;
        piece.setImageBitmap(bitmap);
        f.boardLayout.addView(piece, new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
        piece.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        piece.setOnTouchListener(f.pieceTouchListener);
        if (f.viewModel.size > 0 && f.handler != null) {
            int percent = Math.min(99, f.boardPieces.size() * 100 / f.viewModel.size);
            Message.obtain(f.handler, 5001, percent, 0).sendToTarget();
        }
    }
}
