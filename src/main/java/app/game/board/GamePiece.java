/*
 * ImageView for one piece, holding its PieceItem state, up to four BorderSlots naming the ids of
 * neighbouring pieces, and linkedPieces, the group it moves with. The constructor, init and
 * resetToBox each start the group as just the piece itself. DragController edits groups, positions
 * and areas; updateBorder and the position setters only copy coordinates into state.
 * getPieceToSave writes the view position, rotation and group ids into state before wrapping it.
 * While dragging, onDraw draws the image's alpha mask beneath the image as an outline.
 */
package app.game.board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.calvofen.colorpuzzle.bean.BoardPieceState;
import com.calvofen.colorpuzzle.bean.BorderItem;
import com.calvofen.colorpuzzle.bean.PieceItem;

import java.util.ArrayList;

/**
 * One jigsaw piece on the board or in the box. Its view position (getX/getY, board-local) is
 * mirrored in state.x/state.y, which the progress test, reset and z-order read.
 */
public class GamePiece extends ImageView {

    /**
     * Stable int codes for the piece area; fromStatus maps an unknown code to OVER_BOARD.
     */
    public enum PieceArea {
        IN_BOX(0), OVER_BOX(1), IN_BOARD(2), OVER_BOARD(3);

        public final int status;

        PieceArea(int status) {
            this.status = status;
        }

        public static PieceArea fromStatus(int status) {
            for (PieceArea area : values()) {
                if (area.status == status) return area;
            }
            return OVER_BOARD;
        }
    }

    /**
     * The direction value matches the slots index and the side cases of DragController.sideVector;
     * fromIndex maps unknown values to TOP.
     */
    public enum Side {
        TOP(0), RIGHT(1), BOTTOM(2), LEFT(3);

        public final int direction;

        Side(int direction) {
            this.direction = direction;
        }

        public static Side fromIndex(int index) {
            for (Side side : values()) {
                if (side.direction == index) return side;
            }
            return TOP;
        }
    }

    public enum Link {
        NEUTRAL(0), POSITIVE(1), NEGATIVE(2);

        public final int value;

        Link(int value) {
            this.value = value;
        }

        /**
         * Unknown values map to NEUTRAL.
         */
        public static Link fromValue(int value) {
            for (Link link : values()) {
                if (link.value == value) return link;
            }
            return NEUTRAL;
        }
    }

    /**
     * One side of a piece: borderItem.colorIndex is the neighbour's id, row the shared edge index.
     */
    public static class BorderSlot {
        public GamePiece owner;
        public BorderItem borderItem;
        public GamePiece neighbour;

        public BorderSlot(GamePiece owner, BorderItem item) {
            this.owner = owner;
            this.borderItem = item;
        }

        /**
         * Sets neighbour only when the neighbour's id belongs to the owner's current group;
         * otherwise, or with missing data, it stays null.
         */
        public void loadData() {
            neighbour = null;
            if (owner == null || owner.linkedPieces == null || borderItem == null || borderItem.colorIndex == null) return;
            for (GamePiece piece : owner.linkedPieces) {
                if (piece.state != null && piece.state.id == borderItem.colorIndex) {
                    neighbour = piece;
                }
            }
        }
    }

    public static class PieceLink {
        public GamePiece owner;
        public GamePiece target;
    }

    public PieceItem state;
    public BorderSlot[] slots;
    public BorderItem[] borderItems;
    public ArrayList<GamePiece> linkedPieces;
    public PieceLink[] pieceLinks = new PieceLink[0];
    public BoardLayoutManager.Cell cell;
    /**
     * Four values, zeroed by DragController.beginDrag.
     */
    public float[] bounds = new float[4];
    /**
     * Board-local touch point minus this piece's position, set when a drag begins and cleared by
     * prepareDrag and resetToBox.
     */
    public float offsetX;
    public float offsetY;
    public Paint outlinePaint = new Paint();
    public boolean dragging = false;
    /**
     * Last masked touch action; ACTION_UP turns the drag outline off in onDraw.
     */
    public int motionAction = MotionEvent.ACTION_CANCEL;
    /**
     * Alpha mask of the drawable's bitmap, built lazily in onDraw and dropped by refreshImage.
     */
    private Bitmap shadow;

    /**
     * With a null item, state and slots stay null, and any method reading state then fails; a
     * non-null items array needs at least four entries.
     */
    public GamePiece(Context ctx, PieceItem item, BorderItem[] items) {
        super(ctx);
        setScaleType(ScaleType.FIT_XY);
        linkedPieces = new ArrayList<>();
        linkedPieces.add(this);
        if (item != null) {
            state = item;
            borderItems = items;
            slots = new BorderSlot[4];
            for (int z = 0; z < 4; z++) {
                slots[z] = items == null || items[z] == null ? null : new BorderSlot(this, items[z]);
            }
        }
    }

