/*
 * When a hint's flight animation ends, the piece is detached from the group it travelled with and
 * snapped to the centre computed for its id. It is then marked as on the board and run through the
 * drag controller's end-of-drag logic, where it can link with neighbours. After that the z-order
 * is refreshed, every board piece's state is saved and hints are allowed again. The static save is
 * shared with HintPieceRunnable.
 */
package app.game.board;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calvofen.colorpuzzle.bean.BoardPieceState;

import java.util.ArrayList;

/**
 * End of the hint flight of a misplaced board piece: it leaves its group, lands exactly on its
 * target, joins its neighbours there and progress is updated and saved.
 */
public class HintMoveListener extends AnimatorListenerAdapter {
    public GameFragment fragment;
    public GamePiece piece;
    public float x;
    public float y;

    public HintMoveListener(GameFragment f, GamePiece p, float x, float y) {
        this.fragment = f;
        this.piece = p;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GameFragment f = fragment;
        // Stops when the board or drag controller is already torn down, or when the piece has no
        // link list.
        if (f.destroyed || f.board == null || f.dragController == null || piece.linkedPieces == null) return;
        // Unlinking first lets the piece move alone, so the pieces of its old group keep their
        // places.
        f.dragController.unlink(piece);
        piece.setRotation(0);
        float[] target = PuzzleBoardBuilder.computePieceCenter(f, piece.state.id, f.viewModel, piece);
        piece.setX(target[0]);
        piece.setY(target[1]);
        // The border is moved to the same coordinates as the view, so the piece's bounds match
        // where it now sits.
        piece.updateBorder(target[0], target[1]);
        piece.state.isInBox = false;
        piece.setArea(GamePiece.PieceArea.OVER_BOARD);
        // Runs the same end-of-drag handling as a finger release, which lets the piece join
        // matching neighbours at its target.
        f.dragController.endDrag(f, piece, null);
        f.refreshPieceZOrder();
        save(f);
        f.hintAvailable = true;
    }

    /**
     * Builds one saved state per entry of boardPieces, in list order, and hands the list to
     * savePuzzleState. Any exception from saving is dropped, so the hint flow still completes.
     */
    public static void save(GameFragment f) {
        ArrayList<BoardPieceState> pieceSaves = new ArrayList<>();
        for (GamePiece g : f.boardPieces) {
            pieceSaves.add(g.getPieceToSave());
        }
        try {
            PuzzleBoardBuilder.savePuzzleState(f.viewModel, pieceSaves, f.getActivity());
        } catch (Exception ignored) {
        }
    }
}
