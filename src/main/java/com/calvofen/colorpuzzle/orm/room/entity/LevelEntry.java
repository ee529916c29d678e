/*
 * Room row for a saved level, keyed by id and size, so one picture saved at two piece counts gives
 * two rows. LevelDao sorts these rows by time. state, orientation, the board sizes and the cell
 * sizes are boxed and may be null.
 */
package com.calvofen.colorpuzzle.orm.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Saved level, one per picture id and piece count. state is TypeMapper.map of the game state:
 * 2 playing, 1 won.
 */
@Entity(tableName = "level_entry", primaryKeys = {"id", "size"})
public class LevelEntry {
    @NonNull
    public String id;
    public int size;
    // Nullable; getState turns null into 0, so a row with no state counts as neither playing nor
    // won.
    public Integer state;
    public int progress;
    public long costTime;
    public int rotation;
    public int restored;
    public int flipped;
    public Integer orientation;
    public Integer boardWidth;
    public Integer boardHeight;
    public Float cellWidth;
    public Float cellHeight;
    // Sort key for LevelDao.getEntry and getAll, where the larger value counts as newer.
    public long time;
    public long createdAt;
    public long updatedAt;
    // picTag and parentType are not constructor parameters, so they stay null unless assigned
    // directly after construction.
    public String picTag;
    public String parentType;

    public LevelEntry(@NonNull String id, int size, Integer state, int progress, long costTime, int rotation, int restored, int flipped,
                      Integer orientation, Integer boardWidth, Integer boardHeight, Float cellWidth, Float cellHeight,
                      long time, long createdAt, long updatedAt) {
        this.id = id;
        this.size = size;
        this.state = state;
        this.progress = progress;
        this.costTime = costTime;
        this.rotation = rotation;
        this.restored = restored;
        this.flipped = flipped;
        this.orientation = orientation;
        this.boardWidth = boardWidth;
        this.boardHeight = boardHeight;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.time = time;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    // Unboxes state with a default of 0 to avoid a NullPointerException; for example state null
    // gives 0, and state 2 gives 2.
    public int getState() {
        return state == null ? 0 : state;
    }

    public int getProgress() {
        return progress;
    }

    public long getCostTime() {
        return costTime;
    }

    public int getRotation() {
        return rotation;
    }

    public String getPicTag() {
        return picTag;
    }

    public String getParentType() {
        return parentType;
    }

    // isPlaying and isWin go through getState, so both return false when state is null.
    public boolean isPlaying() {
        return getState() == 2;
    }

    public boolean isWin() {
        return getState() == 1;
    }
}
