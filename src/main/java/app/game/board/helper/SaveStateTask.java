/*
 * Wraps a call to PuzzleBoardBuilder.savePuzzleState as a Runnable, holding the view model, piece
 * states and activity until run() is called on whatever thread or handler receives it.
 */
package app.game.board.helper;

import android.app.Activity;

import com.calvofen.colorpuzzle.bean.BoardPieceState;

import java.util.ArrayList;

import app.game.board.GameViewModel;
import app.game.board.PuzzleBoardBuilder;

public class SaveStateTask implements Runnable {
    public GameViewModel model;
    public ArrayList<BoardPieceState> pieces;
    public Activity activity;

    public SaveStateTask(GameViewModel model, ArrayList<BoardPieceState> pieces, Activity activity) {
        this.model = model;
        this.pieces = pieces;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The public fields are read here at run time, so the values saved are those they hold
        // when run() is called.
        PuzzleBoardBuilder.savePuzzleState(model, pieces, activity);
    }
}
