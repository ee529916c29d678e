/*
 * Room queries on border_entry: find matches the full four-column key and returns null when no row
 * matches, and findAll lists every border row of one level in no set order.
 */
package com.calvofen.colorpuzzle.orm.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvofen.colorpuzzle.orm.room.entity.BorderEntry;

import java.util.List;

@Dao
public interface BorderDao {

    @Query("SELECT * FROM border_entry WHERE id = :id AND size = :size AND pieceId = :pieceId AND direction = :direction LIMIT 1")
    BorderEntry find(String id, Integer size, Integer pieceId, Integer direction);

    @Query("SELECT * FROM border_entry WHERE id = :id AND size = :size")
    List<BorderEntry> findAll(String id, int size);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BorderEntry entry);

    @Update
    void update(BorderEntry entry);

    /**
     * Matches on id only, so it deletes the border rows for every size of that picture.
     */
    @Query("DELETE FROM border_entry WHERE id = :id")
    void delete(String id);
}
