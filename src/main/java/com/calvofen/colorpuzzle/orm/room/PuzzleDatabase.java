/*
 * Room database over the level_entry, pieces_entry and border_entry tables at schema version 1,
 * with no schema file exported; Room generates the class behind the three abstract accessors, each
 * of which returns the DAO for one table.
 */
package com.calvofen.colorpuzzle.orm.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.calvofen.colorpuzzle.orm.room.dao.BorderDao;
import com.calvofen.colorpuzzle.orm.room.dao.LevelDao;
import com.calvofen.colorpuzzle.orm.room.dao.PiecesDao;
import com.calvofen.colorpuzzle.orm.room.entity.BorderEntry;
import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;
import com.calvofen.colorpuzzle.orm.room.entity.PiecesEntry;

@Database(entities = {LevelEntry.class, PiecesEntry.class, BorderEntry.class}, version = 1, exportSchema = false)
public abstract class PuzzleDatabase extends RoomDatabase {

    public abstract LevelDao levelDao();

    public abstract PiecesDao piecesDao();

    public abstract BorderDao borderDao();
}
