/*
 * Builds a jigsaw game from a level image and keeps its progress and saved state up to date.
 * sliceImageIntoPieces loads and scales the image, works out cell and board sizes, and cuts one
 * GamePiece per cell with interlocking edges. Each piece is handed to the UI thread and appended
 * to fragment.boardPieces, and the shared board.cell metrics are set. initPieces and showPuzzle
 * then link the pieces and either deal them into the box or restore their places. updateProgress
 * compares each piece with the target from computePieceCenter, reports milestones, and on a finish
 * saves a snapshot, while savePuzzleState writes level, piece and border rows. The static
 * milestone flags and pieceLayoutPending are shared by every game in the process.
 */
package app.game.board;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.PuzzleApplication;
import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.BorderItem;
import com.calvofen.colorpuzzle.bean.BoardPieceState;
import com.calvofen.colorpuzzle.bean.PieceItem;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.colorpuzzle.orm.room.entity.BorderEntry;
import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;
import com.calvofen.colorpuzzle.orm.room.entity.PiecesEntry;
import com.calvofen.config.RequestClient;
import app.game.popup.DailyRewardDialog;
import app.util.AppUtils;
import app.game.board.data.CoverCacheUtil;
import app.game.board.helper.DisplayOrderComparator;
import app.game.board.helper.InBoxOrderComparator;
import app.game.board.helper.SaveStateTask;
import app.settings.SettingsPrefs;
import app.prefs.PrefsHelper;
import app.game.board.common.ScreenInfo;
import app.game.board.data.error.PuzzleLoadException;
import app.game.board.data.mapper.TypeMapper;
import app.event.PuzzleItemUpdateEvent;
import app.store.LevelEntryRepository;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static helpers and flags, so every fragment passes itself in and all state lives on
 * the fragment, its view model and its board.
 */
public class PuzzleBoardBuilder {
    /**
     * Each milestone flag starts true and is switched to false the first time updateProgress
     * reports that milestone. Nothing in this class sets them back to true.
     */
    public static boolean progress100Notified = true;
    public static boolean progress90Notified = true;
    public static boolean progress70Notified = true;
    public static boolean progress50Notified = true;
    public static boolean progress30Notified = true;
    public static boolean progress10Notified = true;
    /**
     * Set by showPuzzle when a fresh game is dealt into the box and read there to decide whether
     * board.layoutAddons runs. Nothing in this class clears it.
     */
    public static boolean pieceLayoutPending = false;

    /**
     * Does nothing when the view model's state is 1, the same state for which showPuzzle deals a
     * fresh shuffle. Otherwise the first loop initialises every piece with the saved and the
     * current orientation before the second loop resolves links and loads border data.
     */
    public static void initPieces(GameFragment fragment, ArrayList<GamePiece> outList) {
        AppUtils.debugLog("xay--- PuzzleImageInitModule b");
        if (fragment.viewModel.state != 1) {
            for (GamePiece piece : outList) {
                piece.init(fragment, fragment.viewModel.orientation, fragment.orientation);
            }
            for (GamePiece piece : outList) {
                // linkedIds are used as positions in outList. They only find the right piece
                // because slicing appends pieces in row-major order with id = row * cols + col.
                // With 4 columns, id 6 is row 1, column 2 and the seventh entry. The piece's own
                // id is skipped so it never links to itself.
                for (Integer linkId : piece.state.linkedIds) {
                    if (linkId != piece.state.id) {
                        piece.linkedPieces.add(outList.get(linkId));
                    }
                }
                // Sides facing the outer border of the board have a null slot, so they are
                // skipped.
                for (GamePiece.BorderSlot slot : piece.slots) {
                    if (slot != null) {
                        slot.loadData();
                    }
                }
            }
        }
    }

