/*
 * Owns the board's on-screen transform: applyTransform turns zoom and pan into scale and
 * translation of the board layout, keeps the pivot point still when zoom changes, and clamps pan
 * so a zoomed-in layout covers its own bounds. Gestures drive it through beginPan, which stops
 * every running animation, beginZoom, which sets the pivot, and the fling, spring-back and zoom
 * animators, which change pan or zoom, reapply the transform and relayout each frame. prepare
 * reads view sizes, so it needs the layout measured.
 */
package app.game.board;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.calvofen.config.RequestClient;

import java.lang.ref.WeakReference;

/**
 * Board geometry, pan and zoom. The board layout is scaled about its top-left corner by zoom and
 * moved by (panX, panY), so a point L of the layout shows at pan + zoom * L in its parent. Piece
 * positions stay board-local and are not changed by pan or zoom; the box is counter-transformed
 * so it stays where the layout put it.
 */
public class BoardLayoutManager {

    /**
     * Cell metrics shared by the board and every piece. margin/marginY: room for the tabs in
     * board px; pieceWidth/pieceHeight: piece bitmap size; originX/originY: its centre.
     */
    public static class Cell {
        public float cellWidth;
        public float cellHeight;
        public float margin;
        public float marginY;
        public int pieceWidth;
        public int pieceHeight;
        public float originX;
        public float originY;
    }

    /**
     * The scroller runs in its own coordinates from 0,0, and each frame adds the change since the
     * previous frame to the pan.
     */
    public static class FlingAnimator implements Runnable {
        public WeakReference<OverScroller> scrollerRef;
        public WeakReference<BoardLayoutManager> layoutRef;
        public WeakReference<GameFragment> fragmentRef;
        private int lastX;
        private int lastY;

        /**
         * lm only sizes the fling range, four times the larger container side each way; target is
         * the manager the frames move.
         */
        public FlingAnimator(BoardLayoutManager lm, GameFragment f, BoardLayoutManager target, int velocityX, int velocityY) {
            OverScroller scroller = new OverScroller(f.getContext());
            int range = Math.max(lm.containerWidth, lm.containerHeight) * 4;
            scroller.fling(0, 0, velocityX, velocityY, -range, range, -range, range);
            scrollerRef = new WeakReference<>(scroller);
            layoutRef = new WeakReference<>(target);
            fragmentRef = new WeakReference<>(f);
        }

        @Override
        public void run() {
            if (scrollerRef == null || layoutRef == null || fragmentRef == null) return;
            OverScroller scroller = scrollerRef.get();
            BoardLayoutManager lm = layoutRef.get();
            GameFragment f = fragmentRef.get();
            // Weak references mean a queued frame keeps none of these alive; when one is gone, the
            // fragment is destroyed or the view is dropped, the loop stops.
            if (scroller == null || lm == null || f == null || f.destroyed || lm.scrollView == null) return;
            if (scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                // lastX and lastY start at 0, the fling's start. applyTransform clamps the pan, so
                // motion past a limit is dropped rather than stored.
                lm.panX += x - lastX;
                lm.panY += y - lastY;
                lastX = x;
                lastY = y;
                lm.applyTransform(f);
                lm.refreshLayout();
                lm.scrollView.postOnAnimation(this);
            } else {
                lm.flingAnimator = null;
            }
        }
    }

    /**
     * Springs the pan back inside its limits.
     */
    public static class OverScrollAnimator implements Runnable {
        public WeakReference<OverScroller> scrollerRef;
        public WeakReference<BoardLayoutManager> layoutRef;
        public WeakReference<GameFragment> fragmentRef;

        public OverScrollAnimator(BoardLayoutManager lm, GameFragment f) {
            OverScroller scroller = new OverScroller(f.getContext());
            int x = (int) lm.panX;
            int y = (int) lm.panY;
            // Springs from the current pan to the nearest point inside [minPanX, 0] and [minPanY,
            // 0]; the scroller's positions are absolute, so run copies them straight into the pan.
            scroller.springBack(x, y, (int) lm.minPanX(), 0, (int) lm.minPanY(), 0);
            scrollerRef = new WeakReference<>(scroller);
            layoutRef = new WeakReference<>(lm);
            fragmentRef = new WeakReference<>(f);
        }

