/*
 * Room queries on pieces_entry: find matches the three-column key and returns null when no row
 * matches; insert replaces a row with the same key.
 */
package com.calvofen.colorpuzzle.orm.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvofen.colorpuzzle.orm.room.entity.PiecesEntry;

import java.util.List;

@Dao
public interface PiecesDao {

    @Query("SELECT * FROM pieces_entry WHERE id = :id AND size = :size AND pieceId = :pieceId LIMIT 1")
    PiecesEntry find(String id, Integer size, Integer pieceId);

    /**
     * Sorted by pieceId, so piece 0 comes first whatever order the rows were written in.
     */
    @Query("SELECT * FROM pieces_entry WHERE id = :id AND size = :size ORDER BY pieceId")
    List<PiecesEntry> findAll(String id, int size);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PiecesEntry entry);

    @Update
    void update(PiecesEntry entry);

    /**
     * Matches on id only, so it deletes the pieces for every size of the picture.
     */
    @Query("DELETE FROM pieces_entry WHERE id = :id")
    void delete(String id);
}
