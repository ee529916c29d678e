/*
 * Room queries on level_entry. find matches the (id, size) key and returns null when no row
 * matches; getEntry and getAll order by time, newest first.
 */
package com.calvofen.colorpuzzle.orm.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;

import java.util.List;

@Dao
public interface LevelDao {

    @Query("SELECT * FROM level_entry WHERE id = :id AND size = :size LIMIT 1")
    LevelEntry find(String id, int size);

    /**
     * Ignores size, so it returns the most recently timed save of the picture across all piece
     * counts.
     */
    @Query("SELECT * FROM level_entry WHERE id = :id ORDER BY time DESC LIMIT 1")
    LevelEntry getEntry(String id);

    @Query("SELECT * FROM level_entry ORDER BY time DESC")
    List<LevelEntry> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LevelEntry entry);

    @Update
    void update(LevelEntry entry);

    /**
     * Matches on id only, so it deletes the saves for every size of the picture.
     */
    @Query("DELETE FROM level_entry WHERE id = :id")
    void delete(String id);
}
