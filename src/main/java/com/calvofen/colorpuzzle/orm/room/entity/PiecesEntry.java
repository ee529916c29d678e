/*
 * Room row for one piece of a saved level, keyed by picture id, size and pieceId. Apart from the
 * key and the primitive inBox, the fields are boxed and may be null; position, scale, x, y and
 * rotation hold the piece's stored placement.
 */
package com.calvofen.colorpuzzle.orm.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Saved state of one piece of a level. linkIds holds the joined piece ids as "3-4-7".
 */
@Entity(tableName = "pieces_entry", primaryKeys = {"id", "size", "pieceId"})
public class PiecesEntry {
    @NonNull
    public String id;
    @NonNull
    public Integer size;
    @NonNull
    public Integer pieceId;
    public Integer type;
    // Primitive int, so the column is never null and defaults to 0.
    public int inBox;
    public Integer position;
    public Integer area;
    public Float scale;
    public Float x;
    public Float y;
    public String linkIds;
    public Float rotation;

    public PiecesEntry(@NonNull String id, @NonNull Integer size, @NonNull Integer pieceId, Integer type, int inBox, Integer position,
                       Integer area, Float scale, Float x, Float y, String linkIds, Float rotation) {
        this.id = id;
        this.size = size;
        this.pieceId = pieceId;
        this.type = type;
        this.inBox = inBox;
        this.position = position;
        this.area = area;
        this.scale = scale;
        this.x = x;
        this.y = y;
        this.linkIds = linkIds;
        this.rotation = rotation;
    }
}
