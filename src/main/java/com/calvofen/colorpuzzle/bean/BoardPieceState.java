/*
 * Snapshot of one board piece, keeping references to its state item and its border slots.
 */
package com.calvofen.colorpuzzle.bean;

import app.game.board.GamePiece;

public class BoardPieceState {
    public PieceItem piece;
    public GamePiece.BorderSlot[] slots;

    public BoardPieceState(GamePiece piece) {
        this.piece = piece.state;
        this.slots = piece.slots;
    }
}
