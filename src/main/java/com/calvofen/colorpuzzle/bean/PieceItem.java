/*
 * Plain state of one puzzle piece: identity, type, whether it sits in the box, slot position,
 * area, scale, coordinates, rotation, grid cell and the ids of pieces linked with it. Both
 * constructors leave col and row at -1.
 */
package com.calvofen.colorpuzzle.bean;

import app.game.board.GamePiece;

import java.util.ArrayList;

public class PieceItem {
    public int id;
    public int type;

    public boolean isInBox;
    public boolean playingFlag = false;
    public int position;
    public  GamePiece.PieceArea enumArea;
    public float scale;
    public float x;
    public float y;
    public float rotation;
    public int col = -1;
    public int row = -1;

    /**
     * The first constructor seeds this list with the piece's own id, so a lone piece with id 7
     * holds [7].
     */
    public ArrayList<Integer> linkedIds;



    public PieceItem(int id, boolean isInBox, int position, GamePiece.PieceArea enumArea, int type, float scale, float x, float y) {


        this.x = x;
        this.y = y;
        // The scale argument overwrites this further down; rotation starts at 0 in this
        // constructor.
        this.scale = 1;

        this.col = -1;
        this.row = -1;

        this.id = id;
        this.isInBox = isInBox;
        this.position = position;
        this.enumArea = enumArea;
        this.type = type;

        this.scale = scale;
        this.rotation = 0;

        this.linkedIds = new ArrayList();
        this.linkedIds.add(id);
    }

    public PieceItem(int id, int type,
                     boolean isInBox,
                     int position,
                     GamePiece.PieceArea enumArea,
                     float scale,
                     float x,
                     float y,
                     ArrayList<Integer> linkedIds,
                     int rotation) {
        this.col = -1;
        this.row = -1;

        this.id = id;
        this.type = type;

        this.isInBox = isInBox;
        this.position = position;
        this.enumArea = enumArea;
        this.scale = scale;
        this.x = x;
        this.y = y;
        this.rotation= rotation;
        // Stores the caller's list itself, so later changes to either list are shared; the int
        // rotation is widened to float.
        this.linkedIds = linkedIds;

    }
}
