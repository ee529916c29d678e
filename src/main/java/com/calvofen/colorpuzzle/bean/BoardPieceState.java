package com.calvofen.colorpuzzle.bean;

import app.game.board.GamePiece;

/**
 * Pairs a piece's PieceItem with its slots. It holds references to both, not copies.
 */
public class BoardPieceState {
    public PieceItem piece;
    public GamePiece.Slot[] slots;

    public BoardPieceState(GamePiece piece) {
        this.piece = piece.pieceItem;
        this.slots = piece.slots;
    }
}
