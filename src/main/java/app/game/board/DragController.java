/*
 * Lays out the pieces held in the box strip and handles the start and end of a drag. beginDrag
 * records, for every member of the touched group, its distance from the touch point in board-local
 * units. endDrag either inserts a lone piece into the box at an index computed from its centre, or
 * settles the group on the board: it joins aligned neighbours until none is left, then snaps to
 * the target cell. relayout places piecesInBox along one axis, scrolled by offset and leaving a
 * gap at dropIndex. Each drop resets dropIndex to Integer.MAX_VALUE, which means no gap.
 */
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

    /**
     * Grid dimensions of one level option; size and sizeKey both hold rows*cols, e.g. 4x3 gives
     * 12.
     */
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

    /**
     * Entry i of each table is the same size option in the other orientation;
     * GameViewModel.loadLevel indexes both tables with one loop over PORTRAIT_SPECS, so their
     * order must stay matched.
     */
    public static final LevelSizeSpec[] PORTRAIT_SPECS = {
            new LevelSizeSpec(3, 3), new LevelSizeSpec(4, 4), new LevelSizeSpec(6, 6),
            new LevelSizeSpec(8, 8), new LevelSizeSpec(10, 10), new LevelSizeSpec(12, 12)};
    public static final LevelSizeSpec[] LANDSCAPE_SPECS = {
            new LevelSizeSpec(4, 3), new LevelSizeSpec(5, 4), new LevelSizeSpec(8, 6),
            new LevelSizeSpec(10, 8), new LevelSizeSpec(12, 10), new LevelSizeSpec(14, 12)};

    /**
     * 1 lays the box out along x (portrait), 2 along y (landscape); boxStart, boxLength, relayout
     * and computeDropIndex all branch on it.
     */
    public int axis;
    /**
     * 96dp in pixels; boxSize is 85% of it and is the on-screen edge of one box slot, e.g. density
     * 2 gives 192 px and boxSize 163.2.
     */
    public int pixelLength;
    public float boxSize;
    public Float anchor;
    /**
     * Scroll of the box strip in screen pixels; relayout keeps it between minOffset and 0.
     */
    public float offset = 0;
    /**
     * Slot index left empty in the box during relayout; Integer.MAX_VALUE means no gap, and
     * moveToBox then appends.
     */
    public int dropIndex = Integer.MAX_VALUE;

    public DragController(Context ctx, int orientation) {
        axis = orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
        float density = ctx.getResources().getDisplayMetrics().density;
        pixelLength = Math.round(96 * density);
        boxSize = pixelLength * 0.85f;
    }

    /**
     * Piece counts in both tables are all distinct (9..144 and 12..168), so a count picks one
     * spec, e.g. 48 gives 8x6; an unknown count falls back to 3x3.
     */
    public static LevelSizeSpec forLevelSize(int size) {
        for (LevelSizeSpec spec : PORTRAIT_SPECS) {
            if (spec.size == size) return spec;
        }
        for (LevelSizeSpec spec : LANDSCAPE_SPECS) {
            if (spec.size == size) return spec;
        }
        return PORTRAIT_SPECS[0];
    }

    /**
     * Each offset is the board-local touch point minus the member's position, read back through
     * getDeltaX/getDeltaY; pieces with a null group are ignored.
     */
    public void beginDrag(GameFragment fragment, GamePiece piece, float rawX, float rawY, MotionEvent event) {
        if (piece.linkedPieces == null) return;
        PointF boardPoint = clampToBoard(fragment, fragment.gameContainer, fragment.boardLayout, rawX, rawY);
        for (GamePiece member : piece.linkedPieces) {
            member.offsetX = boardPoint.x - member.getX();
            member.offsetY = boardPoint.y - member.getY();
            // Raises each member above sibling views so the dragged group draws on top.
            member.bringToFront();
        }
        piece.dragging = true;
        anchor = null;
        piece.bounds[0] = 0;
        piece.bounds[1] = 0;
        piece.bounds[2] = 0;
        piece.bounds[3] = 0;
    }

    public void trackMove(MotionEvent event) {
    }

    /**
     * Screen point to board-local point, undoing the board's pan and zoom, kept inside the board.
     */
    public static PointF clampToBoard(GameFragment fragment, GameContainerView container, RelativeLayout layout, float rawX, float rawY) {
        // The parent's screen position and the layout's offset inside it are removed before pan
        // and zoom, e.g. raw 500, parent at 100, left 0, panX 40, zoom 2 gives (500-100-0-40)/2 =
        // 180, then clamped to the board width.
        int[] loc = new int[2];
        // When the layout's parent is not a View, the container's screen position is used instead.
        View parent = layout.getParent() instanceof View ? (View) layout.getParent() : container;
        parent.getLocationOnScreen(loc);
        float ux = rawX - loc[0] - layout.getLeft();
        float uy = rawY - loc[1] - layout.getTop();
        // Without a board the transform is the identity: zoom 1, no pan.
        float zoom = fragment.board != null ? fragment.board.zoom : 1f;
        float panX = fragment.board != null ? fragment.board.panX : 0f;
        float panY = fragment.board != null ? fragment.board.panY : 0f;
        float x = (ux - panX) / zoom;
        float y = (uy - panY) / zoom;
        x = Math.max(0, Math.min(layout.getWidth(), x));
        y = Math.max(0, Math.min(layout.getHeight(), y));
        return new PointF(x, y);
    }

    private float boxStart(GameFragment fragment) {
        View box = fragment.boardBottom;
        return axis == 1 ? box.getLeft() : box.getTop();
    }

    private float boxLength(GameFragment fragment) {
        View box = fragment.boardBottom;
        return axis == 1 ? box.getWidth() : box.getHeight();
    }

    /**
     * Slot spacing is boxSize plus 5%, e.g. 163.2 gives 171.36, leaving about 4 px of padding on
     * each side of a piece.
     */
    private float pitch() {
        return boxSize * 1.05f;
    }

    /**
     * Places the box pieces in order along the box, shifted by offset, one slot left free at
     * dropIndex. The piece being dragged keeps its cross-axis position.
     */
    public void relayout(GameFragment fragment) {
        if (fragment.boardBottom == null || fragment.piecesInBox == null || fragment.board == null) return;
        ArrayList<GamePiece> list = fragment.piecesInBox;
        View box = fragment.boardBottom;
        float pitch = pitch();
        // The gap at dropIndex counts as one more slot when the scroll range is computed.
        int count = list.size() + (dropIndex != Integer.MAX_VALUE ? 1 : 0);
        float length = boxLength(fragment);
        // Most negative scroll that still shows the last slot; if everything fits it is 0.
        // Example: length 1000, pitch 100, boxSize about 95.2, 12 slots gives 1000 - 1200 - 4.8 =
        // -204.8.
        float minOffset = Math.min(0, length - pitch * count - (pitch - boxSize));
        offset = Math.max(minOffset, Math.min(0, offset));
        float zoom = fragment.board.zoom;
        // The leading half-gap centres the first piece inside its slot.
        float start = boxStart(fragment) + (pitch - boxSize) / 2 + offset;
        // Centre of the box on the axis across the strip, shared by every piece.
        float crossCenter = axis == 1 ? box.getTop() + box.getHeight() / 2f : box.getLeft() + box.getWidth() / 2f;
        for (int i = 0; i < list.size(); i++) {
            GamePiece piece = list.get(i);
            // A piece without a cell is not moved but still uses up its index.
            if (piece.cell == null) continue;
            // Pieces at or after dropIndex move one slot on to open the gap; with
            // Integer.MAX_VALUE none move.
            int slot = i >= dropIndex ? i + 1 : i;
            float along = start + pitch * slot + boxSize / 2f;
            float ux = axis == 1 ? along : crossCenter;
            float uy = axis == 1 ? crossCenter : along;
            // Box coordinates are unscaled, so pan and zoom are undone to get board-local values,
            // then half the piece size is taken off to get the top-left corner.
            float lx = (ux - fragment.board.panX) / zoom - piece.getWidth() / 2f;
            float ly = (uy - fragment.board.panY) / zoom - piece.getHeight() / 2f;
            // Scale at which the piece, margins included, spans boxSize on screen; dividing by
            // zoom cancels the board zoom, and setScale multiplies by the piece's base scale.
            float pScale = boxSize / (piece.cell.margin * 2.0f + piece.cell.cellWidth) / zoom;
            // The dragged piece keeps its coordinate across the strip; only its position along the
            // strip is set.
            boolean keepCross = piece.isDraggable();
            if (axis == 1) {
                piece.setX(lx);
                if (!keepCross) piece.setY(ly);
            } else {
                if (!keepCross) piece.setX(lx);
                piece.setY(ly);
            }
            piece.setScale(pScale);
            // Records the index in piecesInBox, not the slot, so the gap does not shift saved
            // positions.
            piece.state.position = i;
            piece.updateBorder(piece.getX(), piece.getY());
            // Elevation 2 draws box pieces over views with a lower z.
            piece.setZ(2f);
        }
    }

    /**
     * Projects the piece centre to screen space (pan + zoom * local) along the strip axis and
     * divides by pitch, e.g. start 0, pitch 100, centre 250 gives 2. The result is clamped to [0,
     * size], where size leaves out the piece itself if it is already listed, so the end of the
     * list is a valid index.
     */
    public int computeDropIndex(GameFragment fragment, GamePiece piece) {
        float zoom = fragment.board.zoom;
        float center = axis == 1
                ? fragment.board.panX + zoom * (piece.getX() + piece.getWidth() / 2f)
                : fragment.board.panY + zoom * (piece.getY() + piece.getHeight() / 2f);
        float start = boxStart(fragment) + offset;
        int index = (int) Math.floor((center - start) / pitch());
        ArrayList<GamePiece> list = fragment.piecesInBox;
        int size = list.contains(piece) ? list.size() - 1 : list.size();
        return Math.max(0, Math.min(size, index));
    }

    /**
     * The drop: a single piece over the box goes into the box; anything else lands on the board,
     * joins matching neighbours, snaps to its target when close, and progress is updated.
     */
    public void endDrag(GameFragment fragment, GamePiece piece, MotionEvent event) {
        // Clearing dragging before the redraw stops onDraw from drawing the drag outline.
        piece.dragging = false;
        anchor = null;
        if (piece.linkedPieces == null || fragment.board == null) return;
        piece.invalidate();
        // A piece already in the box only returns to its slot and closes any gap.
        if (piece.state.isInBox) {
            piece.setArea(GamePiece.PieceArea.IN_BOX);
            dropIndex = Integer.MAX_VALUE;
            relayout(fragment);
            return;
        }
        // Only a lone piece can go into the box; a larger group dropped over the box lands on the
        // board.
        if (piece.getPieceState() == GamePiece.PieceArea.OVER_BOX && piece.linkedPieces.size() == 1) {
            dropIndex = computeDropIndex(fragment, piece);
            moveToBox(fragment, piece);
            PuzzleBoardBuilder.updateProgress(fragment);
            return;
        }
        // Every member leaves the box list and goes back to its base scale.
        for (GamePiece member : piece.linkedPieces) {
            member.setArea(GamePiece.PieceArea.IN_BOARD);
            member.state.isInBox = false;
            member.setScale(1f);
            fragment.piecesInBox.remove(member);
        }
        // relayout after settle closes the gap, since dropIndex was just reset.
        settle(fragment, piece);
        dropIndex = Integer.MAX_VALUE;
        relayout(fragment);
        PuzzleBoardBuilder.updateProgress(fragment);
    }

    /**
     * After a rotation: the group moves so the piece sits exactly on the nearest cell of the grid, then
     * joins and snaps like a drop.
     */
    public void snapToGrid(GameFragment fragment, GamePiece piece) {
        if (piece.linkedPieces == null || fragment.board == null || fragment.board.cell == null || fragment.viewModel.cols == null) return;
        BoardLayoutManager.Cell cell = fragment.board.cell;
        if (piece.state.isInBox) {
            relayout(fragment);
            return;
        }
        // The position given for id 0 is the grid origin; the offset from it, divided by the cell
        // size and rounded, is the nearest cell. Example: x - origin 130, cellWidth 100 gives col
        // 1 and a shift of -30.
        float[] origin = PuzzleBoardBuilder.computePieceCenter(fragment, 0, fragment.viewModel, piece);
        float col = Math.round((piece.getX() - origin[0]) / cell.cellWidth);
        float row = Math.round((piece.getY() - origin[1]) / cell.cellHeight);
        shiftGroup(piece, origin[0] + col * cell.cellWidth - piece.getX(), origin[1] + row * cell.cellHeight - piece.getY());
        for (GamePiece member : piece.linkedPieces) {
            member.setArea(GamePiece.PieceArea.IN_BOARD);
        }
        settle(fragment, piece);
        PuzzleBoardBuilder.updateProgress(fragment);
    }

    /**
     * joinNeighbour runs again after each join because the larger group may now line up with more
     * pieces; the snap to target follows, and the sound plays only if at least one join happened.
     */
    private void settle(GameFragment fragment, GamePiece piece) {
        boolean joined = true;
        boolean sound = false;
        while (joined) {
            joined = joinNeighbour(fragment, piece);
            sound |= joined;
        }
        snapToTarget(fragment, piece);
        // Copies each member's view position into its state after all shifts.
        for (GamePiece member : piece.linkedPieces) {
            member.updateBorder(member.getX(), member.getY());
        }
        if (sound) {
            SettingsPrefs.getInstance().playSound(fragment.getContext(), R.raw.swap_pieces);
        }
    }

    /**
     * Linear search over boardPieces by state id; returns null when no piece matches.
     */
    public static GamePiece findPiece(GameFragment fragment, int id) {
        for (GamePiece piece : fragment.boardPieces) {
            if (piece.state.id == id) return piece;
        }
        return null;
    }

    /**
     * Offset from a piece to its neighbour on the given side (0 top, 1 right, 2 bottom, 3 left),
     * turned by the piece's rotation in whole quarter turns. Each loop maps (x, y) to (-y, x), a
     * clockwise turn with y pointing down: the right offset (w, 0) becomes (0, w) after 90°.
     * Rotation is rounded, so 350 counts as 4 turns, which is 0.
     */
    private static float[] sideVector(GameFragment fragment, int side, float rotation) {
        BoardLayoutManager.Cell cell = fragment.board.cell;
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

    /**
     * A side's neighbour qualifies only if it is outside the group, not in the box, has a group,
     * and has exactly the same normalized rotation. It must also lie within a quarter cell on both
     * axes of where sideVector puts it, e.g. 20 px for 80x100 cells. The whole group then moves
     * onto it and merges, and the method returns after this first join.
     */
    private boolean joinNeighbour(GameFragment fragment, GamePiece piece) {
        BoardLayoutManager.Cell cell = fragment.board.cell;
        float tolerance = Math.min(cell.cellWidth, cell.cellHeight) / 4f;
        for (GamePiece member : new ArrayList<>(piece.linkedPieces)) {
            if (member.slots == null) continue;
            for (GamePiece.BorderSlot slot : member.slots) {
                if (slot == null || slot.borderItem == null || slot.borderItem.colorIndex == null) continue;
                GamePiece neighbour = findPiece(fragment, slot.borderItem.colorIndex);
                if (neighbour == null || piece.linkedPieces.contains(neighbour) || neighbour.state.isInBox || neighbour.linkedPieces == null) continue;
                if (GamePiece.normalize(neighbour.getRotation()) != GamePiece.normalize(member.getRotation())) continue;
                float[] step = sideVector(fragment, slot.borderItem.directionEnum.direction, member.getRotation());
                float dx = neighbour.getX() - (member.getX() + step[0]);
                float dy = neighbour.getY() - (member.getY() + step[1]);
                if (Math.abs(dx) <= tolerance && Math.abs(dy) <= tolerance) {
                    shiftGroup(piece, dx, dy);
                    merge(piece, neighbour);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only unrotated members are checked; the first one within a quarter cell of its own target
     * moves the whole group by that difference, so one snap happens at most.
     */
    private void snapToTarget(GameFragment fragment, GamePiece piece) {
        BoardLayoutManager.Cell cell = fragment.board.cell;
        float tolerance = Math.min(cell.cellWidth, cell.cellHeight) / 4f;
        for (GamePiece member : piece.linkedPieces) {
            if (GamePiece.normalize(member.getRotation()) != 0f) continue;
            float[] target = PuzzleBoardBuilder.computePieceCenter(fragment, member.state.id, fragment.viewModel, member);
            float dx = target[0] - member.getX();
            float dy = target[1] - member.getY();
            if (Math.abs(dx) <= tolerance && Math.abs(dy) <= tolerance) {
                shiftGroup(piece, dx, dy);
                return;
            }
        }
    }

    /**
     * Moves every member by the same amount and keeps state x/y in step.
     */
    private static void shiftGroup(GamePiece piece, float dx, float dy) {
        for (GamePiece member : piece.linkedPieces) {
            member.setX(member.getX() + dx);
            member.setY(member.getY() + dy);
            member.updateBorder(member.getX(), member.getY());
        }
    }

    /**
     * The union keeps the piece's group first, with no duplicates; each member gets its own copy
     * of the list and the ids. Slots then reload, since loadData finds neighbours through
     * owner.linkedPieces.
     */
    private static void merge(GamePiece piece, GamePiece neighbour) {
        ArrayList<GamePiece> union = new ArrayList<>(piece.linkedPieces);
        for (GamePiece member : neighbour.linkedPieces) {
            if (!union.contains(member)) union.add(member);
        }
        ArrayList<Integer> ids = new ArrayList<>();
        for (GamePiece member : union) {
            ids.add(member.state.id);
        }
        for (GamePiece member : union) {
            member.linkedPieces = new ArrayList<>(union);
            member.state.linkedIds = new ArrayList<>(ids);
            member.pieceLinks = new GamePiece.PieceLink[0];
        }
        for (GamePiece member : union) {
            if (member.slots == null) continue;
            for (GamePiece.BorderSlot slot : member.slots) {
                if (slot != null) slot.loadData();
            }
        }
    }

    /**
     * Takes the piece out of its group; the others stay joined.
     */
    public void unlink(GamePiece piece) {
        // Each member has its own list copy, so the piece is removed from each one;
        // Integer.valueOf makes remove match by value, not by index.
        for (GamePiece member : new ArrayList<>(piece.linkedPieces)) {
            if (member == piece || member.linkedPieces == null) continue;
            member.linkedPieces.remove(piece);
            member.state.linkedIds.remove(Integer.valueOf(piece.state.id));
        }
        piece.linkedPieces = new ArrayList<>();
        piece.linkedPieces.add(piece);
        piece.state.linkedIds = new ArrayList<>();
        piece.state.linkedIds.add(piece.state.id);
    }

    /**
     * Unlinks the piece from its group and puts it in the box at dropIndex (or at the end).
     */
    public void moveToBox(GameFragment fragment, GamePiece piece) {
        // The piece is removed before the insert so it never appears twice; dropIndex is used and
        // reset before relayout, so no gap is left. Out-of-range values, Integer.MAX_VALUE
        // included, append.
        if (piece.linkedPieces == null) return;
        unlink(piece);
        piece.setInBox(true);
        piece.setArea(GamePiece.PieceArea.IN_BOX);
        piece.dragging = false;
        fragment.piecesInBox.remove(piece);
        int index = dropIndex;
        dropIndex = Integer.MAX_VALUE;
        if (index >= 0 && index <= fragment.piecesInBox.size()) {
            fragment.piecesInBox.add(index, piece);
        } else {
            fragment.piecesInBox.add(piece);
        }
        relayout(fragment);
        piece.bringToFront();
    }
}
