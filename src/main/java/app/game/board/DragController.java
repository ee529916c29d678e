package app.game.board;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.viewCustom.GameContainerView;

import java.util.ArrayList;

import app.settings.SettingsPrefs;

/**
 * Lays out the box, runs drag begin and drop: joining neighbours, snapping to the target and
 * moving pieces back to the box. Also holds the piece-count tables.
 */
public class DragController {

    public static class LevelSizeSpec {
        public final int size;
        public final int sizeKey;
        public final int rows;
        public final int cols;

        public LevelSizeSpec(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
            this.size = rows * cols;
            this.sizeKey = this.size;
        }
    }

    public static final LevelSizeSpec[] PORTRAIT_SPECS = {
            new LevelSizeSpec(3, 3), new LevelSizeSpec(4, 4), new LevelSizeSpec(6, 6),
            new LevelSizeSpec(8, 8), new LevelSizeSpec(10, 10), new LevelSizeSpec(12, 12)};
    public static final LevelSizeSpec[] LANDSCAPE_SPECS = {
            new LevelSizeSpec(4, 3), new LevelSizeSpec(5, 4), new LevelSizeSpec(8, 6),
            new LevelSizeSpec(10, 8), new LevelSizeSpec(12, 10), new LevelSizeSpec(14, 12)};
    public static final LevelSizeSpec[] TUTORIAL_LEVELS = PORTRAIT_SPECS;
    public static final LevelSizeSpec[] sizeSpecs = PORTRAIT_SPECS;
    public static final LevelSizeSpec[] altSizeSpecs = LANDSCAPE_SPECS;
    public static final LevelSizeSpec[] levelSpecsA = PORTRAIT_SPECS;
    public static final LevelSizeSpec[] levelSpecsB = LANDSCAPE_SPECS;
    public static final LevelSizeSpec[] defaultSizes = PORTRAIT_SPECS;
    public static final LevelSizeSpec[] taggedSizes = LANDSCAPE_SPECS;
    public static final LevelSizeSpec[] sizeSpecsAlt = LANDSCAPE_SPECS;

    public int axis;
    public int pixelLength;
    public float boxSize;
    public Float anchor;
    public float offset = 0;
    public int dropIndex = Integer.MAX_VALUE;

    public DragController(Context ctx, int orientation) {
        axis = orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
        float density = ctx.getResources().getDisplayMetrics().density;
        pixelLength = Math.round(96 * density);
        boxSize = pixelLength * 0.85f;
    }

    public static LevelSizeSpec forLevelSize(int size) {
        for (LevelSizeSpec spec : PORTRAIT_SPECS) {
            if (spec.size == size) return spec;
        }
        for (LevelSizeSpec spec : LANDSCAPE_SPECS) {
            if (spec.size == size) return spec;
        }
        return PORTRAIT_SPECS[0];
    }

    public void beginDrag(GameFragment f, GamePiece p, float rawX, float rawY, MotionEvent e) {
        if (p.linkedPieces == null) return;
        PointF b = clampToBoard(f, f.gameContainer, f.boardLayout, rawX, rawY);
        for (GamePiece g : p.linkedPieces) {
            g.offsetX = b.x - g.getX();
            g.offsetY = b.y - g.getY();
            g.bringToFront();
        }
        p.dragging = true;
        anchor = null;
        p.bounds[0] = 0;
        p.bounds[1] = 0;
        p.bounds[2] = 0;
        p.bounds[3] = 0;
    }

    public void trackMove(MotionEvent e) {
    }

    /**
     * Screen point to board-local point, undoing the board's pan and zoom, kept inside the board.
     */
    public static PointF clampToBoard(GameFragment f, GameContainerView container, RelativeLayout layout, float rawX, float rawY) {
        int[] loc = new int[2];
        View parent = layout.getParent() instanceof View ? (View) layout.getParent() : container;
        parent.getLocationOnScreen(loc);
        float ux = rawX - loc[0] - layout.getLeft();
        float uy = rawY - loc[1] - layout.getTop();
        float zoom = f.board != null ? f.board.zoom : 1f;
        float panX = f.board != null ? f.board.panX : 0f;
        float panY = f.board != null ? f.board.panY : 0f;
        float x = (ux - panX) / zoom;
        float y = (uy - panY) / zoom;
        x = Math.max(0, Math.min(layout.getWidth(), x));
        y = Math.max(0, Math.min(layout.getHeight(), y));
        return new PointF(x, y);
    }

    private float boxStart(GameFragment f) {
        View box = f.boardBottom;
        return axis == 1 ? box.getLeft() : box.getTop();
    }

    private float boxLength(GameFragment f) {
        View box = f.boardBottom;
        return axis == 1 ? box.getWidth() : box.getHeight();
    }

    private float pitch() {
        return boxSize * 1.05f;
    }

