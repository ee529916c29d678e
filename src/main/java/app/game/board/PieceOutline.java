package app.game.board;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The outline of one piece from its four edges (top, right, bottom, left).
 */
public class PieceOutline {
    public PuzzleEdge[] edges;

    public PieceOutline(PuzzleEdge[] edges) {
        this.edges = edges;
    }

    /**
     * Closed clockwise path around the body rect (marginX, marginY, marginX + pieceW,
     * marginY + pieceH) in piece-bitmap coordinates.
     */
    public Path buildPath(int pieceW, int pieceH, int marginX, int marginY) {
        Path path = new Path();
        path.moveTo(marginX, marginY);
        for (int side = 0; side < 4; side++) {
            ArrayList<float[]> pts = edges[side].points();
            boolean horizontal = side == 0 || side == 2;
            float base = side == 0 ? marginY : side == 1 ? marginX + pieceW : side == 2 ? marginY + pieceH : marginX;
            float start = horizontal ? marginX : marginY;
            if (side >= 2) {
                Collections.reverse(pts);
            }
            for (float[] p : pts) {
                if (horizontal) {
                    path.lineTo(start + p[0], base + p[1]);
                } else {
                    path.lineTo(base + p[1], start + p[0]);
                }
            }
        }
        path.close();
        return path;
    }
}
