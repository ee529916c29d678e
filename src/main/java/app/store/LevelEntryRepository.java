/*
 * Lazily built, process-wide holder of the Room database puzzle_levels.db and its three DAOs;
 * getEntry and findLevel delegate to the level DAO. Main-thread queries are allowed, so these
 * calls run synchronously on whatever thread calls them.
 */
package app.store;

import android.content.Context;

import androidx.room.Room;

import com.calvofen.colorpuzzle.PuzzleApplication;
import com.calvofen.colorpuzzle.orm.room.PuzzleDatabase;
import com.calvofen.colorpuzzle.orm.room.dao.BorderDao;
import com.calvofen.colorpuzzle.orm.room.dao.LevelDao;
import com.calvofen.colorpuzzle.orm.room.dao.PiecesDao;
import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;

/**
 * Saved levels, pieces and borders (Room).
 */
public class LevelEntryRepository {
    private static LevelEntryRepository instance;

    public final PuzzleDatabase database;
    public final LevelDao levelDao;
    public final PiecesDao piecesDao;
    public final BorderDao borderDao;

    private LevelEntryRepository(Context context) {
        // Using the application context keeps the database from holding on to an activity.
        database = Room.databaseBuilder(context.getApplicationContext(), PuzzleDatabase.class, "puzzle_levels.db")
                .allowMainThreadQueries()
                .build();
        levelDao = database.levelDao();
        piecesDao = database.piecesDao();
        borderDao = database.borderDao();
    }

    /**
     * Synchronized so two threads cannot build two databases. Only the first context counts; later
     * ones are ignored.
     */
    public static synchronized LevelEntryRepository init(Context context) {
        if (instance == null) {
            instance = new LevelEntryRepository(context);
        }
        return instance;
    }

    public static LevelEntryRepository getInstance() {
        return init(PuzzleApplication.appContext);
    }

    public LevelEntry getEntry(String id) {
        return levelDao.getEntry(id);
    }

    public LevelEntry findLevel(String id, int size) {
        return levelDao.find(id, size);
    }
}