    /**
     * Prepares the pieces for play after slicing and initPieces. A fresh game (state 1) is
     * shuffled into the box. Otherwise pieces are put back in the box or in their board cells. The
     * board is then prepared, the start sound played and the HUD refreshed, and a one-time guide
     * may be scheduled.
     */
    public static void showPuzzle(GameFragment fragment) {
        AppUtils.debugLog("xay--- PuzzleImageInitModule c");
        final Activity activity = fragment.requireActivity();
        // Created once per fragment and reused when the board is shown again.
        if (fragment.spritePool == null) {
            fragment.spritePool = new SpritePool(fragment.board);
        }
        // The array is a copy taken before the shuffle below, so the runnable receives the pieces
        // in their row-major cutting order.
        GamePiece[] array = new GamePiece[fragment.boardPieces.size()];
        fragment.boardPieces.toArray(array);
        activity.runOnUiThread(new PiecesReadyRunnable(fragment, activity, array));
        // Fresh deal: the shuffle gives a random box order, and the state becomes 3, so a second
        // call takes the restore branch instead.
        if (fragment.viewModel.state == 1) {
            Objects.requireNonNull(fragment.dragController);
            boolean isRotated = fragment.levelRotation;
            Collections.shuffle(fragment.boardPieces);
            Random random = new Random();
            for (GamePiece piece : fragment.boardPieces) {
                if (isRotated) {
                    // nextInt(4) yields 0 to 3, so each piece gets 0, 90, 180 or 270 degrees, and
                    // only when the level allows rotation.
                    piece.setRotation(random.nextInt(4) * 90);
                }
            }
            int idx = 0;
            for (GamePiece piece : fragment.boardPieces) {
                piece.setInBox(true);
                piece.resetToBox();
                piece.refreshImage();
                piece.setScaleX(piece.state.scale);
                piece.setScaleY(piece.state.scale);
                // idx runs alongside the list size, so each piece is inserted at the same index as
                // the box position it was given. The comparator sort afterwards fixes the final
                // order.
                piece.setPositionInBox(idx);
                fragment.piecesInBox.add(idx, piece);
                idx++;
            }
            Collections.sort(fragment.piecesInBox, new InBoxOrderComparator());
            fragment.viewModel.state = 3;
            pieceLayoutPending = true;
        } else {
            Objects.requireNonNull(fragment.dragController);
            // Restore path: box pieces go back into piecesInBox. Board pieces are only
            // re-registered in the sprite pool for a restored game whose area is IN_BOARD or
            // OVER_BOARD.
            for (GamePiece piece : fragment.boardPieces) {
                if (piece.state.isInBox) {
                    fragment.piecesInBox.add(piece);
                } else {
                    GamePiece.PieceArea area = piece.state.enumArea;
                    if (fragment.viewModel.restored && (area == GamePiece.PieceArea.IN_BOARD || area == GamePiece.PieceArea.OVER_BOARD)) {
                        float marginX;
                        float marginY;
                        float offsetX;
                        float offsetY;
                        BoardLayoutManager.Cell metrics = piece.cell;
                        // A rotation that is a multiple of 180 (0 or 180 degrees) keeps the
                        // piece's width along x, so the normal margins apply.
                        if (piece.getRotation() % 180.0F == 0.0F) {
                            marginY = metrics.marginY;
                            marginX = metrics.margin;
                            offsetX = AppUtils.subtractRatio(metrics.cellWidth, 2.0F, metrics.pieceWidth / 2.0F, marginX);
                            offsetY = AppUtils.subtractRatio(metrics.cellHeight, 2.0F, metrics.pieceHeight / 2.0F, marginY);
                        } else {
                            // quarter turn: horizontal and vertical margins swap
                            marginX = metrics.marginY;
                            marginY = metrics.margin;
                            offsetY = AppUtils.subtractRatio(metrics.cellWidth, 2.0F, metrics.pieceHeight / 2.0F, marginY);
                            offsetX = AppUtils.subtractRatio(metrics.cellHeight, 2.0F, metrics.pieceWidth / 2.0F, marginX);
                        }
                        SpritePool pool = fragment.spritePool;
                        // Converts the piece view's position into board coordinates by adding the
                        // centring offset and margin and shifting by the pool's origin and
                        // padding.
                        float boardX = piece.getX() + offsetX + marginX - pool.originX + pool.paddingX;
                        float boardY = piece.getY() + offsetY + marginY - pool.originY + pool.paddingY;
                        // Dividing by the cell size, rounding and adding 1 gives a column and row
                        // counted from 1. For example, boardX 250 with cellWidth 100 rounds 2.5 to
                        // 3 and gives column 4, and boardX 0 gives column 1.
                        pool.occupyCell(Math.round(boardX / piece.cell.cellWidth) + 1,
                                Math.round(boardY / piece.cell.cellHeight) + 1, piece);
                    }
                }
                piece.refreshImage();
                piece.setScaleX(piece.state.scale);
                piece.setScaleY(piece.state.scale);
            }
            // Restored box pieces are ordered by DisplayOrderComparator, while a fresh deal above
            // uses InBoxOrderComparator.
            Collections.sort(fragment.piecesInBox, new DisplayOrderComparator());
        }
        // Stores the current orientation as the saved one, which initPieces later compares with
        // fragment.orientation.
        fragment.viewModel.orientation = fragment.orientation;
        final boolean doLayout = pieceLayoutPending;
        // The piece state above is updated even when the screen has gone. Only the board
        // preparation, sound, HUD and guide are skipped when the fragment is destroyed or hidden
        // or the activity is finishing.
        if (!fragment.destroyed && !fragment.isHidden() && !activity.isFinishing()) {
            fragment.board.prepare(fragment);
            if (doLayout) {
                fragment.board.layoutAddons(fragment);
            }
            SettingsPrefs.getInstance().playSound(fragment.requireContext(), R.raw.start);
            System.currentTimeMillis();
            fragment.getActivity().runOnUiThread(new HudUpdateRunnable(fragment, false));
            // State 2 is the value updateProgress sets on a finish. For such a level the overlay
            // item is rebuilt from the stored entry, and nothing is updated when no entry is
            // found.
            if (fragment.viewModel.state == 2) {
                LevelEntry level = LevelEntryRepository.getInstance().getEntry(fragment.levelId);
                if (level != null) {
                    PuzzleItem item = new PuzzleItem(level.getId(), level.getSize(),
                            level.getRotation() == 1,
                            AppUtils.fromStoredType(level.getState()),
                            level.getProgress(), level.getCostTime(), level.getPicTag(), level.getParentType());
                    fragment.overlayController.updateItem(true, fragment.levelId, item);
                }
            }
            // The guide is shown once, one second later, and only for sizes from the fourth
            // portrait size upward. The flag is written before the guide appears, so a crash
            // while it shows does not repeat it.
            if (fragment.levelSize >= DragController.PORTRAIT_SPECS[3].size && !PrefsHelper.getBoolean(fragment.getActivity(), "is_show_guide", false)) {
                // The delay runs on the main looper, and the inner runOnUiThread keeps the
                // preference write and view changes on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left during the second: no activity to show it on.
                        if (fragment.destroyed) return;
                        fragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PrefsHelper.putBoolean(fragment.getActivity(), "is_show_guide", true);
                                fragment.tipOverlay.setVisibility(View.VISIBLE);
                                Integer guideResource = R.drawable.guide_animation;
                                // Glide plays the guide animation in lottieView with GuideListener
                                // attached. skipMemoryCache keeps the animation out of Glide's
                                // memory cache.
                                Glide.with(fragment.lottieView).load(guideResource).optionalCenterInside()
                                        .listener(new GuideListener(fragment)).skipMemoryCache(true).into(fragment.lottieView);
                            }
                        });
                    }
                }), 1000);
            }
        }
    }

    /**
     * Recomputes percentage progress, reports analytics milestones and finishes the game once
     * every piece is in place and upright. Progress counts a piece within 5 px on both axes, while
     * finishing allows 10 px; a finished game's progress is set to 100.
     */
    public static void updateProgress(GameFragment fragment) {
        int correctPieces = 0;
        for (GamePiece piece : fragment.boardPieces) {
            // The target is the position of the piece's own cell, found from its id. For example,
            // with target (340, 520) and a saved position of (343, 517), both differences are at
            // most 5, so the piece counts.
            float[] location = computePieceCenter(fragment, piece.state.id, fragment.viewModel, piece);
            boolean correct = true;
            correct &= Math.abs(location[0] - piece.state.x) <= 5;
            correct &= Math.abs(location[1] - piece.state.y) <= 5;
            // Only whole turns count as upright. A rotation of 360 passes, while 90 or 270 fails.
            correct &= piece.state.rotation % 360 == 0;
            if (correct) {
                correctPieces++;
            }
        }
        int progress = fragment.viewModel.progress;
        // The product is truncated. For example, 12 correct out of a size of 48 gives 25, and 47
        // out of 48 gives 97 rather than 98.
        fragment.viewModel.progress = (int) (100.0 * correctPieces / fragment.viewModel.size);
        // A milestone is only checked when progress changes, and the else-if chain reports at most
        // one per call: the highest one still pending. Jumping from 0 to 55 reports only 50. A
        // later change to 56 then reports 30, because 50 is already done and 30 is still pending.
        if (progress != fragment.viewModel.progress) {
            if (fragment.viewModel.progress >= 100 && progress100Notified) {
                AppUtils.setAnalyticsList("app_game_finish", Arrays.asList(fragment.levelId, fragment.parentType, "" + fragment.levelSize));
                progress100Notified = false;
            } else if (fragment.viewModel.progress >= 90 && progress90Notified) {
                AppUtils.setAnalyticsList("app_game_90", Arrays.asList(fragment.levelId, fragment.parentType, "" + fragment.levelSize));
                progress90Notified = false;
            } else if (fragment.viewModel.progress >= 70 && progress70Notified) {
                AppUtils.setAnalyticsList("app_game_70", Arrays.asList(fragment.levelId, fragment.parentType, "" + fragment.levelSize));
                progress70Notified = false;
            } else if (fragment.viewModel.progress >= 50 && progress50Notified) {
                AppUtils.setAnalyticsList("app_game_50", Arrays.asList(fragment.levelId, fragment.parentType, "" + fragment.levelSize));
                progress50Notified = false;
            } else if (fragment.viewModel.progress >= 30 && progress30Notified) {
                AppUtils.setAnalyticsList("app_game_30", Arrays.asList(fragment.levelId, fragment.parentType, "" + fragment.levelSize));
                progress30Notified = false;
            } else if (fragment.viewModel.progress >= 10 && progress10Notified) {
                AppUtils.setAnalyticsList("app_game_10", Arrays.asList(fragment.levelId, fragment.parentType, "" + fragment.levelSize));
                progress10Notified = false;
            }
        }
        // Posted on every call, whether or not progress changed.
        fragment.getActivity().runOnUiThread(new ProgressUpdateRunnable(fragment));
        // The finish check stops at the first piece that is more than 10 px off or not upright.
        // With no pieces at all, finished stays true.
        boolean finished = true;
        for (GamePiece piece : fragment.boardPieces) {
            float[] location = computePieceCenter(fragment, piece.state.id, fragment.viewModel, piece);
            AppUtils.debugLog("location 5555:" + location[0] + "  " + location[1]);
            finished &= !(Math.abs(location[0] - piece.state.x) > 10);
            finished &= !(Math.abs(location[1] - piece.state.y) > 10);
            finished &= piece.state.rotation % 360 == 0;
            if (!finished) {
                break;
            }
        }
        if (finished) {
            Context context = fragment.requireContext().getApplicationContext();
            // On a finish, touch is turned off and the view model is marked state 2 with progress
            // 100 before the result is saved.
            fragment.gameState = 5;
            fragment.gameContainer.touchEnabled = false;
            fragment.viewModel.state = 2;
            fragment.viewModel.progress = 100;
            SettingsPrefs soundPlayer = SettingsPrefs.getInstance();
            Log.d("xay---", "playWin: ");
            soundPlayer.playSound(fragment.requireContext(), R.raw.finish);
            // Adds the time since startTime to any time carried over from earlier sessions.
            fragment.viewModel.costTime += System.currentTimeMillis() - fragment.startTime;
            // The entry is read before the save below starts, so it holds the last saved values.
            // Only when no entry exists is the item built from the fragment, with progress 100 and
            // the current cost time.
            LevelEntry entry = LevelEntryRepository.getInstance().getEntry(fragment.levelId);
            PuzzleItem data = null;
            if (entry != null) {
                data = new PuzzleItem(entry.getId(), entry.getSize(), entry.getRotation() == 1,
                        AppUtils.fromStoredType(entry.getState()), entry.getProgress(), entry.getCostTime(),
                        entry.getPicTag(), entry.getParentType());
                fragment.overlayController.updateItem(true, fragment.levelId, data);
            } else {
                data = new PuzzleItem(fragment.levelId, fragment.levelSize, false, 0, 100, fragment.viewModel.costTime, fragment.picTag, fragment.parentType);
                fragment.overlayController.updateItem(true, fragment.levelId, data);
            }
            DailyRewardDialog.showFinishReward(fragment);
            // The incremented count is kept both in the static CoverCacheUtil.gamesPlayed and in
            // the default shared preferences under "gamesPlayed".
            CoverCacheUtil.gamesPlayed = CoverCacheUtil.getInstance(context).getGamesPlayed(context) + 1;
            PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                    .putInt("gamesPlayed", CoverCacheUtil.gamesPlayed).apply();
            // The save thread gets a snapshot rather than the live view model. Each PieceItem is
            // recreated and each border array is new, but the BorderItem objects inside are the
            // same references. The rows, cols and sizeOption values are unboxed here, so a null
            // value throws.
            GameViewModel source = fragment.viewModel;
            GameViewModel copy = new GameViewModel();
            copy.id = source.id;
            copy.size = source.size;
            copy.rows = source.rows.intValue();
            copy.cols = source.cols.intValue();
            copy.sizeOption = source.sizeOption.intValue();
            copy.rotated = source.rotated;
            copy.picTag = source.picTag;
            copy.parentType = source.parentType;
            copy.orientation = source.orientation;
            copy.pieces = new ArrayList<>();
            for (PieceItem item : source.pieces) {
                copy.pieces.add(new PieceItem(item.id, item.type, item.isInBox, item.position, item.enumArea, item.scale,
                        item.x, item.y, item.linkedIds, (int) item.rotation));
            }
            copy.borders = new ArrayList<>();
            for (BorderItem[] items : source.borders) {
                BorderItem[] itemsCopy = new BorderItem[items.length];
                copy.borders.add(itemsCopy);
                for (int i = 0; i < items.length; i++) {
                    itemsCopy[i] = items[i];
                }
            }
            copy.state = source.state;
            copy.gameMode = source.gameMode;
            copy.restored = source.restored;
            copy.flipped = source.flipped;
            copy.boardWidth = source.boardWidth;
            copy.boardHeight = source.boardHeight;
            copy.cellWidth = source.cellWidth;
            copy.cellHeight = source.cellHeight;
            copy.progress = source.progress;
            copy.costTime = source.costTime;
            copy.createdAt = source.createdAt;
            copy.updatedAt = source.updatedAt;
            copy.progress = 100;
            // One saved state per piece, in the current order of boardPieces.
            ArrayList<BoardPieceState> outList = new ArrayList<>();
            for (GamePiece piece : fragment.boardPieces) {
                BoardPieceState pieceState = piece.getPieceToSave();
                outList.add(pieceState);
            }
            // The snapshot and piece states are handed to SaveStateTask on a new thread, so the
            // database work stays off the UI thread.
            new Thread(new SaveStateTask(copy, outList, fragment.getActivity())).start();
        }
    }

    /**
     * Returns the x and y at which a piece view of its own width and height sits centred on the
     * cell for pieceIdx. Columns are centred across boardBase, and row rowOffset starts at the
     * vertical middle of boardLayout. For example, with boardBase width 1000, cellWidth 200 and 4
     * columns, startX is 100. Column 2 then gives 400 + 100 − 150 + 100 = 450 for a 300 px wide
     * piece, which is the cell centre of 600 minus half the width.
     */
    public static float[] computePieceCenter(GameFragment fragment, int pieceIdx, GameViewModel puzzle, GamePiece piece) {
        float[] pos = new float[2];
        try {
            int col = pieceIdx % puzzle.cols;
            int row = pieceIdx / puzzle.cols;
            // This works out to rows / 2 rounded down. For example, 6 rows and 4 columns give 24 /
            // 2 / 4 = 3, and 5 rows and 3 columns give 7 / 3 = 2.
            int rowOffset = (puzzle.rows * puzzle.cols / 2) / puzzle.cols;
            float centerY = fragment.boardLayout.getHeight() / 2;
            float startX = (fragment.boardBase.getWidth() - fragment.board.cell.cellWidth * puzzle.cols) / 2.0f;
            float pieceLeft = col * fragment.board.cell.cellWidth + startX - piece.getWidth() / 2;
            float targetX = fragment.board.cell.cellWidth / 2.0f + pieceLeft;
            float pieceTop = (row - rowOffset) * fragment.board.cell.cellHeight + centerY - piece.getHeight() / 2;
            float targetY = fragment.board.cell.cellHeight / 2.0f + pieceTop;
            pos[0] = targetX;
            pos[1] = targetY;
        } catch (Exception e) {
            pos[0] = 0.0f;
            pos[1] = 0.0f;
        }
        return pos;
    }

    /**
     * Writes the level, its pieces and their borders with a find-then-update-or-insert step for
     * each row. The keys are the level id and size, then the piece id, then the border direction.
     * When done, it posts PuzzleItemUpdateEvent on the UI thread. activity must be a MainActivity,
     * because the cast below runs before the task is queued.
     */
    public static void savePuzzleState(final GameViewModel puzzle, final ArrayList<BoardPieceState> outList, final Activity activity) {
        Runnable saveTask = new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(CoverCacheUtil.getInstance(activity));
                // The list is copied when the task runs, not when savePuzzleState is called, so
                // pieces added before then are saved too.
                BoardPieceState[] pieces = outList.toArray(new BoardPieceState[0]);
                String sId = puzzle.id;
                String sSize = Integer.toString(puzzle.size);
                // The level row is updated when one exists for this id and size, and inserted
                // otherwise. Both branches build the same entry and set picTag and parentType
                // after construction.
                if (LevelEntryRepository.getInstance().findLevel(puzzle.id, puzzle.size) != null) {
                    LevelEntry entry = new LevelEntry(puzzle.id, puzzle.size, Integer.valueOf(TypeMapper.map(puzzle.state)),
                            puzzle.progress, puzzle.costTime, puzzle.rotated ? 1 : 0,
                            puzzle.restored ? 1 : 0, puzzle.flipped ? 1 : 0, Integer.valueOf(puzzle.orientation),
                            Integer.valueOf(puzzle.boardWidth), Integer.valueOf(puzzle.boardHeight), Float.valueOf(puzzle.cellWidth),
                            Float.valueOf(puzzle.cellHeight), System.currentTimeMillis(), puzzle.createdAt,
                            puzzle.updatedAt);
                    entry.picTag = puzzle.picTag;
                    entry.parentType = puzzle.parentType;
                    LevelEntryRepository.getInstance().levelDao.update(entry);
                } else {
                    LevelEntry entry = new LevelEntry(puzzle.id, puzzle.size, Integer.valueOf(TypeMapper.map(puzzle.state)),
                            puzzle.progress, puzzle.costTime, puzzle.rotated ? 1 : 0,
                            puzzle.restored ? 1 : 0, puzzle.flipped ? 1 : 0, Integer.valueOf(puzzle.orientation),
                            Integer.valueOf(puzzle.boardWidth), Integer.valueOf(puzzle.boardHeight), Float.valueOf(puzzle.cellWidth),
                            Float.valueOf(puzzle.cellHeight), System.currentTimeMillis(), puzzle.createdAt,
                            puzzle.updatedAt);
                    entry.picTag = puzzle.picTag;
                    entry.parentType = puzzle.parentType;
                    LevelEntryRepository.getInstance().levelDao.insert(entry);
                }
                for (int i = 0; i < pieces.length; i++) {
                    PieceItem p = pieces[i].piece;
                    // Linked ids are stored as one dash-joined string. For example, [3, 7, 8]
                    // becomes "3-7-8", and an empty list becomes "".
                    StringBuilder linkedIdsText = new StringBuilder();
                    int len = p.linkedIds.size();
                    int lastIndex = len - 1;
                    for (int j = 0; j < len; j++) {
                        linkedIdsText.append(p.linkedIds.get(j).toString());
                        if (j < lastIndex) {
                            linkedIdsText.append("-");
                        }
                    }
                    if (LevelEntryRepository.getInstance().piecesDao.find(sId, Integer.valueOf(sSize),
                            Integer.valueOf(p.id)) != null) {
                        PiecesEntry entry = new PiecesEntry(sId, Integer.valueOf(sSize), Integer.valueOf(p.id),
                                Integer.valueOf(TypeMapper.map(p.type)), p.isInBox ? 1 : 0,
                                Integer.valueOf(p.position), Integer.valueOf(p.enumArea.status),
                                Float.valueOf(p.scale), Float.valueOf(p.x), Float.valueOf(p.y),
                                linkedIdsText.toString(), Float.valueOf(p.rotation));
                        LevelEntryRepository.getInstance().piecesDao.update(entry);
                    } else {
                        PiecesEntry entry = new PiecesEntry(sId, Integer.valueOf(sSize), Integer.valueOf(p.id),
                                Integer.valueOf(TypeMapper.map(p.type)), p.isInBox ? 1 : 0,
                                Integer.valueOf(p.position), Integer.valueOf(p.enumArea.status),
                                Float.valueOf(p.scale), Float.valueOf(p.x), Float.valueOf(p.y),
                                linkedIdsText.toString(), Float.valueOf(p.rotation));
                        LevelEntryRepository.getInstance().piecesDao.insert(entry);
                    }
                    // Only sides with a neighbour have a slot, so a piece writes at most four
                    // border rows, one per direction.
                    for (int j = 0; j < pieces[i].slots.length; j++) {
                        if (pieces[i].slots[j] != null) {
                            BorderItem borderItem = pieces[i].slots[j].borderItem;
                            if (LevelEntryRepository.getInstance().borderDao.find(sId, Integer.valueOf(sSize),
                                    Integer.valueOf(p.id), Integer.valueOf(borderItem.directionEnum.direction)) != null) {
                                BorderEntry entry = new BorderEntry(sId, Integer.valueOf(sSize), Integer.valueOf(p.id),
                                        Integer.valueOf(borderItem.row), borderItem.colorIndex,
                                        Integer.valueOf(borderItem.directionEnum.direction),
                                        Integer.valueOf(borderItem.borderType.value), -1);
                                LevelEntryRepository.getInstance().borderDao.update(entry);
                            } else {
                                BorderEntry entry = new BorderEntry(sId, Integer.valueOf(sSize), Integer.valueOf(p.id),
                                        Integer.valueOf(borderItem.row), borderItem.colorIndex,
                                        Integer.valueOf(borderItem.directionEnum.direction),
                                        Integer.valueOf(borderItem.borderType.value), -1);
                                LevelEntryRepository.getInstance().borderDao.insert(entry);
                            }
                        }
                    }
                }
                // The event is posted only after every level, piece and border write above has
                // been issued.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.debugLog(" send PuzzleItemUpdate");
                        EventBus.getDefault().post(new PuzzleItemUpdateEvent());
                    }
                });
            }
        };
        MainActivity mainActivity = (MainActivity) activity;
        // run on the activity's executor, or on a new thread when there is none
        if (mainActivity.executor == null) {
            new Thread(saveTask).start();
        } else {
            mainActivity.executor.execute(saveTask);
        }

    }

    /**
     * Cuts the level image into rows × cols pieces and sets the board and cell metrics used by the
     * other methods. It throws PuzzleLoadException when the image cannot be decoded or the screen
     * size is zero. Pieces are appended to fragment.boardPieces in row-major order and posted to
     * the UI thread one by one.
     */
    public static void sliceImageIntoPieces(GameFragment fragment, GameViewModel puzzle) throws PuzzleLoadException {
        AppUtils.debugLog("xay--- PuzzleImageInitModule a");
        final BoardLayoutManager board = fragment.board;
        int spacing = board.gridSpacing;
        Activity activity = fragment.requireActivity();
        Context ctx = activity.getApplicationContext();
        // Screen and view sizes are copied into the board before any metric is derived from them.
        ScreenInfo screenInfo = new ScreenInfo(activity);
        board.screenWidth = screenInfo.width;
        board.screenHeight = screenInfo.height;
        board.viewHeight = board.view.getHeight();
        board.viewWidth = board.view.getWidth();
        board.minViewSide = Math.min(board.viewHeight, board.viewWidth);
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            String dataPath = RequestClient.getDataPath(String.valueOf(puzzle.id));
            // Images bundled with the app are read from items/<id>/content.png in the assets.
            // Others are decoded from the data path as a file.
            if (dataPath.startsWith("file:///android_asset")) {
                inputStream = ctx.getAssets().open("items/" + puzzle.id + "/content.png");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // The first decode only fills in the sizes in options. The stream is reset because
                // that pass consumed it before the real decode.
                BitmapFactory.decodeStream(inputStream, new Rect(-1, -1, -1, -1), options);
                inputStream.reset();
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                bitmap = BitmapFactory.decodeStream(inputStream, new Rect(-1, -1, -1, -1), options);
            } else {
                bitmap = BitmapFactory.decodeFile(RequestClient.getDataPath(String.valueOf(puzzle.id)));
            }
        } catch (Exception e1) {

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Any failure while reading or decoding leaves bitmap null, and this check turns that into
        // PuzzleLoadException.
        if (bitmap == null) {
            throw new PuzzleLoadException();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float clipMinX = AppUtils.densityScale(ctx, 80) * 1.0f;
        // Picks a scale that makes 98% of one column or row as wide as the value from
        // AppUtils.densityScale(ctx, 80). The smaller of the two ratios is kept and clamped to
        // 1–3, so the image is enlarged at most threefold and never shrunk. For example, a value
        // of 240, a width of 1000 and 10 columns give 240 / 98 ≈ 2.45.
        float scaleX = clipMinX / (width * 0.98f / (puzzle.cols * 1.0f));
        float scaleY = clipMinX / (height * 0.98f / (puzzle.rows * 1.0f));
        float scale = Math.min(scaleX, scaleY);
        scale = Math.min(scale, 3);
        scale = Math.max(1, scale);

        int newWidth = (int) (width * scale);
        int newHeight = (int) (height * scale);
        Bitmap sample = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

        int puzzleWidth = sample.getWidth();
        double puzzleHeight = sample.getHeight();

        if (board.screenWidth == 0 || board.screenHeight == 0) {
            throw new PuzzleLoadException();
        }
        // The board is fitted to the shorter screen side.
        int gameSide = Math.min(board.screenHeight, board.screenWidth);

        board.baseScale = 1;
        // This is the image height scaled so its width equals gameSide. For example, a 1000×1500
        // image on a 1080 side gives 1620.
        float fittedHeight = (int) Math.round(puzzleHeight / puzzleWidth * gameSide);
        // The zoom is clamped to 2–8, and the maximum zoom is 10% above it. For example, a width
        // of 1000, a fitted height of 1620 and an aspect ratio of 2 give about 0.01, which becomes
        // 2.0 with a maximum of 2.2.
        board.zoom = puzzleWidth / (fittedHeight / screenInfo.aspectRatio) / 125.0f / 0.98f;
        if (board.zoom < 2.0f) {
            board.zoom = 2.0f;
        } else if (board.zoom > 8.0f) {
            board.zoom = 8.0f;
        }
        board.maxZoom = board.zoom * 1.1f;

        int innerMinX = Math.min(screenInfo.marginStart, screenInfo.marginEnd);
        board.minPadding = innerMinX;
        Math.round(screenInfo.densityDpi / 160.0f * 3.0f);
        int bitmapW = (int) (gameSide * 0.98f);
        int bitmapH = (int) (fittedHeight * 0.98f);
        Context context = fragment.requireContext();
        // The board is 98% of the fitted size, and cells are rounded to whole pixels. The board
        // size is cols × cell, so it can differ a little from bitmapW. For example, 1058 / 8
        // rounds to 132, giving a 1056 px board.
        int colPxW = Math.round(bitmapW / (puzzle.cols * 1.0f));
        int rowPxH = Math.round(bitmapH / (puzzle.rows * 1.0f));
        puzzle.cellWidth = colPxW;
        puzzle.cellHeight = rowPxH;
        puzzle.boardWidth = puzzle.cols * colPxW;
        puzzle.boardHeight = puzzle.rows * rowPxH;
        board.boardWidth = puzzle.boardWidth;
        board.boardHeight = puzzle.boardHeight;

        int rows = puzzle.rows;
        int cols = puzzle.cols;
        // Integer division drops any remainder, so a few pixels at the right and bottom of the
        // sample belong to no piece. For example, 2449 / 10 gives 244, leaving 9 columns of pixels
        // out.
        int pieceW = sample.getWidth() / cols;
        int pieceH = sample.getHeight() / rows;
        // This ratio maps source pixels to cell pixels. It scales the margins below and becomes
        // the initial scale of new pieces. For example, a 132 px cell and a 244 px piece give
        // about 0.54.
        float scaleRatioX = (colPxW * 1.0f / (pieceW * 1.0f));
        float scaleRatioY = (rowPxH * 1.0f / (pieceH * 1.0f));
        float minRate = Math.min(scaleRatioX, scaleRatioY);
        AppUtils.debugLog("min2:" + minRate);
        int clipImagePadding = (int) Math.ceil(16.0);
        // Each margin is a third of the piece size but at least 16 px, leaving room for the tabs
        // outside the cell. For example, 244 / 3 = 81.
        int marginX = Math.max(pieceW / 3, clipImagePadding);
        int marginY = Math.max(pieceH / 3, clipImagePadding);
        // This one Cell object is shared by every piece through piece.cell.
        board.cell = new BoardLayoutManager.Cell();
        board.cell.cellWidth = colPxW;
        board.cell.cellHeight = rowPxH;
        board.cell.margin = marginX * minRate;
        board.cell.marginY = marginY * minRate;

        // Seeded with the level's creation time, so a saved level is cut with the same outline
        // each time it is restored.
        Random random = new Random(puzzle.createdAt);
        PieceOutline[] outline = new PieceOutline[rows * cols];
        // The edge shape gets three quarters of the smaller margin. For example, margins of 81 and
        // 90 give 60.
        int padding = (int) Math.min(marginX * 0.75f, marginY * 0.75f);

        Paint maskClipPaint = new Paint();
        maskClipPaint.setAntiAlias(true);
        maskClipPaint.setFilterBitmap(true);
        maskClipPaint.setDither(true);
        maskClipPaint.setColor(Integer.MIN_VALUE);
        maskClipPaint.setStyle(Paint.Style.FILL);

        Paint boundsPaint = new Paint();
        boundsPaint.setAntiAlias(true);
        boundsPaint.setFilterBitmap(true);
        boundsPaint.setDither(true);
        int boundsColor = PuzzleApplication.appContext.getResources().getColor(R.color.une);
        boundsPaint.setColor(boundsColor);
        boundsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        boundsPaint.setStrokeWidth(3.0f);

        Paint linesPaint = new Paint();
        linesPaint.setAntiAlias(true);
        linesPaint.setFilterBitmap(true);
        linesPaint.setDither(true);
        linesPaint.setColor(PuzzleApplication.appContext.getResources().getColor(R.color.ash));
        linesPaint.setStyle(Paint.Style.STROKE);
        linesPaint.setStrokeWidth(5.0f);

        int currY = 0;

        // currX and currY track the top-left corner of the current cell in the sample image.
        for (int row = 0; row < rows; row++) {

            int currX = 0;
            for (int col = 0; col < cols; col++) {

                int poolIdx = row * cols + col;

                // Neighbouring pixels are taken only on sides that have a neighbour, which keeps
                // the crop inside the sample at the image borders.
                int left = col > 0 ? marginX : 0;
                int top = (row > 0 ? marginY : 0);
                int right = (col < (cols - 1) ? marginX : 0);
                int bottom = (row < (rows - 1) ? marginY : 0);
                // the clipped image starts after the margin on the sides without a neighbour
                int drawX = col > 0 ? 0 : marginX;
                int drawY = row > 0 ? 0 : marginY;

                Bitmap clippedImageBitmap = Bitmap.createBitmap(sample, currX - left, currY - top, left + pieceW + right, top + pieceH + bottom);
                // Every piece bitmap has the same size, the piece plus a margin on all four sides,
                // whatever its position.
                Bitmap shadowBitmap = Bitmap.createBitmap(pieceW + marginX + marginX, pieceH + marginY + marginY, Bitmap.Config.ARGB_8888);
                Canvas shadowCanvas = new Canvas(shadowBitmap);
                PuzzleEdge[] edges = new PuzzleEdge[4];
                // Each cell owns indexes base+0 to base+3 for top, right, bottom and left. For
                // example, piece 7 uses 70 to 73.
                int edgeIndexBase = poolIdx * 10;

                // The outer border rows and columns get NEUTRAL edges. Inner top and left edges
                // are taken from a copy of the neighbour's bottom or right edge and relabelled, so
                // adjoining pieces are cut along the same edge.
                if (row == 0) {
                    edges[0] = new PuzzleEdge(edgeIndexBase, random, GamePiece.Side.TOP, GamePiece.Link.NEUTRAL, pieceW, padding);
                } else {
                    edges[0] = outline[poolIdx - cols].edges[2].copy();
                    edges[0].side = GamePiece.Side.TOP;
                }
                if (col == 0) {
                    edges[3] = new PuzzleEdge(edgeIndexBase + 3, random, GamePiece.Side.LEFT, GamePiece.Link.NEUTRAL, pieceH, padding);
                } else {
                    edges[3] = outline[poolIdx - 1].edges[1].copy();
                    edges[3].side = GamePiece.Side.LEFT;
                }
                if (col == cols - 1) {
                    edges[1] = new PuzzleEdge(edgeIndexBase + 1, random, GamePiece.Side.RIGHT, GamePiece.Link.NEUTRAL, pieceH, padding);
                } else {
                    // A new right or bottom edge is NEGATIVE only when the opposite left or top
                    // edge is NEGATIVE, and POSITIVE otherwise.
                    GamePiece.Link link = edges[3].link == GamePiece.Link.NEGATIVE ? GamePiece.Link.NEGATIVE : GamePiece.Link.POSITIVE;
                    edges[1] = new PuzzleEdge(edgeIndexBase + 1, random, GamePiece.Side.RIGHT, link, pieceH, padding);
                }
                if (row == rows - 1) {
                    edges[2] = new PuzzleEdge(edgeIndexBase + 2, random, GamePiece.Side.BOTTOM, GamePiece.Link.NEUTRAL, pieceW, padding);
                } else {
                    GamePiece.Link link = edges[0].link == GamePiece.Link.NEGATIVE ? GamePiece.Link.NEGATIVE : GamePiece.Link.POSITIVE;
                    edges[2] = new PuzzleEdge(edgeIndexBase + 2, random, GamePiece.Side.BOTTOM, link, pieceW, padding);
                }
                outline[poolIdx] = new PieceOutline(edges);
                PieceOutline outlineItem = outline[poolIdx];
                outlineItem.buildPath(pieceW, pieceH, marginX, marginY);
                Path slotAffectedMaskPath = outlineItem.buildPath(pieceW, pieceH, marginX, marginY);
                new Path();

                int[] edgeIndexes = {edges[0].index, edges[1].index, edges[2].index, edges[3].index};
                GamePiece.Link[] edgeLinks = {edges[0].link, edges[1].link, edges[2].link, edges[3].link};
                Paint imagePaint = new Paint();
                imagePaint.setAntiAlias(true);
                imagePaint.setFilterBitmap(true);
                imagePaint.setColor(0xFF000000);
                imagePaint.setStyle(Paint.Style.FILL);
                imagePaint.setDither(true);

                // The outline is filled in opaque black first, then SRC_IN draws the image only
                // where that fill is. The result is the image clipped to the piece shape, with a
                // transparent area outside it.
                shadowCanvas.drawPath(slotAffectedMaskPath, imagePaint);
                imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                shadowCanvas.drawBitmap(clippedImageBitmap, drawX, drawY, imagePaint);
                int pSize = puzzle.pieces.size();
                // Saved state is used only when the lists already reach this index. When the
                // constructor leaves state null, a new state is built below.
                PieceItem savedItem = pSize > poolIdx ? puzzle.pieces.get(poolIdx) : null;
                int bSize = puzzle.borders.size();
                BorderItem[] items = bSize > poolIdx ? puzzle.borders.get(poolIdx) : null;
                GamePiece piece = new GamePiece(context, savedItem, items);
                if (piece.state == null) {
                    piece.slots = new GamePiece.BorderSlot[4];
                    piece.borderItems = new BorderItem[4];
                    Integer[] neighbourIds = new Integer[4];
                    int openSides = 0;
                    // Sides are numbered top, right, bottom, left, matching the edge order and
                    // Side.fromIndex. For example, with 4 columns, piece 5 has neighbours 1, 6, 9
                    // and 4.
                    neighbourIds[0] = row > 0 ? poolIdx - cols : null;
                    neighbourIds[1] = col < cols - 1 ? poolIdx + 1 : null;
                    neighbourIds[2] = row < rows - 1 ? poolIdx + cols : null;
                    neighbourIds[3] = col > 0 ? poolIdx - 1 : null;
                    for (int z = 0; z < neighbourIds.length; z++) {
                        if (neighbourIds[z] == null) {
                            openSides++;
                            piece.slots[z] = null;
                            piece.borderItems[z] = null;
                        } else {
                            GamePiece.Side side = GamePiece.Side.fromIndex(z);
                            int edgeIndex = edgeIndexes[z];
                            Integer neighbourId = neighbourIds[z];
                            GamePiece.Link edgeLink = edgeLinks[z];
                            BorderItem item = new BorderItem(side, edgeIndex, poolIdx, neighbourId, edgeLink);
                            piece.slots[z] = new GamePiece.BorderSlot(piece, item);
                            piece.borderItems[z] = item;
                        }
                    }
                    // no open side: 3, one open side: 1, otherwise 2
                    int pieceType = openSides == 0 ? 3 : openSides == 1 ? 1 : 2;
                    PieceItem newItem = new PieceItem(poolIdx, false, 0, GamePiece.PieceArea.OVER_BOARD, pieceType, minRate,
                            0.0f, 0.0f);
                    newItem.playingFlag = false;
                    piece.state = newItem;
                    // Inserting at poolIdx keeps the piece and border lists indexed by piece id,
                    // which initPieces and savePuzzleState rely on.
                    puzzle.pieces.add(poolIdx, newItem);
                    puzzle.borders.add(poolIdx, piece.borderItems);
                }
                // All piece bitmaps are the same size, so the first piece is enough to fix the
                // cell's piece size and its centre as origin.
                if (col == 0 && row == 0) {
                    Math.max(2, pieceW / 40);
                    Math.max(4, pieceW / 20);
                    int mWidth = board.cell.pieceWidth = shadowBitmap.getWidth();
                    int mHeight = board.cell.pieceHeight = shadowBitmap.getHeight();
                    board.cell.originX = mWidth / 2f;
                    board.cell.originY = mHeight / 2f;
                }
                // When the fragment is gone, break leaves only the current row without adding this
                // piece, and the outer loop moves on to the next row.
                if (!fragment.isDetached() && !fragment.destroyed && !fragment.isHidden()) {
                    piece.cell = board.cell;
                    piece.outlinePaint.setAntiAlias(true);
                    piece.outlinePaint.setFilterBitmap(true);
                    piece.outlinePaint.setStyle(Paint.Style.STROKE);
                    piece.outlinePaint.setColor(PuzzleApplication.appContext.getColor(R.color.ash));
                    piece.outlinePaint.setMaskFilter(new BlurMaskFilter(25.0f, BlurMaskFilter.Blur.NORMAL));
                    // The piece view and its bitmap are handed to the UI thread, while the piece
                    // is added to the list right away.
                    fragment.requireActivity().runOnUiThread(new PieceAddRunnable(piece, fragment, shadowBitmap));
                } else {
                    break;
                }
                fragment.boardPieces.add(piece);
                currX += pieceW;
            }
            currY += pieceH;
        }
        final BoardLayoutManager.Cell metrics = board.cell;
        int bound = board.minViewSide;
        // Half the difference between the board bitmap and the shorter view side, reduced to
        // within one cell. For example, 1058 and 900 give 79, which stays 79 for a 132 px cell.
        board.offsetX = (bitmapW - bound) / 2.0f % metrics.cellWidth;
        board.offsetY = (bitmapH - bound) / 2.0f % metrics.cellHeight;
    }
}