    /**
     * Places the box pieces in order along the box, shifted by offset, one slot left free at
     * dropIndex. The piece being dragged keeps its cross-axis position.
     */
    public void relayout(GameFragment f) {
        if (f.boardBottom == null || f.piecesInBox == null || f.board == null) return;
        ArrayList<GamePiece> list = f.piecesInBox;
        View box = f.boardBottom;
        float pitch = pitch();
        int count = list.size() + (dropIndex != Integer.MAX_VALUE ? 1 : 0);
        float length = boxLength(f);
        float minOffset = Math.min(0, length - pitch * count - (pitch - boxSize));
        offset = Math.max(minOffset, Math.min(0, offset));
        float zoom = f.board.zoom;
        float start = boxStart(f) + (pitch - boxSize) / 2 + offset;
        float crossCenter = axis == 1 ? box.getTop() + box.getHeight() / 2f : box.getLeft() + box.getWidth() / 2f;
        for (int i = 0; i < list.size(); i++) {
            GamePiece piece = list.get(i);
            if (piece.cell == null) continue;
            int slot = i >= dropIndex ? i + 1 : i;
            float along = start + pitch * slot + boxSize / 2f;
            float ux = axis == 1 ? along : crossCenter;
            float uy = axis == 1 ? crossCenter : along;
            float lx = (ux - f.board.panX) / zoom - piece.getWidth() / 2f;
            float ly = (uy - f.board.panY) / zoom - piece.getHeight() / 2f;
            float pScale = boxSize / (piece.cell.margin * 2.0f + piece.cell.cellWidth) / zoom;
            boolean keepCross = piece.isDraggable();
            if (axis == 1) {
                piece.setX(lx);
                if (!keepCross) piece.setY(ly);
            } else {
                if (!keepCross) piece.setX(lx);
                piece.setY(ly);
            }
            piece.setScale(pScale);
            piece.state.position = i;
            piece.updateBorder(piece.getX(), piece.getY());
            piece.setZ(2f);
        }
    }

    public int computeDropIndex(GameFragment f, GamePiece p) {
        float zoom = f.board.zoom;
        float center = axis == 1
                ? f.board.panX + zoom * (p.getX() + p.getWidth() / 2f)
                : f.board.panY + zoom * (p.getY() + p.getHeight() / 2f);
        float start = boxStart(f) + offset;
        int index = (int) Math.floor((center - start) / pitch());
        ArrayList<GamePiece> list = f.piecesInBox;
        int size = list.contains(p) ? list.size() - 1 : list.size();
        return Math.max(0, Math.min(size, index));
    }

    /**
     * The drop: a single piece over the box goes into the box; anything else lands on the board,
     * joins matching neighbours, snaps to its target when close, and progress is updated.
     */
    public void endDrag(GameFragment f, GamePiece p, MotionEvent e) {
        p.dragging = false;
        anchor = null;
        if (p.linkedPieces == null || f.board == null) return;
        p.invalidate();
        if (p.state.isInBox) {
            p.setArea(GamePiece.PieceArea.IN_BOX);
            dropIndex = Integer.MAX_VALUE;
            relayout(f);
            return;
        }
        if (p.getPieceState() == GamePiece.PieceArea.OVER_BOX && p.linkedPieces.size() == 1) {
            dropIndex = computeDropIndex(f, p);
            moveToBox(f, p);
            PuzzleBoardBuilder.updateProgress(f);
            return;
        }
        for (GamePiece m : p.linkedPieces) {
            m.setArea(GamePiece.PieceArea.IN_BOARD);
            m.state.isInBox = false;
            m.setScale(1f);
            f.piecesInBox.remove(m);
        }
        settle(f, p);
        dropIndex = Integer.MAX_VALUE;
        relayout(f);
        PuzzleBoardBuilder.updateProgress(f);
    }

    /**
     * After a rotation: the group moves so p sits exactly on the nearest cell of the grid, then
     * joins and snaps like a drop.
     */
    public void snapToGrid(GameFragment f, GamePiece p) {
        if (p.linkedPieces == null || f.board == null || f.board.cell == null || f.viewModel.cols == null) return;
        BoardLayoutManager.Cell cell = f.board.cell;
        if (p.state.isInBox) {
            relayout(f);
            return;
        }
        float[] origin = PuzzleBoardBuilder.computePieceCenter(f, 0, f.viewModel, p);
        float col = Math.round((p.getX() - origin[0]) / cell.cellWidth);
        float row = Math.round((p.getY() - origin[1]) / cell.cellHeight);
        shiftGroup(p, origin[0] + col * cell.cellWidth - p.getX(), origin[1] + row * cell.cellHeight - p.getY());
        for (GamePiece m : p.linkedPieces) {
            m.setArea(GamePiece.PieceArea.IN_BOARD);
        }
        settle(f, p);
        PuzzleBoardBuilder.updateProgress(f);
    }

    private void settle(GameFragment f, GamePiece p) {
        boolean joined = true;
        boolean sound = false;
        while (joined) {
            joined = joinNeighbour(f, p);
            sound |= joined;
        }
        snapToTarget(f, p);
        for (GamePiece m : p.linkedPieces) {
            m.updateBorder(m.getX(), m.getY());
        }
        if (sound) {
            SettingsPrefs.getInstance().playSound(f.getContext(), R.raw.swap_pieces);
        }
    }