        @Override
        public void run() {
            if (scrollerRef == null || layoutRef == null || fragmentRef == null) return;
            OverScroller scroller = scrollerRef.get();
            BoardLayoutManager lm = layoutRef.get();
            GameFragment f = fragmentRef.get();
            if (scroller == null || lm == null || f == null || f.destroyed || lm.scrollView == null) return;
            if (scroller.computeScrollOffset()) {
                lm.panX = scroller.getCurrX();
                lm.panY = scroller.getCurrY();
                lm.applyTransform(f);
                lm.refreshLayout();
                lm.scrollView.postOnAnimation(this);
            } else {
                lm.overScrollAnimator = null;
            }
        }
    }

    public static class ZoomAnimator {
        public ValueAnimator valueAnimator;

        public ZoomAnimator(ValueAnimator valueAnimator) {
            this.valueAnimator = valueAnimator;
        }

        /**
         * Listeners are removed first, so no update writes zoom after release and cancelling calls
         * none of them.
         */
        public void release() {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
    }

    /**
     * Zoom ceilings by size index, matched by position to DragController's portrait and landscape
     * spec arrays.
     */
    public static final float[] ZOOM_CAPS = {1.1875f, 1.1875f, 1.5f, 2.0f, 2.5f, 3.0f};

    public int gridSpacing;
    public int screenWidth;
    public int screenHeight;
    public View view;
    public View scrollView;
    public View gameContainer;
    public FrameLayout boardBase;
    public int viewHeight;
    public int viewWidth;
    public int minViewSide;
    public float baseScale = 1;
    public float zoom = 1;
    public float maxZoom = 1;
    /**
     * Zoom that toggleZoom zooms in to, set in prepare from the zoom found before it.
     */
    public float snapZoom = 1;
    public float spanScale = 1;
    public int minPadding;
    public int boardWidth;
    public int boardHeight;
    public Cell cell;
    public float offsetX;
    public float offsetY;
    /**
     * Translation of the layout, held within [minPanX, 0] and [minPanY, 0] by applyTransform.
     */
    public float panX;
    public float panY;
    /**
     * Zoom centre in the layout parent's coordinates less the layout's position; applyTransform
     * keeps this point fixed on screen.
     */
    public float pivotX;
    public float pivotY;
    /**
     * Zoom that the pan was last rescaled for; a difference from zoom triggers the pivot
     * correction.
     */
    public float appliedZoom = 1;
    public FlingAnimator flingAnimator;
    public OverScrollAnimator overScrollAnimator;
    public ZoomAnimator animator;
    public View centerFrame;
    public View borderFrame;
    public ImageView originalView;
    public int pieceWidth;
    public int pieceHeight;
    public int containerWidth;
    public int containerHeight;
    public GameFragment fragment;

    public BoardLayoutManager(RelativeLayout boardLayout, FrameLayout boardBase, int orientation) {
        this.view = boardLayout;
        this.scrollView = boardLayout;
        this.gameContainer = boardBase;
        this.boardBase = boardBase;
    }

    /**
     * Once per shown puzzle, on the UI thread: the zoom found while slicing becomes the rest
     * zoom, the board starts unzoomed, and the box is laid out.
     */
    public void prepare(GameFragment f) {
        fragment = f;
        containerWidth = view.getWidth();
        containerHeight = view.getHeight();
        // Without cell metrics the previous piece sizes stay.
        if (cell != null) {
            pieceWidth = Math.round(cell.cellWidth);
            pieceHeight = Math.round(cell.cellHeight);
        }
        spanScale = Math.max(1, Math.min(containerWidth, containerHeight));
        // Clamps the zoom found earlier to [1, the level's cap]: with a cap of 2.0, zoom 2.6
        // becomes 2.0 and zoom 0.8 becomes 1.
        snapZoom = Math.max(1f, Math.min(zoom, zoomCap(f.levelSize)));
        // Resetting both zoom and appliedZoom to 1 skips the pivot correction, and at scale 1 with
        // zero pan the box's counter-transform is identity.
        zoom = 1;
        appliedZoom = 1;
        panX = 0;
        panY = 0;
        applyTransform(f);
        // Board pieces take their saved board-local coordinates, which pan and zoom never change;
        // pieces in the box are left alone here.
        for (GamePiece piece : f.boardPieces) {
            if (!piece.state.isInBox) {
                piece.setX(piece.state.x);
                piece.setY(piece.state.y);
            }
        }
        f.dragController.relayout(f);
        view.setVisibility(View.VISIBLE);
    }

