/*
 * Holds the level being played across configuration changes. loadLevel stores the level's
 * identity, size, flags, state, progress and time. It also replaces pieces and borders with empty
 * lists for the caller to fill, stamps creation time and sets levelLoaded.
 */
package app.game.board;

import androidx.lifecycle.ViewModel;

import com.calvofen.colorpuzzle.bean.BorderItem;
import com.calvofen.colorpuzzle.bean.PieceItem;

import java.util.ArrayList;

/**
 * The level being played: grid, piece states and borders (index = piece id), progress and time.
 * state: 1 new (shuffled when shown), 3 playing, 2 won.
 */
public class GameViewModel extends ViewModel {
    public String id;
    public int size;
    public Integer rows;
    public Integer cols;
    public Integer sizeOption;
    public boolean rotated;
    public boolean restored;
    public boolean flipped;
    public int orientation;
    public ArrayList<PieceItem> pieces = new ArrayList<>();
    public ArrayList<BorderItem[]> borders = new ArrayList<>();
    /**
     * Starts at 1, a new level.
     */
    public int state = 1;
    public int gameMode;
    public int boardWidth;
    public int boardHeight;
    public float cellWidth;
    public float cellHeight;
    public int progress;
    public long costTime;
    public long createdAt;
    public long updatedAt;
    public boolean levelLoaded = false;
    public boolean gridHighlight = false;
    public boolean originalMode = false;
    public String picTag;
    public String parentType;

    public GameViewModel() {
    }

    /**
     * sizeOption is the index whose entry in either table is this exact spec object, so a spec
     * from forLevelSize maps to its row, e.g. 8x6 gives 2; a spec built elsewhere gives 0. Any
     * earlier pieces and borders are dropped.
     */
    public void loadLevel(String id, int size, DragController.LevelSizeSpec spec, boolean rotated, boolean restored, boolean flipped,
                          int state, int progress, long costTime, String picTag, String parentType) {
        this.id = id;
        this.size = size;
        this.rows = spec.rows;
        this.cols = spec.cols;
        int option = 0;
        for (int i = 0; i < DragController.PORTRAIT_SPECS.length; i++) {
            if (DragController.PORTRAIT_SPECS[i] == spec || DragController.LANDSCAPE_SPECS[i] == spec) option = i;
        }
        this.sizeOption = option;
        this.rotated = rotated;
        this.restored = restored;
        this.flipped = flipped;
        this.state = state;
        this.progress = progress;
        this.costTime = costTime;
        this.picTag = picTag;
        this.parentType = parentType;
        this.pieces = new ArrayList<>();
        this.borders = new ArrayList<>();
        this.createdAt = System.currentTimeMillis();
        this.updatedAt = this.createdAt;
        this.levelLoaded = true;
    }
}