    public float getDeltaX() {
        return offsetX;
    }

    public float getDeltaY() {
        return offsetY;
    }

    public float getBaseScale() {
        return state.scale;
    }

    /**
     * Relative to state.scale: factor 1 restores the base, e.g. base 0.5 and factor 2 give 1.0.
     */
    public void setScale(float factor) {
        setScaleX(getBaseScale() * factor);
        setScaleY(getBaseScale() * factor);
    }

    public PieceArea getPieceState() {
        return state.enumArea;
    }

    public void setPieceState(PieceArea area) {
        state.enumArea = area;
    }

    public void setArea(PieceArea area) {
        state.enumArea = area;
    }

    /**
     * setInBox(false) leaves enumArea unchanged.
     */
    public void setInBox(boolean inBox) {
        state.isInBox = inBox;
        if (inBox) {
            state.enumArea = PieceArea.IN_BOX;
        }
    }

    public boolean isDraggable() {
        return dragging;
    }

    public void setMotionEvent(int action) {
        // ACTION_MASK removes pointer-index bits so the stored action compares against ACTION_UP;
        // invalidate makes onDraw see it.
        motionAction = action & MotionEvent.ACTION_MASK;
        invalidate();
    }

    /**
     * Updates state only; the view itself does not move.
     */
    public void updateBorder(float x, float y) {
        state.x = x;
        state.y = y;
    }

    public void setBorderPosFromViewPosX(float x) {
        state.x = x;
    }

    public void setBorderPosFromViewPosY(float y) {
        state.y = y;
    }

    public void prepareDrag() {
        dragging = false;
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * Ids are de-duplicated, and the piece's own id is put first if it was missing.
     */
    public BoardPieceState getPieceToSave() {
        state.x = getX();
        state.y = getY();
        state.rotation = normalize(getRotation());
        ArrayList<Integer> ids = new ArrayList<>();
        if (linkedPieces != null) {
            for (GamePiece piece : linkedPieces) {
                if (!ids.contains(piece.state.id)) ids.add(piece.state.id);
            }
        }
        if (!ids.contains(state.id)) ids.add(0, state.id);
        state.linkedIds = ids;
        return new BoardPieceState(this);
    }

    /**
     * Applies the saved state to the view of a restored game; the group is rebuilt by initPieces.
     */
    public void init(GameFragment f, int savedOrientation, int currentOrientation) {
        // Calls the ImageView method directly, so the overridden setRotation does not write
        // state.rotation again.
        super.setRotation(state.rotation);
        float x = state.x;
        float y = state.y;
        setX(x);
        setY(y);
        updateBorder(x, y);
        // A piece flagged in the box gets IN_BOX; a board piece saved with a box area becomes
        // IN_BOARD.
        if (state.isInBox) {
            state.enumArea = PieceArea.IN_BOX;
        } else if (state.enumArea == PieceArea.IN_BOX || state.enumArea == PieceArea.OVER_BOX) {
            state.enumArea = PieceArea.IN_BOARD;
        }
        linkedPieces = new ArrayList<>();
        linkedPieces.add(this);
        dragging = false;
    }

    public void resetToBox() {
        linkedPieces = new ArrayList<>();
        linkedPieces.add(this);
        state.linkedIds = new ArrayList<>();
        state.linkedIds.add(state.id);
        offsetX = 0;
        offsetY = 0;
        dragging = false;
        state.enumArea = PieceArea.IN_BOX;
    }

    public void refreshImage() {
        shadow = null;
        invalidate();
    }

    public void setPositionInBox(int position) {
        state.position = position;
    }

    @Override
    public void setRotation(float rotation) {
        // Without a state, only the view rotates.
        super.setRotation(rotation);
        if (state != null) {
            state.rotation = normalize(rotation);
        }
    }

    /**
     * Java's % keeps the sign, so -90 gives -90 and then 270; 450 gives 90; the result is in [0,
     * 360).
     */
    public static float normalize(float rotation) {
        float r = rotation % 360f;
        return r < 0 ? r + 360f : r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The mask is stretched to the view's size and drawn with outlinePaint before the image,
        // so it shows around the piece.
        if (dragging && motionAction != MotionEvent.ACTION_UP) {
            if (shadow == null) {
                Drawable d = getDrawable();
                if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
                    shadow = ((BitmapDrawable) d).getBitmap().extractAlpha();
                }
            }
            if (shadow != null && getWidth() > 0 && shadow.getWidth() > 0) {
                canvas.save();
                canvas.scale(getWidth() / (float) shadow.getWidth(), getHeight() / (float) shadow.getHeight());
                canvas.drawBitmap(shadow, 0, 0, outlinePaint);
                canvas.restore();
            }
        }
        super.onDraw(canvas);
    }
}