    public void layoutAddons(GameFragment f) {
        f.dragController.offset = 0;
        f.dragController.relayout(f);
        f.refreshPieceZOrder();
        if (f.viewModel.gridHighlight) {
            f.toggleGridHighlight(true);
        }
    }

    public static float zoomCap(int levelSize) {
        // Checks portrait spec i, then landscape spec i, against the level size; the first match
        // gives ZOOM_CAPS[i], so a match at index 3 gives 2.0. With no match the cap is
        // ZOOM_CAPS[0], 1.1875.
        for (int i = 0; i < ZOOM_CAPS.length; i++) {
            if (i < DragController.PORTRAIT_SPECS.length && DragController.PORTRAIT_SPECS[i].size == levelSize) return ZOOM_CAPS[i];
            if (i < DragController.LANDSCAPE_SPECS.length && DragController.LANDSCAPE_SPECS[i].size == levelSize) return ZOOM_CAPS[i];
        }
        return ZOOM_CAPS[0];
    }

    public float minPanX() {
        // Width 1000 at zoom 2 draws the layout 2000 wide, so pan runs from 0 (left edges aligned)
        // to -1000 (right edges aligned); at zoom 1 or below the limit is 0 and no pan is
        // possible.
        return Math.min(0, view.getWidth() * (1 - zoom));
    }

    public float minPanY() {
        return Math.min(0, view.getHeight() * (1 - zoom));
    }

    public void applyTransform(GameFragment f) {
        fragment = f;
        // Rescales pan so the layout point under the pivot stays put: pivot 500, pan 0, zoom 1 to
        // 2 gives pan 500 - 500 * 2 = -500, and layout x 500 shows at -500 + 2 * 500 = 500 again.
        // The appliedZoom check avoids dividing by zero.
        if (zoom != appliedZoom && appliedZoom > 0) {
            panX = pivotX - (pivotX - panX) * zoom / appliedZoom;
            panY = pivotY - (pivotY - panY) * zoom / appliedZoom;
            appliedZoom = zoom;
        }
        // Clamping after the pivot step means zooming in near an edge shifts the view instead of
        // exposing space beyond the layout.
        panX = Math.max(minPanX(), Math.min(0, panX));
        panY = Math.max(minPanY(), Math.min(0, panY));
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(zoom);
        view.setScaleY(zoom);
        view.setTranslationX(panX);
        view.setTranslationY(panY);
        View box = f.boardBottom;
        // Only a box placed directly in the board layout inherits its transform and needs undoing.
        if (box != null && box.getParent() == view) {
            box.setPivotX(0);
            box.setPivotY(0);
            box.setScaleX(1 / zoom);
            box.setScaleY(1 / zoom);
            // Puts the box's top-left at layout point (left - pan) / zoom, which maps back to its
            // own position on screen at scale 1: top 1200, panY -500, zoom 2 gives translationY
            // -350 and a shown top of -500 + 2 * 850 = 1200.
            box.setTranslationX((box.getLeft() - panX) / zoom - box.getLeft());
            box.setTranslationY((box.getTop() - panY) / zoom - box.getTop());
        }
    }

    public void refreshLayout() {
        if (fragment != null && fragment.dragController != null) {
            fragment.dragController.relayout(fragment);
        }
        view.invalidate();
    }

    public float currentScale() {
        return zoom;
    }

