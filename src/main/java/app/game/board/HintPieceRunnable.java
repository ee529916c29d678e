/*
 * For a piece still in the box, a hint sets its rotation to zero and passes its target centre to
 * the fragment's drag-end handler, as if the player had dropped it there. It then refreshes the
 * z-order, saves through HintMoveListener.save and re-enables hints.
 */
package app.game.board;

/**
 * Hint for a box piece: it is turned upright and dropped on its target.
 */
public class HintPieceRunnable implements Runnable {
    public GameFragment fragment;
    public GamePiece piece;

    public HintPieceRunnable(GameFragment f, GamePiece p) {
        this.fragment = f;
        this.piece = p;
    }

    @Override
    public void run() {
        GameFragment f = fragment;
        // hintAvailable is reset even on this early exit, so the hint button is not left locked.
        if (f.destroyed || f.board == null || piece.linkedPieces == null) {
            f.hintAvailable = true;
            return;
        }
        piece.setRotation(0);
        float[] target = PuzzleBoardBuilder.computePieceCenter(f, piece.state.id, f.viewModel, piece);
        f.onPieceDragEnd(piece, target[0], target[1]);
        f.refreshPieceZOrder();
        HintMoveListener.save(f);
        f.hintAvailable = true;
    }
}
