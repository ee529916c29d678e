/*
 * Records one border segment found while outlining: its cell row and column, side, link type,
 * colour index and an optional tag, with drawing offsets that start at zero.
 */
package com.calvofen.colorpuzzle.bean;

import app.game.board.GamePiece;

/**
 * 描边时收集的icon索引
 */
public class BorderItem {
    public int row;
    public int column;
    public BorderItem(){

    }
    public BorderItem(GamePiece.Side direction, int row, int column, Integer colorIndex, GamePiece.Link borderType) {
        this.directionEnum = direction;
        this.row = row;
        this.column = column;
        this.colorIndex = colorIndex;
        this.offsetX = 0;
        this.offsetY = 0;
        this.borderType = borderType;
        this.tag = null;
    }
    /**
     * Same as the five-argument constructor but also sets tag. The five-argument form leaves tag
     * null, and the no-argument form leaves every field at its default.
     */
    public BorderItem(GamePiece.Side direction, int row, int column, Integer colorIndex, GamePiece.Link borderType, int tag) {
        this.tag = tag;
        this.directionEnum = direction;
        this.row = row;
        this.column = column;
        this.colorIndex = colorIndex;
        this.offsetX = 0;
        this.offsetY = 0;
        this.borderType = borderType;
    }
    public GamePiece.Side directionEnum;
    public float offsetX;
    public float offsetY;
    //自定义tag
    public Integer tag;
    public Integer colorIndex;
    public GamePiece.Link borderType;
}
