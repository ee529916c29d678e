/*
 * Runs one puzzle screen: it reads the level arguments, builds the board and box views, loads the
 * level on a single-thread executor and hands the result back to the UI thread, then routes
 * touches to three listeners and a scale detector. Pieces sit in two shared lists: boardPieces
 * holds every piece, and piecesInBox holds those still in the box view boardBottom. The drag code
 * moves pieces between the two lists, DragController lays out the box, and BoardLayoutManager
 * holds pan, zoom and cell geometry. gameState gates input, and touchMode is one state value
 * shared by all listeners, so a pinch, a pan and a piece drag don't act on the same event stream
 * at once. A GameHandler drives the reward-ad offer cycle and loading progress, and onDestroy
 * detaches listeners, stops animators and breaks piece links.
 */
package app.game.board;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.PuzzleApplication;
import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.BoardPieceState;
import com.calvofen.colorpuzzle.bean.CoinUpdateEvent;
import com.calvofen.colorpuzzle.orm.UserProperty;
import com.calvofen.colorpuzzle.viewCustom.GameContainerView;
import com.calvofen.config.AdConfig;
import com.calvofen.config.AppConfig;
import com.liulishuo.filedownloader.BaseDownloadTask;

import app.billing.AdManager;
import app.game.board.BaseFragment;
import app.game.board.callback.AdapterHost;
import app.store.LevelEntryRepository;
import app.game.board.event.ThemeChangeEvent;
import app.stats.AppCounter;
import app.game.board.helper.HintTracker;
import app.prefs.PrefsHelper;
import app.game.popup.ColorPickerDialog;
import app.game.popup.PauseDialog;
import app.game.board.popup.HintDialog;
import app.game.board.settings.ClickSinks;
import app.game.board.data.CoverCacheUtil;
import app.settings.SettingsPrefs;
import app.game.board.ads.PressFeedbackTouchListener;
import androidx.core.view.GestureDetectorCompat;
import app.game.board.util.log.ErrorReporter;
import app.game.board.theme.colors.ColorPalette;
import app.common.ToastHelper;
import app.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the LEVEL_SIZE argument. It is the key for the cached-level lookup, it is passed
     * to loadLevel, and it is matched against the DragController spec sizes to choose the
     * pinch-zoom cap.
     */
    public int levelSize;
    public String levelId;
    public String picTag;
    public String parentType;
    public FrameLayout boardBottom;
    public ImageView resetButton;
    /**
     * Cancelled and nulled in onDestroy.
     */
    public Timer timer = new Timer();

    /**
     * While true, back opens the pause dialog instead of leaving. stopGame and saveProgress clear
     * it.
     */
    public boolean running = true;
    public GameContainerView gameContainer;
    public FrameLayout boardBase;
    public RelativeLayout boardLayout;
    public ConstraintLayout rootLayout;
    public GameViewModel viewModel;
    /**
     * Holds panX/panY, zoom and its limits, the fling animator and the cell geometry. onDestroy
     * nulls it, so any callback that can outlive the screen must check destroyed before using it.
     */
    public BoardLayoutManager board;
    public DragController dragController;
    public SpritePool spritePool;
    /**
     * The pieces currently in the box. Each one is also in boardPieces. The sort checkbox reorders
     * this list in place before calling relayout, and the drag code removes a piece here as soon
     * as it leaves the box.
     */
    public ArrayList<GamePiece> piecesInBox;
    /**
     * Every piece of the level. On each drag release and in saveProgress it is turned into
     * BoardPieceState records and saved.
     */
    public ArrayList<GamePiece> boardPieces;
    public int orientation;
    public FrameLayout boardOverlay;
    public FrameLayout zoomOverlay;
    public FrameLayout tipOverlay;
    public FrameLayout rootFrame;
    public LottieAnimationView lottieView;
    public OverlayController overlayController;
    public BoardScrollListener boardScrollListener;
    public PieceTouchListener pieceTouchListener;
    public ScaleGestureDetector scaleDetector;
    public FrameLayout hintButtonFrame;
    public FrameLayout hintOverlay;
    public TextView hintCountText;
    public ImageView hintIcon;
    /**
     * Guards the hint button. It turns false while a hint target is being chosen and animated, and
     * is given back only when no piece needed a hint.
     */
    public boolean hintAvailable = true;

    // 3: playing, 6: finished / menu
    public int gameState = 2;

    // 1: idle, 2: second pointer down, 3: dragging, 4: zooming
    public int touchMode = 1;
    /**
     * Set in onDestroy. Animation-end callbacks, the scale listener and the background load task
     * check it because they can run after teardown.
     */
    public boolean destroyed = false;
    /**
     * Gates one-finger panning in BoardScrollListener.
     */
    public boolean scrollEnabled = true;


    public SeekBar progressSeekBar;
    public TextView progressText;

    /**
     * Set at the end of onCreateView. saveProgress adds now minus this value to
     * viewModel.costTime.
     */
    public long startTime = 0L;


    /**
     * Non-null only while the pause dialog is open. Both ExitDialogListener callbacks clear it.
     */
    public PauseDialog exitDialog;
    public boolean levelRotation;
    public int levelProgress;
    public long costTime = 0L;
    public boolean adShown = false;
    /**
     * Set when a reward offer became due while the fragment was paused. onResume then re-sends the
     * offer check.
     */
    public boolean pendingRewardPrompt = false;

    /**
     * Cleared in onPause and set in onResume. Message 3001 reads it to decide whether to show the
     * offer now or defer it.
     */
    public boolean resumed = true;
    /**
     * Set when the player taps the reward offer. Message 3002 reads it once to skip rescheduling,
     * because onAdClosed schedules the next check itself.
     */
    public boolean adRewardedFlag = false;
    /**
     * Created by message 6004 and handed to showRewardAd when the offer is tapped.
     */
    public RewardAdCallback rewardCallback;
    public GameHandler handler;
    public LottieAnimationView rewardAnimView;
    public boolean themeFlag = false;

    public ProgressBar loadingBar;
    public TextView loadingText;
    public ImageView loadingIcon;

    /**
     * Weak, so the load task's error path doesn't keep the activity alive. onDestroy clears it.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Single-thread executor created in onCreateView. It runs the level-load task queued in
     * onViewCreated and is shut down in onDestroy.
     */
    public ExecutorService executor;

    /**
     * Paused and dropped in onDestroy if it is still running.
     */
    public BaseDownloadTask downloadTask;

    /**
     * Drags a piece, and the rest of its linked group, in screen coordinates. onTouch casts the
     * view to GamePiece, so it may only be attached to piece views. ACTION_DOWN starts a drag,
     * ACTION_MOVE moves the group between box and board, and ACTION_UP ends the drag and saves
     * every piece.
     */
    public class PieceTouchListener implements View.OnTouchListener {

        /**
         * Raw screen position at the start of the current drag. MOVE doesn't update it, so the
         * box-exit tests compare the whole travel since the drag began.
         */
        public float lastX;
        public float lastY;
        /**
         * Id of the finger driving the drag. It is -1 after up or cancel.
         */
        public int pointerId;
        /**
         * When true, the next MOVE restarts the drag from the current finger: it calls beginPan
         * and beginDrag again before moving. This happens after a second finger, a switch to
         * another piece or a leave from mode 2.
         */
        public boolean dragged = false;
        public final GestureDetectorCompat gestureDetector;
        /**
         * Last piece this listener handled. It is assigned from the touched view on each
         * single-pointer event.
         */
        public GamePiece activePiece;

        public PieceTouchListener() {
            gestureDetector = new GestureDetectorCompat(getContext(), new PieceDoubleTapListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Outside state 3, or in mode 6, the event isn't consumed, so views below can take it.
            if (gameState != 3 || touchMode == 6) return false;

            // A second finger ends the current drag at once and the event is consumed, so a pinch
            // started on a piece never moves it. dragged makes the next one-finger MOVE start a
            // fresh drag.
            if (event.getPointerCount() > 1) {
                if (activePiece.isDraggable()) {
                    dragController.endDrag(GameFragment.this, activePiece, event);
                    dragged = true;
                }
                return true;
            }

            // During a pinch (mode 4) the event isn't consumed, so the pinch keeps its events.
            if (touchMode == 4) return false;

            // The second finger has lifted. The mode drops back to idle and the drag restarts on
            // the next move, so the finger's jump isn't applied.
            if (touchMode == 2 && event.getPointerCount() == 1) {
                touchMode = 1;
                dragged = true;
            }

            GamePiece piece = (GamePiece) v;
            // A touch on a different piece from the last one resets the mode and forces a restart,
            // so the next MOVE begins a clean drag on the new piece.
            if (piece != activePiece || event.getPointerCount() > 1) {
                touchMode = 1;
                dragged = true;
            }
            activePiece = piece;
            int action = event.getAction();
            activePiece.setMotionEvent(action);
            // Only modes 1, 3 and 5 move the piece. Any other value reaching here consumes the
            // event without acting.
            if (touchMode == 1 || touchMode == 3 || touchMode == 5) {
                float x, y;
                // On rotation levels the double-tap detector sees every event first. When it
                // reports a handled gesture, the rotation in PieceDoubleTapListener has already
                // run and the event is not treated as a drag.
                if (levelRotation && gestureDetector.onTouchEvent(event)) {
                    return false;
                }
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        dragged = false;
                        // Raw screen coordinates are used because the piece itself moves under the
                        // finger. Coordinates relative to the piece would shift with every move.
                        x = event.getRawX();
                        y = event.getRawY();
                        lastX = x;
                        lastY = y;
                        pointerId = event.getPointerId(0);
                        dragController.beginDrag(GameFragment.this, activePiece, x, y, event);
                        touchMode = 1;
                        activePiece.bringToFront();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Restarts the drag here, as a DOWN would, when the previous event changed
                        // fingers, pieces or mode.
                        if (dragged) {
                            x = event.getRawX();
                            y = event.getRawY();
                            lastX = (int) x;
                            lastY = (int) y;
                            board.beginPan(GameFragment.this);
                            pointerId = event.getPointerId(0);
                            dragController.beginDrag(GameFragment.this, activePiece, x, y, event);
                            dragged = false;
                        }
                        x = 0.0f;
                        y = 0.0f;
                        try {
                            // From API 29 the tracked pointer is read by its index.
                            // findPointerIndex gives -1 when that id is gone, and getRawX(-1)
                            // throws, which lands in the catch below. Older levels only give raw
                            // coordinates for pointer 0, so the tracked id is reset to pointer 0.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                int pointerIndex = event.findPointerIndex(pointerId);
                                x = event.getRawX(pointerIndex);
                                y = event.getRawY(pointerIndex);
                            } else {
                                x = event.getRawX();
                                y = event.getRawY();
                                pointerId = event.getPointerId(0);
                            }
                        } catch (IllegalArgumentException e) {
                            ErrorReporter.report(e);
                            Log.e("handleTouch: ", "illegal argument exception");
                            if (event.getPointerCount() >= 1) {
                                x = event.getRawX();
                                y = event.getRawY();
                            }
                        }
                        GamePiece.PieceArea overBox = GamePiece.PieceArea.OVER_BOX;
                        GamePiece.PieceArea overBoard = GamePiece.PieceArea.OVER_BOARD;
                        // x is clamped to [-bounds[0], width - bounds[1]]. Example: width 1000 and
                        // bounds 20 and 80 give [-20, 920], so a finger at 1000 gives x = 920. y
                        // is clamped the same way with bounds[2] and bounds[3].
                        float minX = -activePiece.bounds[0];
                        float maxX = boardLayout.getWidth() - activePiece.bounds[1];
                        x = Math.max(minX, Math.min(maxX, x));

                        float minY = -activePiece.bounds[2];
                        float maxY = boardLayout.getHeight() - activePiece.bounds[3];
                        y = Math.max(minY, Math.min(maxY, y));

                        PointF boardPoint = DragController.clampToBoard(GameFragment.this, gameContainer, boardLayout, x, y);
                        final float currentScale = board.currentScale();
                        Log.d("xay---", "xay--- isInBox:" + activePiece.state.isInBox);

                        // The piece is still in the box. With axis 1 the box runs along the bottom
                        // and the piece leaves by moving up. Otherwise the box runs down the right
                        // side and the piece leaves by moving left.
                        if (activePiece.state.isInBox) {
                            if (dragController.axis == 1) {
                                // The piece leaves the box once the finger is more than half a box
                                // above where the drag began. Example: boxSize 200, lastY 1500 and
                                // y 1390 give 110 > 100, so it leaves. It is removed from
                                // piecesInBox before relayout, so the box is laid out without it.
                                if (lastY - y > dragController.boxSize / 2.0f) {
                                    activePiece.setInBox(false);
                                    SettingsPrefs.getInstance().playSound(getContext(), R.raw.swap_pieces);
                                    piecesInBox.remove(activePiece);
                                    dragController.trackMove(event);
                                    dragController.relayout(GameFragment.this);
                                    activePiece.bringToFront();
                                } else {
                                    // Below the threshold, sideways travel scrolls the box. offset
                                    // grows by the change in x since the previous move (anchor),
                                    // and while anchor is null the first move only records it.
                                    if (dragController.anchor != null) {
                                        dragController.offset = (x - dragController.anchor) + dragController.offset;
                                    }
                                    dragController.anchor = x;
                                    // The finger has moved up without reaching the threshold. Each
                                    // linked piece is set to the board y minus its own offsetY, so
                                    // the group follows vertically and keeps its shape.
                                    if (lastY > y) {
                                        float newY = boardPoint.y;
                                        for (GamePiece f : activePiece.linkedPieces) {
                                            float mY = newY - f.offsetY;
                                            f.setY(mY);
                                            f.setBorderPosFromViewPosY(mY);
                                            f.requestLayout();
                                            f.invalidate();
                                        }
                                    }
                                    dragController.trackMove(event);
                                    dragController.relayout(GameFragment.this);
                                    activePiece.bringToFront();
                                }

                            } else {
                                // Side box: the piece leaves once the finger is more than half a
                                // box left of where the drag began. Otherwise vertical travel
                                // scrolls the box through offset, as the horizontal travel does
                                // for the bottom box.
                                if (lastX - x > dragController.boxSize / 2.0f) {
                                    activePiece.setInBox(false);

                                    piecesInBox.remove(activePiece);
                                    dragController.trackMove(event);
                                    dragController.relayout(GameFragment.this);
                                    activePiece.bringToFront();
                                } else {
                                    if (dragController.anchor != null) {
                                        dragController.offset = (y - dragController.anchor) + dragController.offset;
                                    }
                                    dragController.anchor = y;
                                    if (lastX > x) {
                                        float newX = boardPoint.x;
                                        for (GamePiece f : activePiece.linkedPieces) {
                                            float mX = newX - f.offsetX;
                                            f.setX(mX);
                                            f.setBorderPosFromViewPosX(mX);
                                            f.requestLayout();
                                            f.invalidate();
                                        }
                                    }
                                    dragController.trackMove(event);
                                    dragController.relayout(GameFragment.this);
                                    activePiece.bringToFront();
                                }
                            }
                        } else {
                            // On the board, the group counts as over the box when the finger
                            // passes the box's on-screen top-left corner. That means y below its
                            // top for the bottom box, or x right of its left edge for the side
                            // box.
                            int[] location = new int[2];
                            boardBottom.getLocationOnScreen(location);
                            boolean isPieceInBox = dragController.axis != 1
                                    ? x > location[0]
                                    : y > location[1];

                            if (isPieceInBox) {
                                // The rescale runs only on the change into OVER_BOX, not on every
                                // move. boxScale = boxSize / (2·margin + cellWidth) /
                                // currentScale. Example: 180 / (2·10 + 100) / 1.5 = 1.0.
                                if (activePiece.getPieceState() != overBox) {
                                    BoardLayoutManager.Cell cell = activePiece.cell;
                                    float boxScale = dragController.boxSize * 1.0f / (cell.margin * 2.0f + cell.cellWidth) / currentScale;
                                    float scaleX = activePiece.getScaleX();
                                    float baseScale = activePiece.getBaseScale() * boxScale;
                                    float deltaX = activePiece.getDeltaX();
                                    float originX = activePiece.cell.originX;
                                    // This works out to shiftX = (deltaX −
                                    // originX)·(baseScale/scaleX − 1). Example: deltaX 60, originX
                                    // 50 and a ratio of 0.5 give 10·(−0.5) = −5, added to every
                                    // linked piece's offsetX. shiftY is found the same way.
                                    float shiftX = (deltaX - originX) * baseScale / scaleX + originX + -activePiece.getDeltaX();
                                    float deltaY = activePiece.getDeltaY();
                                    float originY = activePiece.cell.originY;
                                    float shiftY = (deltaY - originY) * baseScale / scaleX + originY + -activePiece.getDeltaY();
                                    for (GamePiece f : activePiece.linkedPieces) {
                                        f.offsetX += shiftX;
                                        f.offsetY += shiftY;
                                        f.setScale(boxScale);
                                        f.setPieceState(overBox);
                                    }
                                }

                                // The computed drop index is in force for this one relayout. It is
                                // reset to Integer.MAX_VALUE right after, so later relayouts don't
                                // use it.
                                dragController.dropIndex = dragController.computeDropIndex(GameFragment.this, activePiece);
                                dragController.relayout(GameFragment.this);
                                activePiece.bringToFront();

                                dragController.dropIndex = Integer.MAX_VALUE;

                            } else {
                                // On the change back to OVER_BOARD, each linked piece returns to
                                // its own state.scale. The offsets use the same shift formula with
                                // the unscaled base scale.
                                if (activePiece.getPieceState() != overBoard) {
                                    float scaleX = activePiece.getScaleX();
                                    float baseScale = activePiece.getBaseScale() * 1.0f;
                                    float deltaX = activePiece.getDeltaX();
                                    float originX = activePiece.cell.originX;
                                    float shiftX = (deltaX - originX) * baseScale / scaleX + originX + -activePiece.getDeltaX();
                                    float deltaY = activePiece.getDeltaY();
                                    float originY = activePiece.cell.originY;
                                    float shiftY = (deltaY - originY) * baseScale / scaleX + originY + -activePiece.getDeltaY();
                                    for (GamePiece f : activePiece.linkedPieces) {
                                        f.offsetX += shiftX;
                                        f.offsetY += shiftY;
                                        f.setScaleY(f.state.scale * 1.0f);
                                        f.setScaleX(f.state.scale * 1.0f);
                                        f.setPieceState(overBoard);
                                    }
                                    dragController.relayout(GameFragment.this);
                                    activePiece.bringToFront();
                                }
                            }

                            // Every linked piece is placed at the board point minus its own
                            // offset, so the group moves as one rigid shape. updateBorder keeps
                            // each piece's border position in step with its view.
                            float newX = boardPoint.x;
                            float newY = boardPoint.y;

                            for (GamePiece f : activePiece.linkedPieces) {
                                float mX = newX - f.offsetX;
                                float mY = newY - f.offsetY;
                                f.setX(mX);
                                f.setY(mY);
                                f.updateBorder(mX, mY);
                                f.requestLayout();
                                f.invalidate();
                            }
                        }
                        // Mode 3 marks that a drag moved. An ACTION_UP from the tracked finger
                        // sets the mode back to 1.
                        touchMode = 3;
                        break;
                    // Release: the drag is ended, z order is refreshed, then every piece's state
                    // is saved. A failing save is ignored so the gesture still completes.
                    case MotionEvent.ACTION_UP:
                        if (event.getPointerId(0) == pointerId) touchMode = 1;
                        pointerId = -1;
                        dragController.endDrag(GameFragment.this, activePiece, event);

                        refreshPieceZOrder();
                        ArrayList<BoardPieceState> pieceSaves = new ArrayList<>();
                        for (GamePiece f : boardPieces) {
                            pieceSaves.add(f.getPieceToSave());
                        }
                        try {
                            PuzzleBoardBuilder.savePuzzleState(viewModel, pieceSaves, getActivity());
                        } catch (Exception ignored) {
                        }
                        break;
                    default:
                        if (action == MotionEvent.ACTION_CANCEL) {
                            pointerId = -1;
                        } else if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
                            touchMode = 2;
                        }
                        // The index of the pointer that went down or up sits in the action's high
                        // byte. Example: a pointer-up for index 1 is 0x0106, so (0x0106 & 0xFF00)
                        // >> 8 gives 1.
                        int pinchPointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        // When the finger that changed is the one driving the drag, the last
                        // position is re-read from a remaining pointer and the drag is started
                        // again through beginDrag.
                        if (event.getPointerId(pinchPointerIndex) == pointerId) {
                            int pointerIndex = pinchPointerIndex == 0 ? 1 : 0;
                            float newLastY = 0.0f;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                lastX = event.getRawX();
                                newLastY = event.getRawY();
                            } else if (pointerIndex == 1 && event.getPointerCount() >= 2) {
                                lastX = event.getRawX(pointerIndex);
                                lastY = event.getRawY(pointerIndex);
                                pointerId = event.getPointerId(pointerIndex);
                                dragController.beginDrag(GameFragment.this, activePiece, lastX, lastY, event);
                            } else {
                                lastX = event.getRawX(0);
                                newLastY = event.getRawY(0);
                            }
                            lastY = newLastY;
                            pointerId = event.getPointerId(0);
                            dragController.beginDrag(GameFragment.this, activePiece, lastX, lastY, event);
                        }
                        break;
                }
            }
            return true;
        }

        /**
         * Turns the active piece's whole linked group by 90° on a double tap, then snaps the group
         * to the grid.
         */
        public class PieceDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // The pivot is the active piece's own view position. For that piece both offsets
                // are zero, so it keeps its place and only turns, while the other group pieces
                // swing around it.
                float originX = activePiece.getX();
                float originY = activePiece.getY();

                for (GamePiece piece : activePiece.linkedPieces) {
                    float newRotation = piece.getRotation() + 90;
                    piece.setRotation(newRotation);

                    // Rotates each linked piece's offset from the pivot a quarter turn clockwise,
                    // (dx, dy) -> (-dy, dx). Example: a piece 100 px right of the pivot ends 100 px
                    // below it, and a piece 100 px below ends 100 px to its left. The pivot is read
                    // before the loop, so moving pieces in the loop never shifts it.
                    float newX = originX + (originY - piece.getY());
                    float newY = originY + (piece.getX() - originX);
                    piece.setX(newX);
                    piece.setY(newY);

                    piece.updateBorder(newX, newY);

                    piece.requestLayout();
                    piece.invalidate();
                }
                // Snapping runs once, after all group pieces are moved, so it works on the
                // finished rotated layout.
                dragController.snapToGrid(GameFragment.this, activePiece);
                return true;
            }
        }
    }

    /**
     * Pans the board with one finger on gameContainer, and passes every event to a double-tap
     * detector (toggle zoom) and a fling detector (inertial pan). Positions here are relative to
     * the view, unlike the raw coordinates used in the piece listener.
     */
    public class BoardScrollListener implements View.OnTouchListener {


        public float lastX = 0;
        public float lastY = 0;
        public final GestureDetectorCompat gestureDetector;
        public final GestureDetector flingDetector;
        public int activePointerId;
        /**
         * Set when two or more pointers are seen or a pinch ends. The next MOVE then only
         * re-anchors lastX/lastY, so its dx is 0 instead of a jump to the remaining finger.
         */
        public boolean pendingPinch = false;

        public BoardScrollListener() {
            flingDetector = new GestureDetector(getContext(), new BoardFlingListener(), null);
            gestureDetector = new GestureDetectorCompat(getContext(), new BoardTapListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.performClick();
            if (gameState != 3) return false;
            if (event.getPointerCount() >= 2) {
                pendingPinch = true;
            }
            // Both detectors are fed before the mode check, so double tap and fling are recognised
            // in any touch mode.
            gestureDetector.onTouchEvent(event);
            flingDetector.onTouchEvent(event);
            int action = event.getAction();
            if (touchMode == 1 || touchMode == 3 || touchMode == 5) {
                float x, y;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        pendingPinch = false;
                        x = event.getX();
                        y = event.getY();
                        lastX = x;
                        lastY = y;
                        activePointerId = event.getPointerId(0);
                        touchMode = 1;
                        // On touch-down the box and then each box piece are raised, so the board
                        // panned underneath is drawn below them.
                        boardBottom.bringToFront();
                        for (GamePiece piece : piecesInBox) {
                            piece.bringToFront();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (pendingPinch) {
                            x = event.getX();
                            y = event.getY();
                            lastX = x;
                            lastY = y;
                            activePointerId = event.getPointerId(0);
                            pendingPinch = false;
                        }
                        x = 0.0f;
                        y = 0.0f;
                        try {
                            x = event.getX();
                            y = event.getY();
                            activePointerId = event.getPointerId(0);
                        } catch (IllegalArgumentException e) {
                            ErrorReporter.report(e);
                            Log.e("handleTouch: ", "illegal argument exception");
                            if (event.getPointerCount() >= 1) {
                                x = event.getX();
                                y = event.getY();
                            }
                        }
                        // Pan step: dx and dy are the motion since the previous event. Example:
                        // lastX 300 and x 320 add 20 to panX. The transform is applied before the
                        // layout is refreshed.
                        float dx = x - lastX;
                        float dy = y - lastY;
                        lastX = x;
                        lastY = y;
                        if (scrollEnabled) {
                            touchMode = 3;
                            board.panX += dx;
                            board.panY += dy;
                            board.applyTransform(GameFragment.this);
                            board.refreshLayout();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (event.getPointerId(0) == activePointerId) touchMode = 1;
                        activePointerId = -1;
                        break;
                    default:
                        if (action == MotionEvent.ACTION_CANCEL) {
                            activePointerId = -1;
                        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                            event.getPointerCount();
                        }
                        int pinchPointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        // When the tracked finger is the one that changed, tracking moves to
                        // another pointer and lastX/lastY are re-read from it, so the next move's
                        // dx starts from that finger.
                        if (event.getPointerId(pinchPointerIndex) == activePointerId) {
                            int pointerIndex = pinchPointerIndex == 0 ? 1 : 0;
                            if (pointerIndex != 1 || event.getPointerCount() < 2) {
                                lastX = event.getX(0);
                                lastY = event.getY(0);
                                activePointerId = event.getPointerId(0);
                            } else {
                                lastX = event.getX(pointerIndex);
                                lastY = event.getY(pointerIndex);
                                activePointerId = event.getPointerId(pointerIndex);
                            }
                        }
                        break;
                }
            }
            return true;
        }

        public class BoardFlingListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * A running fling is stopped and dropped first, so only one FlingAnimator drives the
             * board. The new one runs on the scroll view's animation frames.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                BoardLayoutManager.FlingAnimator flingAnimator = board.flingAnimator;
                if (flingAnimator != null) {
                    OverScroller scroller = flingAnimator.scrollerRef.get();
                    if (scroller != null) {
                        scroller.forceFinished(true);
                    }
                    touchMode = 1;
                    board.flingAnimator = null;
                }
                BoardLayoutManager.FlingAnimator runnable = new BoardLayoutManager.FlingAnimator(board, GameFragment.this, board, (int) velocityX, (int) velocityY);
                board.flingAnimator = runnable;
                board.scrollView.postOnAnimation(runnable);
                return super.onFling(e1, e2, velocityX, velocityY);
            }

        }

        public class BoardTapListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * A double tap anywhere on the board toggles zoom, the same as the zoom button.
             */
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                board.toggleZoom(GameFragment.this);
                return true;
            }
        }

    }

    /**
     * Set on the box. Finger travel along the box (sideways for the bottom box, vertical for the
     * side box) scrolls its contents through dragController.offset.
     */
    public class BoardTouchListener implements View.OnTouchListener {

        /**
         * Holds the position along the box axis: x for the bottom box, y for the side box.
         */
        public float lastX = 0;
        public int activePointerId;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.performClick();
            if (gameState != 3) return false;
            int action = event.getAction();
            if (touchMode == 1 || touchMode == 3 || touchMode == 5) {
                float x, y;
                // Unlike the other two listeners, the action is masked here, so pointer-down and
                // pointer-up events for any index reach the default branch.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getX();
                        y = event.getY();
                        lastX = dragController.axis == 1 ? x : y;
                        activePointerId = event.getPointerId(0);
                        touchMode = 1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        x = 0.0f;
                        y = 0.0f;
                        try {
                            x = event.getX();
                            y = event.getY();
                            activePointerId = event.getPointerId(0);
                        } catch (IllegalArgumentException e) {
                            ErrorReporter.report(e);
                            Log.e("handleTouch: ", "illegal argument exception");
                            if (event.getPointerCount() >= 1) {
                                x = event.getX();
                                y = event.getY();
                            }
                        }
                        // Example: along 400 after lastX 430 moves offset by −30, then the box is
                        // laid out again.
                        float along = dragController.axis == 1 ? x : y;
                        float dx = along - lastX;
                        lastX = along;
                        dragController.offset += dx;
                        dragController.relayout(GameFragment.this);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (event.getPointerId(0) == activePointerId) touchMode = 1;
                        activePointerId = -1;
                        break;
                    default:
                        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL) {
                            activePointerId = -1;
                        }
                        if (event.getPointerId((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT) == activePointerId) {
                            lastX = event.getX(0);
                            y = event.getY(0);
                            activePointerId = event.getPointerId(0);
                        }
                        break;
                }
            }

            return true;
        }
    }

    /**
     * Pinch-zooms the board around the gesture focus. The zoom is a fraction of maxZoom set by how
     * far the span has changed, and it is capped by a limit that depends on the level size.
     */
    public class PieceScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Captured in onScaleBegin and nulled in onScaleEnd. They are Float so that they can be
         * nulled.
         */
        public Float startSpan = 1f;
        public Float baseScale = 1f;
        public Float scaleRange = 3.0f;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Mode 4 makes PieceTouchListener decline events while the pinch lasts.
            touchMode = 4;
            startSpan = detector.getCurrentSpan();
            baseScale = board.zoom;
            scaleRange = board.maxZoom;
            board.beginZoom(GameFragment.this, detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float span = detector.getCurrentSpan();
            // value = (span − startSpan) / spanScale, clamped to [−1, 1], and s = baseScale +
            // value·scaleRange. Example: startSpan 300, span 450 and spanScale 600 give 0.25. With
            // zoom 1 and maxZoom 3 that gives s = 1.75.
            float value = Math.max(-1f, Math.min(1f, (span - startSpan) / board.spanScale));
            float s = baseScale + value * scaleRange;
            board.beginZoom(GameFragment.this, detector.getFocusX(), detector.getFocusY());
            float limit;
            // Cap by level size: specs 0, 1 and any size not in the tables give 1.1875. Specs 2 to
            // 5 give 1.5, 2.0, 2.5 and 3.0. Portrait and landscape tables share each cap.
            int lvl = levelSize;
            if (lvl == DragController.PORTRAIT_SPECS[0].size || lvl == DragController.LANDSCAPE_SPECS[0].size) {
                limit = 1.1875f;
            } else if (lvl == DragController.PORTRAIT_SPECS[1].size || lvl == DragController.LANDSCAPE_SPECS[1].size) {
                limit = 1.1875f;
            } else if (lvl == DragController.PORTRAIT_SPECS[2].size || lvl == DragController.LANDSCAPE_SPECS[2].size) {
                limit = 1.5f;
            } else if (lvl == DragController.PORTRAIT_SPECS[3].size || lvl == DragController.LANDSCAPE_SPECS[3].size) {
                limit = 2.0f;
            } else if (lvl == DragController.PORTRAIT_SPECS[4].size || lvl == DragController.LANDSCAPE_SPECS[4].size) {
                limit = 2.5f;
            } else if (lvl == DragController.PORTRAIT_SPECS[5].size || lvl == DragController.LANDSCAPE_SPECS[5].size) {
                limit = 3.0f;
            } else {
                limit = 1.1875f;
            }
            if (!isHidden() && !destroyed) {
                // The final zoom lies in [1, min(maxZoom, limit)]. Example: s = 1.75 on a spec-2
                // level is cut to 1.5.
                board.zoom = Math.max(1.0f, Math.min(board.maxZoom, s));
                if (board.zoom > limit) {
                    board.zoom = limit;
                }
                board.applyTransform(GameFragment.this);
                board.refreshLayout();
            }
            return super.onScale(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Nulling the start values makes this gesture's baseline unusable after the pinch
            // ends. The next pan move re-anchors through pendingPinch.
            startSpan = null;
            baseScale = null;
            boardScrollListener.pendingPinch = true;
            touchMode = 1;
            float z = board.zoom;
            float c = board.snapZoom;
            boolean fit;
            // After the pinch, a zoom above snapZoom animates down to snapZoom and one below 1
            // animates up to 1. Any zoom between them is kept. Example: snapZoom 1.2 and zoom 1.5
            // animate to 1.2.
            if (z > c) {
                z = c;
                fit = true;
            } else fit = z < 1f;

            if (z < 1.0f) z = 1.0f;

            if (fit) {
                board.animateZoom(GameFragment.this, z);
            }
            super.onScaleEnd(detector);
        }
    }

    public GameFragment() {
    }


    /**
     * Created in onCreate on the main thread, so messages run there and may touch views. onDestroy
     * removes every queued message and task.
     */
    public class GameHandler extends Handler {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 3001:
                    // offer the reward button when a reward ad is ready and hints are low
                    if (AppConfig.getIns().getGameBoxStatus() == 1) {
                        if (AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
                            if (AppUtils.getUserProperty().getHintCount() < 2) {
                                if (!resumed) {
                                    pendingRewardPrompt = true;
                                } else {
                                    rewardAnimView.setVisibility(View.VISIBLE);
                                    rewardAnimView.addAnimatorListener(new RewardAnimListener(GameFragment.this));
                                    rewardAnimView.playAnimation();
                                    rewardAnimView.setClickable(true);
                                    handler.sendEmptyMessageDelayed(3002, 8000);
                                    pendingRewardPrompt = false;
                                }
                            } else {
                                // The player still has two or more hints, so the check runs again
                                // in a minute.
                                handler.sendEmptyMessageDelayed(3001, 60 * 1000);
                            }
                        } else {
                            // No reward ad is ready: one is requested, the offer is hidden, and
                            // the check runs again in a minute.
                            AdManager.loadRewardAd(getActivity(), AdConfig.getRewardIdList());
                            rewardAnimView.removeAllAnimatorListeners();
                            rewardAnimView.setVisibility(View.GONE);
                            handler.sendEmptyMessageDelayed(3001, 60 * 1000);
                        }
                    }
                    break;
                case 3002:
                    // hide the reward button again
                    clearRewardAnim(GameFragment.this);
                    // After a tap on the offer the cycle isn't restarted here, because onAdClosed
                    // schedules the next check.
                    if (!adRewardedFlag) {
                        handler.sendEmptyMessageDelayed(3001, 60 * 1000);
                    }
                    // The flag covers only this one check; later offers follow the cycle again.
                    adRewardedFlag = false;
                    break;
                // Starts the offer cycle in one minute. When AppUtils.isVibeOrSoundOn is false, it
                // also creates the reward callback and posts the two ad tasks at 1 s and 2 s.
                case 6004:
                    handler.sendEmptyMessageDelayed(3001, 60 * 1000);
                    if (!AppUtils.isVibeOrSoundOn(getContext())) {
                        rewardCallback = new RewardAdCallback();
                        handler.postDelayed(new AdDelayTask(GameFragment.this), 1000);
                        handler.postDelayed(new AdPreloadTask(GameFragment.this), 2000);
                    }
                    break;
                case 5001:
                    // loading progress in arg1
                    progressText.setText(getResources().getString(R.string.setting_loading) + "..." + msg.arg1 + "% ");
                    progressSeekBar.setProgress(msg.arg1);
                    break;
                // Shows the already-started toast and stops the game timer.
                case 5002:
                    ToastHelper.show(R.string.is_already_started);
                    stopGame();
                    break;
                // Leads to 6004 after 300 ms under the same isVibeOrSoundOn condition.
                case 5003:
                    if (!AppUtils.isVibeOrSoundOn(getActivity())) {
                        handler.sendEmptyMessageDelayed(6004, 300);
                    }
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Returns true when the nested fragment_container is visible or the game has stopped. While
     * the game runs it opens the pause dialog and returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (rootLayout.findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE) {
            return true;
        }
        if (running) {
            showPauseDialog();
            return false;
        }
        return true;
    }

    /**
     * Adds value, which is negative to spend, with the total floored at 0, then saves. Example: 1
     * hint and value −1 give 0, so the count text hides and the icon shows. The badge rule matches
     * the one in onCreateView, and CoinUpdateEvent tells subscribers the count changed.
     */
    public void addHints(int value) {
        UserProperty userProperty = AppUtils.getUserProperty();
        int newHintCount = userProperty.getHintCount() + value;
        if (newHintCount < 0) {
            newHintCount = 0;
        }
        userProperty.setHintCount(newHintCount);
        AppUtils.saveUserProperty(userProperty);
        if (AppUtils.getUserProperty().getHintCount() > 0) {
            hintCountText.setVisibility(View.VISIBLE);
            hintIcon.setVisibility(View.GONE);
        } else {
            hintCountText.setVisibility(View.GONE);
            hintIcon.setVisibility(View.VISIBLE);
        }
        hintCountText.setText(AppUtils.getHintLabel(getContext()));
        EventBus.getDefault().post(new CoinUpdateEvent());
    }

    /**
     * Moves a piece to x, y in code through the same steps as a touch drag. It starts a drag at a
     * fixed point, handles leaving the box and rescaling over the box or board, places the group
     * at the requested position, and ends the drag with no event.
     */
    public void onPieceDragEnd(final GamePiece piece, float x, float y) {
        touchMode = 1;

        dragController.beginDrag(this, piece, 200, 500, null);

        touchMode = 1;
        float currentScale = board.currentScale();

        GamePiece.PieceArea overBox = GamePiece.PieceArea.OVER_BOX;
        GamePiece.PieceArea overBoard = GamePiece.PieceArea.OVER_BOARD;

        float requestedX = x;
        float requestedY = y;
        float minX = -piece.bounds[0];
        float maxX = boardLayout.getWidth() - piece.bounds[1];
        x = Math.max(minX, Math.min(maxX, x));

        float minY = -piece.bounds[2];
        float maxY = boardLayout.getHeight() - piece.bounds[3];
        y = Math.max(minY, Math.min(maxY, y));

        PointF boardPoint = DragController.clampToBoard(GameFragment.this, gameContainer, boardLayout, x, y);
        // Here the box-exit test compares the requested position with its clamped value. Example:
        // maxY 900, requested y 1050 and boxSize 200 give 150 > 100, so the piece leaves the box.
        if (dragController.axis == 1) {
            if (requestedY - y > dragController.boxSize / 2.0f) {
                piece.setInBox(false);
                SettingsPrefs.getInstance().playSound(getContext(), R.raw.swap_pieces);
                piecesInBox.remove(piece);
                dragController.relayout(GameFragment.this);
                piece.bringToFront();
            } else {
                if (dragController.anchor != null) {
                    dragController.offset = (x - dragController.anchor) + dragController.offset;
                }
                dragController.anchor = x;
                if (requestedY > y) {
                    float newY = boardPoint.y;
                    for (GamePiece f : piece.linkedPieces) {
                        float mY = newY - f.offsetY;
                        f.setY(mY);
                        f.setBorderPosFromViewPosY(mY);
                        f.requestLayout();
                        f.invalidate();
                    }
                }
                dragController.relayout(GameFragment.this);
                piece.bringToFront();
            }

        } else {

            if (requestedX - x > dragController.boxSize / 2.0f) {
                piece.setInBox(false);
                piecesInBox.remove(piece);
                dragController.relayout(GameFragment.this);
                piece.bringToFront();
            } else {
                if (dragController.anchor != null) {
                    dragController.offset = (y - dragController.anchor) + dragController.offset;
                }
                dragController.anchor = y;
                if (requestedX > x) {
                    float newX = boardPoint.x;
                    for (GamePiece f : piece.linkedPieces) {
                        float mX = newX - f.offsetX;
                        f.setX(mX);
                        f.setBorderPosFromViewPosX(mX);
                        f.requestLayout();
                        f.invalidate();
                    }
                }
                dragController.relayout(GameFragment.this);
                piece.bringToFront();
            }


        }
        // Cleared whichever branch ran, so the piece no longer counts as in the box after this
        // call.
        piece.state.isInBox = false;
        int[] location = new int[2];
        boardBottom.getLocationOnScreen(location);
        boolean isPieceInBox = dragController.axis != 1
                ? x > location[0]
                : y > location[1];

        if (isPieceInBox) {
            if (piece.getPieceState() != overBox) {
                BoardLayoutManager.Cell cell = piece.cell;
                float boxScale = dragController.boxSize * 1.0f / (cell.margin * 2.0f + cell.cellWidth) / currentScale;
                float scaleX = piece.getScaleX();
                float baseScale = piece.getBaseScale() * boxScale;
                float deltaX = piece.getDeltaX();
                float cellOriginX = piece.cell.originX;
                float shiftX = (deltaX - cellOriginX) * baseScale / scaleX + cellOriginX + -piece.getDeltaX();
                float deltaY = piece.getDeltaY();
                float cellOriginY = piece.cell.originY;
                float shiftY = (deltaY - cellOriginY) * baseScale / scaleX + cellOriginY + -piece.getDeltaY();
                for (GamePiece f : piece.linkedPieces) {
                    f.offsetX += shiftX;
                    f.offsetY += shiftY;
                    f.setScale(boxScale);
                    f.setPieceState(overBox);
                }
            }

            dragController.dropIndex = dragController.computeDropIndex(GameFragment.this, piece);
            dragController.relayout(GameFragment.this);
            piece.bringToFront();

            dragController.dropIndex = Integer.MAX_VALUE;

        } else {
            if (piece.getPieceState() != overBoard) {
                float scaleX = piece.getScaleX();
                float baseScale = piece.getBaseScale() * 1.0f;
                float deltaX = piece.getDeltaX();
                float cellOriginX = piece.cell.originX;
                float shiftX = (deltaX - cellOriginX) * baseScale / scaleX + cellOriginX + -piece.getDeltaX();
                float deltaY = piece.getDeltaY();
                float cellOriginY = piece.cell.originY;
                float shiftY = (deltaY - cellOriginY) * baseScale / scaleX + cellOriginY + -piece.getDeltaY();
                for (GamePiece f : piece.linkedPieces) {
                    f.offsetX += shiftX;
                    f.offsetY += shiftY;
                    f.setScaleY(f.state.scale * 1.0f);
                    f.setScaleX(f.state.scale * 1.0f);
                    f.setPieceState(overBoard);
                }
                dragController.relayout(GameFragment.this);
                piece.bringToFront();
            }
        }

        // The piece is placed at the requested x, y exactly as passed in, not at the clamped
        // value; each linked piece keeps its offset from it, as in a drag.
        for (GamePiece f : piece.linkedPieces) {
            float mX = requestedX + (piece.offsetX - f.offsetX);
            float mY = requestedY + (piece.offsetY - f.offsetY);
            f.setX(mX);
            f.setY(mY);
            f.updateBorder(mX, mY);
            f.requestLayout();
            f.invalidate();
        }

        // The group is marked as dragging just before endDrag, matching the state a touch drag is
        // in at release.
        touchMode = 3;
        dragController.endDrag(GameFragment.this, piece, null);
    }

    /**
     * Stops the clock without saving. saveProgress does both.
     */
    public void stopGame() {
        running = false;
        GameTimer.stop();
    }


    /**
     * Z order: box pieces get 2, pieces within 10 px of their computed centre on both axes get 0,
     * and others get 1 and are raised. Example: centre (100, 200) and state (108, 195) count as
     * placed, so z is 0. The box ends at z 1, below box pieces and level with loose ones.
     */
    public void refreshPieceZOrder() {
        AppUtils.debugLog("bottom  bringToFront");
        for (GamePiece piece : boardPieces) {
            if (piecesInBox.contains(piece)) {
                piece.prepareDrag();
                piece.setZ(2f);
                continue;
            }
            float[] correct = PuzzleBoardBuilder.computePieceCenter(this, piece.state.id, viewModel, piece);
            boolean correctPosition =
                    Math.abs(correct[0] - piece.state.x) <= 10f &&
                            Math.abs(correct[1] - piece.state.y) <= 10f;
            if (correctPosition) {
                piece.setZ(0f);
            } else {
                piece.setZ(1f);
                piece.bringToFront();
            }
        }
        boardBottom.bringToFront();
        boardBottom.setZ(1f);
    }

    public void saveProgress() {
        // State 6 stops every touch listener, and the container's touch flag is turned off before
        // saving.
        gameState = 6;
        gameContainer.touchEnabled = false;

        ArrayList<BoardPieceState> pieceSaves = new ArrayList<>();
        for (GamePiece f : boardPieces) {
            pieceSaves.add(f.getPieceToSave());
        }
        // Example: startTime 10 000 ms, now 70 000 ms and a stored 5 000 ms give 65 000 ms.
        viewModel.costTime = System.currentTimeMillis() - startTime + viewModel.costTime;
        try {
            PuzzleBoardBuilder.savePuzzleState(viewModel, pieceSaves, getActivity());
        } catch (Exception ignored) {
        }
        running = false;
        GameTimer.stop();
    }


    /**
     * Handles the pause dialog's buttons. Confirm counts the exit, logs ad analytics, then shows
     * an interstitial or leaves at once. Cancel only forgets the dialog.
     */
    public class ExitDialogListener implements AdapterHost {

        @Override
        public void onConfirm() {
            exitDialog = null;

            AppCounter counter = AppCounter.getInstance();
            counter.increment(6);

            int numOfPausePressed = PrefsHelper.getInt(PuzzleApplication.appContext, "gameSizePageExitShowAdCount", 0);
            // The count goes up by one for each confirmed exit and is stored under
            // gameSizePageExitShowAdCount.
            PrefsHelper.putInt(PuzzleApplication.appContext, "gameSizePageExitShowAdCount", ++numOfPausePressed);

            if (AppConfig.getIns().getExit() != AppConfig.AD_STATUS_CLOSE) {
                AppUtils.setAnalyticsList("has_ad_inter", Arrays.asList(Boolean.toString(AdManager.isInterstitialReady(AdConfig.getInterIdList())), "ad_inter_pause_exit"));
                AppUtils.logEvent("ad_inter");
            }
            if (AppConfig.getIns().getExit() != AppConfig.AD_STATUS_CLOSE && !AdManager.isInterAvailable(AdConfig.getInterIdList(), getContext())) {
                AppUtils.logEvent("ad_inter_no_fill");
            }
            boolean srdEnabled = AppUtils.isSrdPrefSet(getActivity());
            // Operator precedence makes this read !srdEnabled && ((exit ads on && inter available)
            // || fallback available). So a fallback alone can show an ad even when exit ads are
            // off. When no ad is shown, progress is saved and the game left at once.
            if (!srdEnabled && (AppConfig.getIns().getExit() != AppConfig.AD_STATUS_CLOSE && AdManager.isInterAvailable(AdConfig.getInterIdList(), getContext()) || AdManager.isInterAvailable(AdConfig.getInterIdList(), getContext()))) {
                AdManager.showInterstitial(getActivity(), AdConfig.getInterIdList(), new InterAdCallback(GameFragment.this));
                // The task is posted on the fragment handler, so it is dropped if onDestroy runs
                // first.
                handler.postDelayed(new InterAdFallbackTask(GameFragment.this), 300);
            } else {
                InterAdCallback.leave(GameFragment.this);
            }
        }

        @Override
        public void onCancel() {
            exitDialog = null;
        }
    }

    /**
     * Showing first calls itself with false, so at most one pair of frames exists. It adds a
     * piece-sized centre frame and a border frame 3 dp larger on each side. Example:
     * containerWidth 1000 and pieceWidth 200 put the centre frame at x = 400 and the border at 400
     * − 3 dp.
     */
    public void toggleGridHighlight(boolean show) {
        requireContext().getResources().getColor(R.color.kuha_highlight);
        Context ctx = requireContext();

        if (show) {
            toggleGridHighlight(false);
            board.centerFrame = new View(ctx);

            FrameLayout.LayoutParams slotParams = new FrameLayout.LayoutParams(board.pieceWidth, board.pieceHeight);
            slotParams.gravity = Gravity.CENTER;
            board.centerFrame.setLayoutParams(slotParams);

            boardLayout.addView(board.centerFrame);
            board.centerFrame.setX((board.containerWidth - board.pieceWidth) / 2f);
            board.centerFrame.setY((board.containerHeight - board.pieceHeight) / 2f);

            board.centerFrame.setBackgroundResource(0);

            board.borderFrame = new View(ctx);
            FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(board.pieceWidth + AppUtils.dipToPxWindow(ctx, 6), board.pieceHeight + AppUtils.dipToPxWindow(ctx, 6));
            borderParams.gravity = Gravity.CENTER;
            board.borderFrame.setLayoutParams(borderParams);

            boardLayout.addView(board.borderFrame);
            board.borderFrame.setX((board.containerWidth - board.pieceWidth) / 2f - AppUtils.dipToPxWindow(ctx, 3));
            board.borderFrame.setY((board.containerHeight - board.pieceHeight) / 2f - AppUtils.dipToPxWindow(ctx, 3));
            board.borderFrame.setBackgroundResource(R.drawable.highlighted_center_border_drawable);

            // Negative z keeps the centre frame drawn below the pieces.
            board.centerFrame.setZ(-1.0f);

        } else {
            if (board.centerFrame != null) {
                boardLayout.removeView(board.centerFrame);
                board.centerFrame = null;
            }
            if (board.borderFrame != null) {
                boardLayout.removeView(board.borderFrame);
                board.borderFrame = null;
            }
        }

    }

    /**
     * Opened when the player has no hints left. Any failure only prints the stack trace and no
     * dialog appears.
     */
    public final void showAdDialog() {
        try {
            HintDialog hintDialog = new HintDialog(getActivity(), R.string.hint_none_left);
            hintDialog.listener = new HintDialogListener(GameFragment.this);

            hintDialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showPauseDialog() {
        try {
            // The dialog gets the level id and the start time.
            exitDialog = new PauseDialog(getActivity(), String.valueOf(levelId), startTime);
            exitDialog.listener = new ExitDialogListener();

            exitDialog.show();
        } catch (Exception e) {
            // No dialog can be shown (e.g. the activity is finishing): the game goes on as it is.
            ErrorReporter.report(e);
            exitDialog = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view, so onResume, onDestroy and the ad callbacks can always
        // post to it.
        handler = new GameHandler();

        if (getArguments() != null) {
            levelId = getArguments().getString("LEVEL_SELECTED");
            picTag = getArguments().getString("picTag");
            parentType = getArguments().getString("parentType");
            getArguments().getInt("LEVEL_TYPE");
            levelSize = getArguments().getInt("LEVEL_SIZE");
            // Rotation is off unless the argument says otherwise. It decides whether double taps
            // rotate pieces.
            levelRotation = getArguments().getBoolean("LEVEL_ROTATION", false);
            levelProgress = getArguments().getInt("LEVEL_PROGRESS");
            costTime = getArguments().getLong("costTime");
            themeFlag = getArguments().getBoolean("theme_flag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityRef = new WeakReference<>(requireActivity());
        final View root = inflater.inflate(R.layout.landscape_fragment_game, container, false);
        rootLayout = root.findViewById(R.id.container);

        Context context = requireContext();
        // Scoped to this fragment's own store, so it lives across configuration changes.
        // onViewCreated then skips reloading when levelLoaded is already set.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(GameViewModel.class);

        piecesInBox = new ArrayList<>();
        boardPieces = new ArrayList<>();
        // Read once. The board manager and the drag controller use it to choose their layout,
        // including the box axis.
        orientation = context.getResources().getConfiguration().orientation;

        gameContainer = root.findViewById(R.id.game_bounds);
        boardLayout = root.findViewById(R.id.board_container);
        boardBase = root.findViewById(R.id.bitmap_puzzle_layer);
        rootFrame = root.findViewById(R.id.root_frame_game);

        boardLayout.setBackgroundResource(R.color.bg_main);
        int themeIndex = CoverCacheUtil.getInstance(requireContext()).getThemeIndex(requireContext());
        // The theme background replaces bg_main straight away. onThemeChangeEvent applies the same
        // lookup again later.
        boardLayout.setBackgroundResource(ColorPalette.colors[themeIndex]);


        boardBottom = root.findViewById(R.id.box_a);
        boardBottom.setBackgroundResource(R.color.box);
        // Z order: the base layer at −2 stays below everything, and the box at 1 stays above loose
        // pieces.
        boardBase.setZ(-2.0f);
        boardBottom.setZ(1.0f);

        boardOverlay = root.findViewById(R.id.black_overlay);

        board = new BoardLayoutManager(boardLayout, boardBase, orientation);
        overlayController = new OverlayController(this);

        dragController = new DragController(requireContext(), orientation);
        ViewGroup.LayoutParams boxParams = boardBottom.getLayoutParams();
        // Axis 1 keeps the box along the bottom with height pixelLength. Otherwise it becomes a
        // full-height column of width pixelLength pinned to the right. The casts require
        // boardBottom's parent to be a RelativeLayout.
        if (dragController.axis == 1) {
            boxParams.height = dragController.pixelLength;
        } else {
            boxParams.width = dragController.pixelLength;
            boxParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((RelativeLayout.LayoutParams) boxParams).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) boxParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        pieceTouchListener = new PieceTouchListener();
        boardBottom.setOnTouchListener(new BoardTouchListener());

        boardScrollListener = new BoardScrollListener();

        gameContainer.setOnTouchListener(boardScrollListener);

        scaleDetector = new ScaleGestureDetector(context, new PieceScaleListener());
        // The container passes events to the scale detector. PieceScaleListener then switches
        // touchMode so the other listeners stand aside.
        gameContainer.setScaleGestureDetector(scaleDetector);

        zoomOverlay = root.findViewById(R.id.zoom_overlay);

        tipOverlay = root.findViewById(R.id.tip_overlay);
        lottieView = root.findViewById(R.id.lottieAnimationView);
        tipOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipOverlay.setVisibility(View.GONE);
            }
        });

        progressSeekBar = root.findViewById(R.id.load_progress);
        progressSeekBar.setProgress(0);
        progressText = root.findViewById(R.id.loading_title_text);

        // onCreateView runs on the UI thread, so runOnUiThread runs this task at once, before the
        // views below are looked up and assigned.
        getActivity().runOnUiThread(new BoardSetupTask(GameFragment.this, true));

        resetButton = root.findViewById(R.id.reset_btn);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppUtils.logEvent("game_reset");

                // Sends every loose, misplaced piece back to the box. Each one animates for one
                // second toward the box's far corner, then moveToBox puts it in the box. Pieces
                // already in the box or within 10 px of their centre stay where they are.
                for (GamePiece piece : boardPieces) {
                    float[] correct = PuzzleBoardBuilder.computePieceCenter(GameFragment.this, piece.state.id, viewModel, piece);
                    AppUtils.debugLog("location 4444:" + correct[0] + "  " + correct[1]);

                    boolean correctPosition =
                            Math.abs(correct[0] - piece.state.x) <= 10f &&
                                    Math.abs(correct[1] - piece.state.y) <= 10f;

                    if (!piecesInBox.contains(piece) && !correctPosition) {
                        piece.setZ(2f);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(
                                ObjectAnimator.ofFloat(piece, "translationX", piece.state.x, boardBottom.getX() + boardBottom.getWidth()).setDuration(1000),
                                ObjectAnimator.ofFloat(piece, "translationY", piece.state.y, boardBottom.getY() + boardBottom.getHeight()).setDuration(1000)
                        );

                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The animation can end after teardown, when dragController is
                                // already null.
                                if (destroyed) return;
                                dragController.moveToBox(GameFragment.this, piece);
                                piece.setArea(GamePiece.PieceArea.IN_BOX);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }
                        });
                        animatorSet.start();
                    }
                }
            }
        });

        hintButtonFrame = root.findViewById(R.id.hint_btn_and_count);
        hintOverlay = root.findViewById(R.id.hint_overlay_no_coming);

        hintIcon = root.findViewById(R.id.hint_icon);
        hintCountText = root.findViewById(R.id.hint_count_txt);
        hintCountText.setText(AppUtils.getHintLabel(getContext()));

        // Same badge rule as addHints: the count text when hints remain, the icon when none do.
        if (AppUtils.getUserProperty().getHintCount() > 0) {
            hintCountText.setVisibility(View.VISIBLE);
            hintIcon.setVisibility(View.GONE);
        } else {
            hintCountText.setVisibility(View.GONE);
            hintIcon.setVisibility(View.VISIBLE);
        }

        rewardAnimView = root.findViewById(R.id.lottieAdView);
        rewardAnimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppUtils.logEvent("ad_reward");
                AppUtils.logEvent("game_hint_limit_add");

                // The offer is hidden and disabled at once, so it can't be tapped twice.
                // adRewardedFlag stops a pending 3002 from restarting the cycle.
                rewardAnimView.setClickable(false);
                clearRewardAnim(GameFragment.this);
                adRewardedFlag = true;

                AppUtils.setAnalyticsList("has_ad_reward",
                        Arrays.asList(Boolean.toString(AdManager.isRewardAvailable(AdConfig.getRewardIdList())), "game_hint_limit_add"));
                AdManager.showRewardAd(getActivity(), AdConfig.getRewardIdList(), rewardCallback);

            }
        });

        loadingText = root.findViewById(R.id.loading_text);

        loadingBar = root.findViewById(R.id.loading_bar);

        loadingIcon = root.findViewById(R.id.ad_loading_icon);

        PressFeedbackTouchListener hintTouchListener = new PressFeedbackTouchListener();
        PressFeedbackTouchListener.TapListener hintListener = new PressFeedbackTouchListener.TapListener() {
            @Override
            public void onTap() {
                HintTracker.instance.track();
                // With no hints and isVibeOrSoundOn false, the ad dialog opens instead of giving a
                // hint.
                if (AppUtils.getUserProperty().getHintCount() <= 0 && !AppUtils.isVibeOrSoundOn(getContext())) {
                    AppUtils.logEvent("game_hint_add");
                    showAdDialog();
                } else {
                    AppUtils.logEvent("game_hint_use");

                    // The hint is spent before a target is chosen. Box pieces take priority
                    // (IN_BOX or OVER_BOX), then the first misplaced board piece. hintAvailable
                    // turns false once a candidate loop runs; the hint tasks set it back.
                    if (hintAvailable) {
                        addHints(-1);

                        for (GamePiece gp : piecesInBox) {
                            hintAvailable = false;
                            GamePiece.PieceArea area = gp.state.enumArea;
                            if (area == GamePiece.PieceArea.IN_BOX || area == GamePiece.PieceArea.OVER_BOX) {
                                boardBase.postDelayed(new HintPieceRunnable(GameFragment.this, gp), 0);
                                return;
                            }
                        }

                        for (GamePiece gp : boardPieces) {
                            hintAvailable = false;
                            float[] correct = PuzzleBoardBuilder.computePieceCenter(GameFragment.this, gp.state.id, viewModel, gp);
                            AppUtils.debugLog("location 1111:" + correct[0] + "  " + correct[1]);

                            boolean correctPosition =
                                    Math.abs(correct[0] - gp.getX()) <= 10f &&
                                            Math.abs(correct[1] - gp.getY()) <= 10f;
                            if (correctPosition) {
                                continue;
                            }
                            gp.setScale(1.0f);

                            int targetId = gp.state.id;
                            // Target cell from the piece id: col = id % cols and row = id / cols.
                            // Example: cols 4 and id 9 give col 1 and row 2.
                            int col = targetId % viewModel.cols.intValue();
                            int row = targetId / viewModel.cols.intValue();


                            int totalPieces = viewModel.cols.intValue() * viewModel.rows;
                            // Rows are counted from the middle. Example: 4 columns by 5 rows give
                            // (20 / 2) / 4 = 2, so row 2 sits at the vertical centre.
                            int yOffset = (totalPieces / 2) / viewModel.cols.intValue();

                            int parentHeight = boardLayout.getHeight();
                            // pixelX is the centre of the column inside a grid centred in
                            // boardBase, minus half the piece width. Example: width 1000,
                            // cellWidth 200, 4 columns and col 1 give 100 + 200 + 100 = 400, and a
                            // 240 px piece gives 280. pixelY is found the same way around half of
                            // boardLayout's height.
                            float pixelX = (boardBase.getWidth() - board.cell.cellWidth * viewModel.cols.intValue()) / 2f + col * board.cell.cellWidth - gp.getWidth() / 2 + board.cell.cellWidth / 2f;
                            float pixelY = parentHeight / 2 + (row - yOffset) * board.cell.cellHeight - gp.getHeight() / 2 + board.cell.cellHeight / 2f;

                            // three-row boards are shifted up by half a cell
                            if (viewModel.rows.intValue() == 3) {
                                pixelY -= 0.5f * board.cell.cellHeight;
                            }

                            Log.d("xay---", "gameTips  x: " + pixelX + "   y:" + pixelY);
                            gp.bringToFront();

                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(
                                    ObjectAnimator.ofFloat(gp, "translationX", gp.state.x, pixelX).setDuration(1000),
                                    ObjectAnimator.ofFloat(gp, "translationY", gp.state.y, pixelY).setDuration(1000)
                            );
                            // The listener receives the final position, so it can place the piece
                            // exactly where the animation ends.
                            animatorSet.addListener(new HintMoveListener(GameFragment.this, gp, pixelX, pixelY));
                            animatorSet.start();
                            return;
                        }
                        // Every piece is already placed: the hint is given back.
                        hintAvailable = true;
                        addHints(1);
                    }
                }
            }
        };
        hintTouchListener.view = hintButtonFrame;
        hintTouchListener.listener = hintListener;
        hintButtonFrame.setOnTouchListener(hintTouchListener);

        hintOverlay.setVisibility(View.GONE);

        root.findViewById(R.id.zoom_btn).setOnClickListener(v -> {
            AppUtils.logEvent("game_zoom");
            board.toggleZoom(GameFragment.this);
        });

        ImageView gridBtn = root.findViewById(R.id.grid_btn);
        gridBtn.setOnClickListener(e -> {
            if (viewModel != null) {
                // The flag lives in the ViewModel, so it lasts as long as the level.
                // onThemeChangeEvent reapplies it.
                viewModel.gridHighlight = !viewModel.gridHighlight;
            }
            toggleGridHighlight(viewModel.gridHighlight);
        });

        ImageView originalBtn = root.findViewById(R.id.original_btn);
        originalBtn.setOnClickListener(e -> {
            try {
                AppUtils.logEvent("game_original");
                if (viewModel != null) {
                    viewModel.originalMode = !viewModel.originalMode;
                }
                // board.setOriginal applies the toggled mode. Any failure shows the unknown-error
                // toast instead of crashing.
                board.setOriginal(GameFragment.this, viewModel.originalMode);
            } catch (Exception exception) {
                AppUtils.showToastResId(requireContext().getApplicationContext(), R.string.unknown_error);
            }
        });

        CheckBox shuffleBox = root.findViewById(R.id.sort_chk);
        // Unchecked shuffles the whole box. Checked collects type 1 pieces, then type 2, shuffles
        // that list, and moves each to index 0 in turn. Those pieces end at the front of the box
        // in reverse shuffled order, and the others keep their order. An empty box returns before
        // relayout.
        shuffleBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppUtils.logEvent("game_edge");
            boardOverlay.setVisibility(View.INVISIBLE);
            ArrayList<GamePiece> list = piecesInBox;
            if (!isChecked) {
                Collections.shuffle(list);
            } else {
                int size = list.size();
                if (size == 0) return;
                ArrayList<GamePiece> cornerPieces = new ArrayList<>();
                ArrayList<GamePiece> edgePieces = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    if (list.get(i).state.type == 2) {
                        cornerPieces.add(list.get(i));
                    } else if (list.get(i).state.type == 1) {
                        edgePieces.add(list.get(i));
                    }
                }
                edgePieces.addAll(cornerPieces);

                Collections.shuffle(edgePieces);
                for (GamePiece piece : edgePieces) {
                    list.remove(piece);
                    list.add(0, piece);
                }
            }
            dragController.relayout(GameFragment.this);
        });

        root.findViewById(R.id.pause_btn).setOnClickListener(e -> {
            AppUtils.logEvent("game_pause");
            showPauseDialog();
        });

        boardOverlay.setVisibility(View.INVISIBLE);
        // The overlay starts hidden. When shown, it takes clicks so they don't reach the board.
        boardOverlay.setOnClickListener(ClickSinks.CONSUME);


        // The single level-load task is queued in onViewCreated, which runs after this method
        // returns.
        executor = Executors.newSingleThreadExecutor();
        root.findViewById(R.id.color_boardLayout).setOnClickListener(v -> {
            AppUtils.logEvent("game_background");
            new ColorPickerDialog(getActivity()).show();
        });
        // Set last, so view setup isn't counted in the playing time.
        this.startTime = System.currentTimeMillis();
        return root;
    }

    /**
     * Tears down in this order: stop timers and queued messages, mark destroyed, pause music and
     * download, stop the executor, break piece links, stop and unlink the scrollers and animator,
     * then detach listeners. The casts require the host activity to be MainActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The reward check cycle and the ad tasks end with the screen.
        handler.removeCallbacksAndMessages(null);
        AppUtils.debugLog("xay--- onDestroy");
        // Set early, so animation callbacks and the load task that run during or after teardown
        // see it.
        destroyed = true;

        if (((MainActivity) getActivity()).musicService != null) {
            ((MainActivity) getActivity()).musicService.pausePlayback();
        }

        if (downloadTask != null && downloadTask.isRunning()) {
            downloadTask.pause();
            downloadTask = null;
        }

        if (executor != null) {
            // shutdown lets a running load finish. That task checks destroyed before it touches
            // views.
            executor.shutdown();
            executor = null;
        }

        requireContext();

        // Clears each piece's group list and the owner and target of its links, so the pieces no
        // longer reference one another. A concurrent change to the list only reports the
        // exception, and both lists are emptied afterwards.
        try {
            for (GamePiece piece : boardPieces) {
                if (piece != null) {
                    if (piece.linkedPieces != null) {
                        piece.linkedPieces.clear();
                        piece.linkedPieces = null;
                    }
                    if (piece.pieceLinks != null) {
                        for (GamePiece.PieceLink link : piece.pieceLinks) {
                            if (link != null) {
                                link.owner = null;
                                link.target = null;
                            }
                        }
                    }
                    piece.cell = null;
                }
            }
        } catch (ConcurrentModificationException ex) {
            ErrorReporter.report(ex);
        }
        boardPieces.clear();
        piecesInBox.clear();

        if (board != null) {
            if (board.gameContainer != null) {
                board.gameContainer = null;
            }
            board.scrollView = null;

            // Both scrollers are stopped before their weak references are cleared, so no further
            // animation frame moves the board.
            if (board.flingAnimator != null) {
                BoardLayoutManager.FlingAnimator flingAnimator = board.flingAnimator;
                OverScroller scroller = flingAnimator.scrollerRef.get();
                if (scroller != null) {
                    scroller.forceFinished(true);
                }
                if (flingAnimator.scrollerRef != null) {
                    flingAnimator.scrollerRef.clear();
                    flingAnimator.scrollerRef = null;
                }
                if (flingAnimator.layoutRef != null) {
                    flingAnimator.layoutRef.clear();
                    flingAnimator.layoutRef = null;
                }
                if (flingAnimator.fragmentRef != null) {
                    flingAnimator.fragmentRef.clear();
                    flingAnimator.fragmentRef = null;
                }
                board.flingAnimator = null;
            }

            if (board.overScrollAnimator != null) {
                BoardLayoutManager.OverScrollAnimator overScrollAnimator = board.overScrollAnimator;
                OverScroller scroller = overScrollAnimator.scrollerRef.get();
                if (scroller != null) {
                    scroller.forceFinished(true);
                }
                if (overScrollAnimator.scrollerRef != null) {
                    overScrollAnimator.scrollerRef.clear();
                    overScrollAnimator.scrollerRef = null;
                }
                if (overScrollAnimator.layoutRef != null) {
                    overScrollAnimator.layoutRef.clear();
                    overScrollAnimator.layoutRef = null;
                }
                if (overScrollAnimator.fragmentRef != null) {
                    overScrollAnimator.fragmentRef.clear();
                    overScrollAnimator.fragmentRef = null;
                }
                board.overScrollAnimator = null;
            }

            if (board.animator != null) {
                board.animator.release();
                board.animator = null;
            }
            board.cell = null;
            board = null;
        }

        if (overlayController != null) {
            try {
                overlayController.entries.clear();
                overlayController.entries = null;
                overlayController.labels.clear();
                overlayController.labels = null;
                overlayController.closeButton.setOnClickListener(null);
                overlayController.closeButton = null;
            } catch (NullPointerException e) {
                ErrorReporter.report(e);
                Log.e("cleanUp: ", "error finishing");
            }
            overlayController = null;
        }

        if (this.spritePool != null) {
            Arrays.fill(spritePool.sprites, null);
            spritePool = null;
        }

        dragController = null;
        // Detaches the listeners from the views so they can't fire into a fragment whose
        // controllers are now null.
        boardBottom.setOnTouchListener(null);
        gameContainer.setOnTouchListener(null);
        spritePool = null;
        scaleDetector = null;
        pieceTouchListener = null;
        boardScrollListener = null;

        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        // Only a request. The runtime may ignore it.
        System.gc();
    }

    @Override
    public void onDestroyView() {
        AppUtils.debugLog("xay--- onDestroyView");
        super.onDestroyView();
        // Matches the register call in onViewCreated, so theme events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onPause() {
        if (((MainActivity) getActivity()).musicService != null) {
            ((MainActivity) getActivity()).musicService.pausePlayback();
        }
        super.onPause();
        // Offers due from now on are deferred until onResume.
        resumed = false;
    }


    @Override
    public void onResume() {
        resumed = true;
        if (!AppUtils.isVibeOrSoundOn(getContext())) {
            // A deferred offer is re-checked 2 s after resuming, and only when isVibeOrSoundOn is
            // false.
            if (pendingRewardPrompt) {
                handler.sendEmptyMessageDelayed(3001, 2000);
            }
        }

        if (SettingsPrefs.getInstance().isMusicEnabled(getContext())) {
            if (((MainActivity) getActivity()).musicService != null) {
                ((MainActivity) getActivity()).musicService.startPlayback();
            }
        }
        super.onResume();
        if (getActivity().getWindow() != null) {
            // The decor view's system UI visibility is set between setting and clearing
            // FLAG_NOT_FOCUSABLE, and the window ends focusable again.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(5126);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        gameContainer.requestLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * Dropping the listeners first means a hidden offer's animation no longer notifies
     * RewardAnimListener.
     */
    public static void clearRewardAnim(GameFragment g) {
        g.rewardAnimView.removeAllAnimatorListeners();
        g.rewardAnimView.setVisibility(View.GONE);
    }


    /**
     * Reward-ad callbacks. An impression or an error queues message 4001. A close with rewardType
     * 1 grants two hints, and every close schedules the next offer check in a minute.
     */
    public class RewardAdCallback extends MediationCaller {
        @Override
        public void onAdImpression(String adUnitId) {
            super.onAdImpression(adUnitId);
            AppUtils.logEvent("ad_reward_show");
            AppUtils.logEvent("ad_reward_hint_limit_add");

            Message msg = android.os.Message.obtain();
            msg.what = 4001;
            // The ad unit id rides along in obj. The error path sends an empty string instead.
            msg.obj = adUnitId;

            handler.sendMessageDelayed(msg, 1000);
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
            AppUtils.setAnalyticsProperty("ad_reward_click", "ad_reward_hint_limit_add");
        }

        @Override
        public void onAdClosed(String result, int rewardType) {
            super.onAdClosed(result, rewardType);
            if (rewardType == 1) {
                AppUtils.logEvent("game_hint_limit_added");
                addHints(2);
            }
            handler.sendEmptyMessageDelayed(3001, 60 * 1000);
        }

        @Override
        public void onAdError(int errorCode, String message) {
            super.onAdError(errorCode, message);
            Message msg = android.os.Message.obtain();
            msg.what = 4001;
            msg.obj = "";
            handler.sendMessageDelayed(msg, 500);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangeEvent(ThemeChangeEvent event) {
        int themeIndex = CoverCacheUtil.getInstance(requireContext()).getThemeIndex(requireContext());
        boardLayout.setBackgroundResource(ColorPalette.colors[themeIndex]);

        toggleGridHighlight(viewModel.gridHighlight);
    }

    /**
     * Registers for theme events, hides the board, and loads the level on the executor. When
     * loading succeeds, control returns to the UI thread to wait for boardLayout's next layout
     * pass. On failure an error message task is posted instead.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The board stays invisible until the layout listener has placed the loaded level.
        boardLayout.setVisibility(View.INVISIBLE);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean loaded = true;
                try {
                    // A level already held by the ViewModel is not reloaded. A cached entry for
                    // this id and size is restored; otherwise the level is built fresh. Any
                    // failure, including requireContext on a detached fragment, is caught and the
                    // error path below runs.
                    if (!viewModel.levelLoaded) {
                        Context ctx = requireContext();
                        CoverCacheUtil.getInstance(ctx);
                        if (LevelEntryRepository.getInstance().levelDao.find(levelId, levelSize) != null) {
                            CoverCacheUtil.getInstance(ctx).loadCachedLevel(levelId, levelSize, viewModel);
                        } else {
                            viewModel.loadLevel(levelId, levelSize, DragController.forLevelSize(levelSize), levelRotation, true, false, 1, levelProgress, costTime, picTag, parentType);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loaded = false;
                }
                // The fragment may have been destroyed or hidden while the level loaded. These
                // checks run again after requireActivity, which can also fail once the fragment
                // has detached.
                if (destroyed) {
                    return;
                }
                if (isHidden()) {
                    return;
                }
                WeakReference<GameFragment> weakFragment = new WeakReference<>(GameFragment.this);
                Activity activity = null;
                ViewTreeObserver viewTreeObserver = null;
                try {
                    // Throws IllegalStateException once the fragment is detached. activity then
                    // stays null and the error path runs.
                    activity = requireActivity();
                    viewTreeObserver = boardLayout.getViewTreeObserver();
                } catch (IllegalStateException e) {
                    activity = null;
                }
                if (destroyed) {
                    return;
                }
                if (isHidden()) {
                    return;
                }
                // Normal path: wait for the next layout pass of boardLayout and post a retry task;
                // both hold the fragment only weakly, and both are posted to the UI thread, which
                // owns the view tree.
                if (loaded && viewTreeObserver != null && activity != null) {
                    final ViewTreeObserver observer = viewTreeObserver;
                    activity.runOnUiThread(() -> observer.addOnGlobalLayoutListener(new LayoutReadyListener(weakFragment, GameFragment.this)));
                    activity.runOnUiThread(new RetryPostTask(weakFragment, 2));
                    return;
                }
                // Error path: the activity comes from the weak reference, and no message is posted
                // if it is gone or finishing.
                Activity safeActivity = activityRef.get();
                ErrorSink errorSink = new ErrorSink() {
                };
                String msg = "restoringLevelErrorMessage";
                Log.w("ErrorsController ", msg);
                if (safeActivity != null) {
                    if (!safeActivity.isFinishing()) {
                        safeActivity.runOnUiThread(new ErrorMessageTask(safeActivity, errorSink));
                    }
                }
            }
        });
        // Requests a full-screen layout for the decor view, as onStart does.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

}