    public static GamePiece findPiece(GameFragment f, int id) {
        for (GamePiece piece : f.boardPieces) {
            if (piece.state.id == id) return piece;
        }
        return null;
    }

    private static float[] sideVector(GameFragment f, int side, float rotation) {
        BoardLayoutManager.Cell cell = f.board.cell;
        float x = 0;
        float y = 0;
        switch (side) {
            case 0: y = -cell.cellHeight; break;
            case 1: x = cell.cellWidth; break;
            case 2: y = cell.cellHeight; break;
            default: x = -cell.cellWidth; break;
        }
        int turns = Math.round(GamePiece.normalize(rotation) / 90f) % 4;
        for (int i = 0; i < turns; i++) {
            float t = x;
            x = -y;
            y = t;
        }
        return new float[]{x, y};
    }

    private boolean joinNeighbour(GameFragment f, GamePiece p) {
        BoardLayoutManager.Cell cell = f.board.cell;
        float tol = Math.min(cell.cellWidth, cell.cellHeight) / 4f;
        for (GamePiece m : new ArrayList<>(p.linkedPieces)) {
            if (m.slots == null) continue;
            for (GamePiece.BorderSlot s : m.slots) {
                if (s == null || s.borderItem == null || s.borderItem.colorIndex == null) continue;
                GamePiece n = findPiece(f, s.borderItem.colorIndex);
                if (n == null || p.linkedPieces.contains(n) || n.state.isInBox || n.linkedPieces == null) continue;
                if (GamePiece.normalize(n.getRotation()) != GamePiece.normalize(m.getRotation())) continue;
                float[] v = sideVector(f, s.borderItem.directionEnum.direction, m.getRotation());
                float dx = n.getX() - (m.getX() + v[0]);
                float dy = n.getY() - (m.getY() + v[1]);
                if (Math.abs(dx) <= tol && Math.abs(dy) <= tol) {
                    shiftGroup(p, dx, dy);
                    merge(p, n);
                    return true;
                }
            }
        }
        return false;
    }

    private void snapToTarget(GameFragment f, GamePiece p) {
        BoardLayoutManager.Cell cell = f.board.cell;
        float tol = Math.min(cell.cellWidth, cell.cellHeight) / 4f;
        for (GamePiece m : p.linkedPieces) {
            if (GamePiece.normalize(m.getRotation()) != 0f) continue;
            float[] target = PuzzleBoardBuilder.computePieceCenter(f, m.state.id, f.viewModel, m);
            float dx = target[0] - m.getX();
            float dy = target[1] - m.getY();
            if (Math.abs(dx) <= tol && Math.abs(dy) <= tol) {
                shiftGroup(p, dx, dy);
                return;
            }
        }
    }

    private static void shiftGroup(GamePiece p, float dx, float dy) {
        for (GamePiece m : p.linkedPieces) {
            m.setX(m.getX() + dx);
            m.setY(m.getY() + dy);
            m.updateBorder(m.getX(), m.getY());
        }
    }

    private static void merge(GamePiece a, GamePiece b) {
        ArrayList<GamePiece> union = new ArrayList<>(a.linkedPieces);
        for (GamePiece g : b.linkedPieces) {
            if (!union.contains(g)) union.add(g);
        }
        ArrayList<Integer> ids = new ArrayList<>();
        for (GamePiece g : union) {
            ids.add(g.state.id);
        }
        for (GamePiece g : union) {
            g.linkedPieces = new ArrayList<>(union);
            g.state.linkedIds = new ArrayList<>(ids);
            g.pieceLinks = new GamePiece.PieceLink[0];
        }
        for (GamePiece g : union) {
            if (g.slots == null) continue;
            for (GamePiece.BorderSlot s : g.slots) {
                if (s != null) s.loadData();
            }
        }
    }

    /**
     * Takes p out of its group; the others stay joined.
     */
    public void unlink(GamePiece p) {
        for (GamePiece g : new ArrayList<>(p.linkedPieces)) {
            if (g == p || g.linkedPieces == null) continue;
            g.linkedPieces.remove(p);
            g.state.linkedIds.remove(Integer.valueOf(p.state.id));
        }
        p.linkedPieces = new ArrayList<>();
        p.linkedPieces.add(p);
        p.state.linkedIds = new ArrayList<>();
        p.state.linkedIds.add(p.state.id);
    }

    /**
     * Unlinks p from its group and puts it in the box at dropIndex (or at the end).
     */
    public void moveToBox(GameFragment f, GamePiece p) {
        if (p.linkedPieces == null) return;
        unlink(p);
        p.setInBox(true);
        p.setArea(GamePiece.PieceArea.IN_BOX);
        p.dragging = false;
        f.piecesInBox.remove(p);
        int index = dropIndex;
        dropIndex = Integer.MAX_VALUE;
        if (index >= 0 && index <= f.piecesInBox.size()) {
            f.piecesInBox.add(index, p);
        } else {
            f.piecesInBox.add(p);
        }
        relayout(f);
        p.bringToFront();
    }
}
