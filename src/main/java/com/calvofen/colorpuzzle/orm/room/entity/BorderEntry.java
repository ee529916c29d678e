/*
 * Room row keyed by picture id, size, pieceId and direction, so each piece has at most one row per
 * direction; an insert with a matching key replaces the row. Key columns are marked @NonNull,
 * while edgeIndex, neighbourId and linkType are boxed and may be null.
 */
package com.calvofen.colorpuzzle.orm.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One non-border side of a saved piece: the shared edge, the neighbour and the tab direction.
 */
@Entity(tableName = "border_entry", primaryKeys = {"id", "size", "pieceId", "direction"})
public class BorderEntry {
    @NonNull
    public String id;
    @NonNull
    public Integer size;
    @NonNull
    public Integer pieceId;
    public Integer edgeIndex;
    public Integer neighbourId;
    @NonNull
    public Integer direction;
    public Integer linkType;
    // Primitive int, so the column always holds a value and defaults to 0.
    public int tag;

    public BorderEntry(@NonNull String id, @NonNull Integer size, @NonNull Integer pieceId, Integer edgeIndex, Integer neighbourId,
                       @NonNull Integer direction, Integer linkType, int tag) {
        this.id = id;
        this.size = size;
        this.pieceId = pieceId;
        this.edgeIndex = edgeIndex;
        this.neighbourId = neighbourId;
        this.direction = direction;
        this.linkType = linkType;
        this.tag = tag;
    }
}
