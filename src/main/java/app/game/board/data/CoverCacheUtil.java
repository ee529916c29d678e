/*
 * A lazily created singleton around the application context; creating it also initialises
 * LevelEntryRepository and reads the colour preference. A saved level spans three tables: level,
 * pieces and borders. getItems reads levels, clearCache deletes from all three, and
 * loadCachedLevel reads all three into a GameViewModel. Cover versions live in memory only and
 * advance on each delete, so getCoverKey returns a new key once a picture's save is gone.
 */
package app.game.board.data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.calvofen.colorpuzzle.bean.BorderItem;
import com.calvofen.colorpuzzle.bean.PieceItem;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.colorpuzzle.orm.room.entity.BorderEntry;
import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;
import com.calvofen.colorpuzzle.orm.room.entity.PiecesEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.game.board.DragController;
import app.game.board.GamePiece;
import app.game.board.GameViewModel;
import app.store.LevelEntryRepository;
import app.util.AppUtils;

/**
 * Saved-game access for the screens: the played pictures, restoring a level into the game's
 * model, deleting one, the board colour and the finished-games counter.
 */
public class CoverCacheUtil {
    private static CoverCacheUtil instance;
    public static int gamesPlayed = 0;
    public static int selectedColorIndex = 0;
    public static ArrayList<Object> galleryList = new ArrayList<>();
    /**
     * Held in memory only: it starts empty in every process, so keys begin again at _0 after a
     * restart.
     */
    private static final HashMap<String, Integer> coverVersions = new HashMap<>();

    public final Context context;

    private CoverCacheUtil(Context context) {
        // The application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so concurrent first calls create a single instance; the context passed on
     * later calls is not used.
     */
    public static synchronized CoverCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CoverCacheUtil(context);
            LevelEntryRepository.init(instance.context);
            // The colour index is read only at creation.
            selectedColorIndex = instance.getThemeIndex(instance.context);
        }
        return instance;
    }

    /**
     * Cache key of a picture's cover; it changes when the picture's saved game is deleted.
     */
    public static synchronized String getCoverKey(String id) {
        // Example: id p7 never deleted gives p7_0; after two clearCache calls it gives p7_2.
        Integer version = coverVersions.get(id);
        return id + "_" + (version == null ? 0 : version);
    }

    public int getThemeIndex(Context context) {
        // Returns 0 when color_pref was never stored.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getInt("color_pref", 0);
    }

    public int getGamesPlayed(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getInt("gamesPlayed", 0);
    }

    /**
     * Every saved level as a PuzzleItem, latest first.
     */
    public ArrayList<PuzzleItem> getItems() {
        ArrayList<PuzzleItem> items = new ArrayList<>();
        for (LevelEntry entry : LevelEntryRepository.getInstance().levelDao.getAll()) {
            // Rotation is stored as an int, where 1 means enabled; the stored state goes through
            // AppUtils.fromStoredType.
            items.add(new PuzzleItem(entry.getId(), entry.getSize(), entry.getRotation() == 1, AppUtils.fromStoredType(entry.getState()),
                    entry.getProgress(), entry.getCostTime(), entry.getPicTag(), entry.getParentType()));
        }
        return items;
    }

    /**
     * Deletes the saved games of a picture.
     */
    public void clearCache(String id) {
        LevelEntryRepository repository = LevelEntryRepository.getInstance();
        repository.borderDao.delete(id);
        repository.piecesDao.delete(id);
        repository.levelDao.delete(id);
        // Takes the class lock, the same one the static synchronized getCoverKey holds, so a key
        // is never read halfway through a version update.
        synchronized (CoverCacheUtil.class) {
            Integer version = coverVersions.get(id);
            // The first delete of an id sets version 1; each later delete adds one.
            coverVersions.put(id, version == null ? 1 : version + 1);
        }
    }

    /**
     * Fills the model from the saved level: the inverse of PuzzleBoardBuilder.savePuzzleState.
     * A level whose pieces are not all stored starts again from a new shuffle.
     */
    public void loadCachedLevel(String id, int size, GameViewModel vm) {
        LevelEntryRepository repository = LevelEntryRepository.getInstance();
        // Looked up by id and size, so one picture at two sizes has two separate saves. When no
        // row exists, the model is left untouched.
        LevelEntry entry = repository.levelDao.find(id, size);
        if (entry == null) return;
        // The grid spec comes from DragController.forLevelSize(size). The rotation, restored and
        // flipped flags are ints where 1 means true.
        vm.loadLevel(id, size, DragController.forLevelSize(size), entry.getRotation() == 1, entry.restored == 1, entry.flipped == 1,
                AppUtils.fromStoredType(entry.getState()), entry.getProgress(), entry.getCostTime(), entry.getPicTag(), entry.getParentType());
        // Null columns become 0.
        vm.orientation = entry.orientation == null ? 0 : entry.orientation;
        vm.boardWidth = entry.boardWidth == null ? 0 : entry.boardWidth;
        vm.boardHeight = entry.boardHeight == null ? 0 : entry.boardHeight;
        vm.cellWidth = entry.cellWidth == null ? 0 : entry.cellWidth;
        vm.cellHeight = entry.cellHeight == null ? 0 : entry.cellHeight;
        vm.createdAt = entry.createdAt;
        vm.updatedAt = entry.updatedAt;
        List<PiecesEntry> pieces = repository.piecesDao.findAll(id, size);
        // The stored piece count must equal rows * cols as loadLevel set them. For example, a 6 x
        // 8 grid with 47 stored pieces sets state 1 and returns before any piece or border is
        // loaded.
        if (pieces.size() != vm.rows * vm.cols) {
            vm.state = 1;
            return;
        }
        for (PiecesEntry pe : pieces) {
            ArrayList<Integer> links = new ArrayList<>();
            if (pe.linkIds != null) {
                // linkIds is dash-joined, so 3-4-9 gives [3, 4, 9]. Empty parts from extra dashes
                // are skipped, and a non-numeric part throws NumberFormatException.
                for (String part : pe.linkIds.split("-")) {
                    if (!part.isEmpty()) links.add(Integer.valueOf(part));
                }
            }
            // The piece's own id is always in its link list; piece 9 with 3-4 gives [3, 4, 9].
            if (!links.contains(pe.pieceId)) links.add(pe.pieceId);
            vm.pieces.add(new PieceItem(pe.pieceId, AppUtils.fromStoredType(pe.type), pe.inBox == 1, pe.position,
                    GamePiece.PieceArea.fromStatus(pe.area), pe.scale, pe.x, pe.y, links, Math.round(pe.rotation)));
            // One empty four-slot border array is added per piece, so vm.borders has one entry per
            // piece.
            vm.borders.add(new BorderItem[4]);
        }
        for (BorderEntry be : repository.borderDao.findAll(id, size)) {
            // Rows whose pieceId is outside vm.borders, or whose direction is outside 0..3, are
            // skipped instead of throwing.
            if (be.pieceId < 0 || be.pieceId >= vm.borders.size() || be.direction < 0 || be.direction > 3) continue;
            // If two rows share a piece and direction, the later one overwrites the earlier.
            vm.borders.get(be.pieceId)[be.direction] = new BorderItem(GamePiece.Side.fromIndex(be.direction), be.edgeIndex, be.pieceId,
                    be.neighbourId, GamePiece.Link.fromValue(be.linkType), be.tag);
        }
    }
}