    /**
     * Run when a gesture takes over: finishing a scroller makes its queued frame end the loop, and
     * the zoom animation is cancelled.
     */
    public void beginPan(GameFragment f) {
        if (flingAnimator != null) {
            OverScroller scroller = flingAnimator.scrollerRef == null ? null : flingAnimator.scrollerRef.get();
            if (scroller != null) scroller.forceFinished(true);
            flingAnimator = null;
        }
        if (overScrollAnimator != null) {
            OverScroller scroller = overScrollAnimator.scrollerRef == null ? null : overScrollAnimator.scrollerRef.get();
            if (scroller != null) scroller.forceFinished(true);
            overScrollAnimator = null;
        }
        if (animator != null) {
            animator.release();
            animator = null;
        }
    }

    /**
     * Sets the zoom pivot to the focus (given in the container's coordinates), in the layout
     * parent's coordinates less the layout's own position.
     */
    public void beginZoom(GameFragment f, float focusX, float focusY) {
        fragment = f;
        float dx = 0;
        float dy = 0;
        // The screen offset between the game container and the layout's parent converts the focus
        // into parent coordinates; without a container or a parent view it is 0.
        if (f.gameContainer != null && view.getParent() instanceof View) {
            int[] a = new int[2];
            int[] b = new int[2];
            f.gameContainer.getLocationOnScreen(a);
            ((View) view.getParent()).getLocationOnScreen(b);
            dx = a[0] - b[0];
            dy = a[1] - b[1];
        }
        // Subtracting the layout's left and top measures the pivot from its untransformed origin,
        // the same frame the pan uses.
        pivotX = focusX + dx - view.getLeft();
        pivotY = focusY + dy - view.getTop();
    }

    public void animateZoom(final GameFragment f, float target) {
        beginPan(f);
        ValueAnimator va = ValueAnimator.ofFloat(zoom, target);
        va.setDuration(200);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (f.destroyed || f.board == null) return;
                // Each frame goes through applyTransform, so the pivot stays fixed for the whole
                // 200 ms.
                zoom = (Float) animation.getAnimatedValue();
                applyTransform(f);
                refreshLayout();
            }
        });
        animator = new ZoomAnimator(va);
        va.start();
    }

    public void toggleZoom(GameFragment f) {
        // With no pivot, or whenever zooming in from rest, the layout centre is used, so a toggle
        // in always zooms about the middle.
        if (pivotX == 0 && pivotY == 0 || zoom <= 1.01f) {
            pivotX = view.getWidth() / 2f;
            pivotY = view.getHeight() / 2f;
        }
        // Anything up to 1.01 counts as unzoomed, so a zoom that ended just above 1 zooms in
        // rather than out.
        if (zoom > 1.01f) {
            animateZoom(f, 1f);
        } else {
            animateZoom(f, Math.max(1f, Math.min(snapZoom, zoomCap(f.levelSize))));
        }
    }

    /**
     * Shows or hides the whole picture, half transparent, on the grid behind the pieces.
     */
    public void setOriginal(GameFragment f, boolean show) {
        RelativeLayout layout = (RelativeLayout) view;
        if (!show) {
            if (originalView != null) {
                layout.removeView(originalView);
                originalView = null;
            }
            return;
        }
        // Showing again while shown, or before the cell size and columns are known, does nothing.
        if (originalView != null || cell == null || f.viewModel.cols == null) return;
        int cols = f.viewModel.cols;
        int rows = f.viewModel.rows;
        float left = (boardBase.getWidth() - cell.cellWidth * cols) / 2.0f;
        // Integer division: rows 5 and cols 4 give 20 / 2 = 10, then 10 / 4 = 2, so the picture's
        // top sits 2 cell heights above the layout's vertical middle.
        int rowOffset = (rows * cols / 2) / cols;
        float top = view.getHeight() / 2 - rowOffset * cell.cellHeight;
        originalView = new ImageView(view.getContext());
        originalView.setScaleType(ImageView.ScaleType.FIT_XY);
        originalView.setAlpha(0.5f);
        layout.addView(originalView, new ViewGroup.LayoutParams(Math.round(cell.cellWidth * cols), Math.round(cell.cellHeight * rows)));
        originalView.setX(left);
        originalView.setY(top);
        // Negative z draws it below siblings at the default z, so the pieces stay on top.
        originalView.setZ(-1f);
        Glide.with(originalView).load(RequestClient.getDataPath(f.levelId)).into(originalView);
    }
}
