package app.game.board.helper;

import java.util.Comparator;

import app.game.board.GamePiece;

/**
 * Order of the pieces in the box: by their position there.
 */
public class DisplayOrderComparator implements Comparator<GamePiece> {

    @Override
    public int compare(GamePiece a, GamePiece b) {
        return Integer.compare(a.state.position, b.state.position);
    }
}
