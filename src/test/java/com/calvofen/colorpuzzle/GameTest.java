/*
 * Drives the game screen of a running app with synthetic touch events and checks pieces, progress,
 * saves, zoom, hints, tools and music. open() starts the app once per test on a fixed 360x740 dp
 * screen, shows the size dialog for a picture and waits until loading ends. Later calls in the
 * same test reuse the app unless app was set to null. Touch helpers share downTime so the events
 * of one gesture agree. settle() and saved() mix real sleeps with looper time because loading and
 * saving run on other threads, and tearDown finishes the app, which closes the store.
 */
package com.calvofen.colorpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calvofen.colorpuzzle.orm.UserProperty;
import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;
import com.calvofen.colorpuzzle.services.MusicService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.game.board.DragController;
import app.game.board.GameFragment;
import app.game.board.GamePiece;
import app.game.board.PuzzleBoardBuilder;
import app.game.board.SizeDialogFragment;
import app.game.board.popup.HintDialog;
import app.game.popup.PauseDialog;
import app.settings.SettingsPrefs;
import app.ui.main.HomeFragment;
import app.store.LevelEntryRepository;
import app.util.AppUtils;

/** The game screen driven as a player does: touches on the pieces, the board and the buttons. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    /**
     * Null until the first open() of a test; setting it back to null makes the next open() start a
     * new activity over the same store.
     */
    private AppScreens app;
    private GameFragment game;
    /**
     * Every data source the shadow media player is asked to prepare, in order; the win test looks
     * for the finish sound here.
     */
    private final List<DataSource> sounds = new ArrayList<>();

    /**
     * Runs after each test, even a failing one; app is still null if the test failed before its
     * first open(), hence the check.
     */
    @After
    public void tearDown() {
        if (app != null) {
            app.finish();
        }
    }

    /** Starts the app and opens a picture the way the lists do: the size dialog, its first (3x3) size. */
    private GameFragment open(String id, int sizeIndex, boolean rotation) {
        // Only the first call in a test starts the app. The media provider and screen qualifiers
        // must be set before the activity is built, or the first sounds and the layout would miss
        // them. Each source gets MediaInfo(100, 0): 100 ms long, prepared with no delay.
        if (app == null) {
            ShadowMediaPlayer.setMediaInfoProvider(ds -> {
                sounds.add(ds);
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            });
            RuntimeEnvironment.setQualifiers("w360dp-h740dp");
            app = new AppScreens();
            app.runUntil(HomeFragment.class, 15000);
        }
        // Shows the size dialog directly with the arguments the lists pass, so any picture id can
        // be opened without finding it on a gallery page.
        SizeDialogFragment sizes = new SizeDialogFragment();
        Bundle args = new Bundle();
        args.putString("SIZE_LV_SELECTED", id);
        args.putString("parentType", "gallery");
        args.putString("picTag", "1");
        sizes.setArguments(args);
        sizes.show(app.activity.getSupportFragmentManager(), "sizeDialogFragment");
        // 300 ms of looper time lets the dialog fragment build its view before its checkbox and
        // rows are read.
        AppScreens.idle(300);
        ((CheckBox) sizes.getView().findViewById(R.id.size_rotation)).setChecked(rotation);
        ((LinearLayout) sizes.getView().findViewById(R.id.size_list)).getChildAt(sizeIndex).performClick();
        // runUntil returns null if no GameFragment appears within 3000 ms of looper time, and
        // assertNotNull turns that into a clear failure.
        game = app.runUntil(GameFragment.class, 3000);
        assertNotNull(game);
        // At most 1000 rounds of about 20 ms real and 20 ms looper time each. The loop stops when
        // gameState is 3, the value asserted after a plain continue, or 5, the value asserted once
        // every piece is placed.
        for (int t = 0; t < 1000 && game.gameState != 3 && game.gameState != 5; t++) {
            settle();
        }
        AppScreens.idle(200);
        return game;
    }

    /** Gives the loading and saving threads real time, the main looper its part of it. */
    private static void settle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it; the looper still gets its 20 ms.
            Thread.currentThread().interrupt();
        }
        AppScreens.idle(20);
    }

    /**
     * Down time of the gesture in progress, set only by ACTION_DOWN; every gesture must begin with
     * one, or its later events carry the previous gesture's time.
     */
    private long downTime;

    private void touch(View v, int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // Each event carries the gesture's down time and the current time, as real touches do;
        // recycle returns it to the pool after dispatch.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Screen point of a view's centre inside the (unzoomed) board. */
    private float[] centre(View v) {
        int[] loc = new int[2];
        ((View) v.getParent()).getLocationOnScreen(loc);
        // Adds the parent's screen position, the view's own offset and half its size; e.g. parent
        // at (0, 400), x 30 and width 60 give 0 + 30 + 30 = 60. The board's scale and translation
        // are not applied.
        return new float[]{loc[0] + v.getX() + v.getWidth() / 2f, loc[1] + v.getY() + v.getHeight() / 2f};
    }

    private float[] target(GamePiece p) {
        // The point the app computes for the piece's place; the tests compare it with getX and
        // getY, so it is in the same coordinates as the piece's position.
        return PuzzleBoardBuilder.computePieceCenter(game, p.state.id, game.viewModel, p);
    }

    /**
     * Drags a piece (out of the box first, if it is there, the box scrolled either way until it shows) so that it
     * ends (dx, dy) px from its target.
     */
    private void drag(GamePiece p, float dx, float dy) {
        // A box piece counts as fully shown when its centre lies within half - boxSize/2 of the
        // box middle. E.g. with width 360 and boxSize 80, a centre at 400 is 220 from 180, more
        // than 140, so the box is swiped 100 px left. The box test shows that pieces follow such a
        // swipe one to one.
        float half = game.boardBottom.getWidth() / 2f;
        while (p.state.isInBox && Math.abs(centre(p)[0] - half) > half - game.dragController.boxSize / 2) {
            float step = centre(p)[0] > half ? -100 : 100;
            touch(game.boardBottom, MotionEvent.ACTION_DOWN, 200, 20);
            touch(game.boardBottom, MotionEvent.ACTION_MOVE, 200 + step, 20);
            touch(game.boardBottom, MotionEvent.ACTION_UP, 200 + step, 20);
        }
        // The finger goes down on the piece's centre; a piece still in the box is first pulled up
        // out of it, boxSize up and then 20 px more.
        float[] c = centre(p);
        touch(p, MotionEvent.ACTION_DOWN, c[0], c[1]);
        if (p.state.isInBox) {
            c[1] -= game.dragController.boxSize + 20;
            touch(p, MotionEvent.ACTION_MOVE, c[0], c[1] + 20);
            touch(p, MotionEvent.ACTION_MOVE, c[0], c[1]);
        }
        // Moves the finger by the distance from the piece's position to its target plus (dx, dy);
        // since the piece follows the finger, it ends at target + (dx, dy). E.g. getX 50, target
        // 120 and dx 6 move the finger 76 px right.
        float[] t = target(p);
        c[0] += t[0] + dx - p.getX();
        c[1] += t[1] + dy - p.getY();
        touch(p, MotionEvent.ACTION_MOVE, c[0], c[1]);
        touch(p, MotionEvent.ACTION_UP, c[0], c[1]);
        // Looper time for work the drop posts, before the caller reads positions.
        AppScreens.idle(100);
    }

    private GamePiece piece(int id) {
        return DragController.findPiece(game, id);
    }

    private LevelEntry saved(String id) {
        // 100 settles, about 2 s of real and 2 s of looper time, give the save thread time to
        // write before the entry is read by id and the game's level size.
        for (int t = 0; t < 100; t++) {
            settle();
        }
        return LevelEntryRepository.getInstance().findLevel(id, game.levelSize);
    }

    @Test
    public void loadCutsFittingPiecesShufflesThemIntoTheBoxAndDragsBetweenBoxAndBoard() {
        // Size index 0 cuts the picture 3x3: nine pieces, all shuffled into the box.
        open("1001", 0, false);
        assertEquals(9, game.boardPieces.size());
        assertEquals(100, game.progressSeekBar.getProgress());
        assertEquals(View.GONE, game.progressSeekBar.getVisibility());
        assertEquals(9, game.piecesInBox.size());
        for (GamePiece p : game.boardPieces) {
            assertTrue(p.state.isInBox);
            assertNotNull(p.getDrawable());
            // The row and column offsets fix the side order: 0 above, 1 right, 2 below, 3 left.
            // E.g. piece 4, side 1 gives row 1, col 2, so neighbour 5, whose side (1+2)%4 = 3
            // faces back. Piece 0, side 0 gives row -1, so that slot must be null.
            for (int side = 0; side < 4; side++) {
                GamePiece.BorderSlot s = p.slots[side];
                int row = p.state.id / 3 + (side == 2 ? 1 : side == 0 ? -1 : 0);
                int col = p.state.id % 3 + (side == 1 ? 1 : side == 3 ? -1 : 0);
                if (row < 0 || row > 2 || col < 0 || col > 2) {
                    assertNull(s);
                    continue;
                }
                GamePiece.BorderSlot other = piece(row * 3 + col).slots[(side + 2) % 4];
                // Each slot carries the neighbour's id as colorIndex, and both sides of a joint
                // share the same row and the same borderType object.
                assertEquals(row * 3 + col, (int) s.borderItem.colorIndex);
                assertEquals(s.borderItem.row, other.borderItem.row);
                assertSame(s.borderItem.borderType, other.borderItem.borderType);
            }
        }

        GamePiece p = game.piecesInBox.get(0);
        float boxScale = p.getScaleX();
        // Dropped half a cell off its place, so it lands on the board without snapping home;
        // leaving the box grows it to its base scale.
        drag(p, game.board.cell.cellWidth / 2, 0);
        assertFalse(p.state.isInBox);
        assertFalse(game.piecesInBox.contains(p));
        assertTrue(p.getScaleX() > boxScale);
        assertEquals(p.getBaseScale(), p.getScaleX(), 0.001f);

        // Drags the piece back: first straight down to 5 px above the box centre, then onto the
        // centre; the drop returns it to the box at box scale.
        float[] c = centre(p);
        float[] box = centre(game.boardBottom);
        touch(p, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(p, MotionEvent.ACTION_MOVE, c[0], box[1] - 5);
        touch(p, MotionEvent.ACTION_MOVE, box[0], box[1]);
        touch(p, MotionEvent.ACTION_UP, box[0], box[1]);
        assertTrue(p.state.isInBox);
        assertTrue(game.piecesInBox.contains(p));
        assertEquals(boxScale, p.getScaleX(), 0.01f);

        // A 100 px left swipe on the box must move its first piece 100 px left, within 1 px.
        GamePiece first = game.piecesInBox.get(0);
        float x = first.getX();
        touch(game.boardBottom, MotionEvent.ACTION_DOWN, 300, 20);
        touch(game.boardBottom, MotionEvent.ACTION_MOVE, 200, 20);
        touch(game.boardBottom, MotionEvent.ACTION_UP, 200, 20);
        assertEquals(x - 100, first.getX(), 1f);
    }

    @Test
    public void aDropNextToANeighbourJoinsThemAndADropNearItsPlaceSnapsTheGroupThere() {
        open("1002", 0, false);
        // Pieces 3 and 4 are row 1, columns 0 and 1 of the 3x3 grid, so they are side-by-side
        // neighbours.
        float w = game.board.cell.cellWidth;
        float h = game.board.cell.cellHeight;
        GamePiece a = piece(3);
        GamePiece b = piece(4);
        // Piece a is left one cell height above its place, away from any snap.
        drag(a, 0, -h);
        assertEquals(target(a)[1] - h, a.getY(), 0.5f);
        // Piece b lands 6 px right of and 5 px below the spot beside a; that is close enough to
        // join a and be aligned exactly one cell width to its right.
        drag(b, 6, -h + 5);
        assertEquals(a.getX() + w, b.getX(), 0.5f);
        assertEquals(a.getY(), b.getY(), 0.5f);
        assertTrue(a.linkedPieces.contains(b));
        assertTrue(b.state.linkedIds.contains(3));

        // Dropping a 5 px off its place snaps the whole group home; two of nine pieces placed
        // gives progress 2*100/9 = 22 in integer division.
        drag(a, 5, -5);
        assertEquals(target(a)[0], a.getX(), 0.5f);
        assertEquals(target(a)[1], a.getY(), 0.5f);
        assertEquals(target(b)[0], b.getX(), 0.5f);
        assertEquals(target(b)[1], b.getY(), 0.5f);
        assertEquals(22, game.viewModel.progress);

        // Without rotation chosen, a double tap leaves the rotation at 0.
        float[] c = centre(a);
        doubleTap(a, c[0], c[1]);
        assertEquals(0f, a.getRotation(), 0.01f);
    }

    private void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    private void doubleTap(View v, float x, float y) {
        // Two taps with 100 ms of looper time after each; the tests rely on this gap counting as a
        // double tap.
        tap(v, x, y);
        AppScreens.idle(100);
        tap(v, x, y);
        AppScreens.idle(100);
    }

    @Test
    public void withRotationOnPiecesComeTurnedAndADoubleTapTurnsAPieceAQuarter() {
        open("1003", 0, true);
        boolean turned = false;
        // With rotation on, every piece is turned by a multiple of 90 degrees, and at least one is
        // not at 0.
        for (GamePiece p : game.boardPieces) {
            assertEquals(0f, p.getRotation() % 90f, 0.01f);
            turned |= p.getRotation() % 360f != 0f;
        }
        assertTrue(turned);
        GamePiece p = game.piecesInBox.get(0);
        // The piece is dropped exactly on its place before the double tap.
        drag(p, 0, 0);
        float before = p.getRotation();
        float[] c = centre(p);
        doubleTap(p, c[0], c[1]);
        // A quarter turn compared modulo 360; e.g. 270 becomes (270 + 90) % 360 = 0, and the
        // stored state must match the view.
        assertEquals((before + 90f) % 360f, p.getRotation() % 360f, 0.01f);
        assertEquals(p.state.rotation % 360f, p.getRotation() % 360f, 0.01f);
    }

    @Test
    public void zoomButtonDoubleTapAndPinchZoomTheBoardAndOneFingerPansIt() {
        open("1004", 0, false);
        // The zoom button toggles: the first click zooms above 1 and scales the board layout, and
        // the second returns the zoom to 1.
        View zoomButton = game.getView().findViewById(R.id.zoom_btn);
        zoomButton.performClick();
        AppScreens.idle(600);
        assertTrue(game.board.zoom > 1f);
        assertTrue(game.boardLayout.getScaleX() > 1f);

        // A one-finger drag of 20 px, in two steps, on the zoomed board must change panX.
        float panX = game.board.panX;
        touch(game.gameContainer, MotionEvent.ACTION_DOWN, 150, 150);
        touch(game.gameContainer, MotionEvent.ACTION_MOVE, 140, 150);
        touch(game.gameContainer, MotionEvent.ACTION_MOVE, 130, 150);
        touch(game.gameContainer, MotionEvent.ACTION_UP, 130, 150);
        assertNotEquals(panX, game.board.panX, 0.5f);

        zoomButton.performClick();
        AppScreens.idle(600);
        assertEquals(1f, game.board.zoom, 0.001f);

        // A double tap on the container toggles the zoom in the same way.
        doubleTap(game.gameContainer, 150, 150);
        AppScreens.idle(600);
        assertTrue(game.board.zoom > 1f);
        doubleTap(game.gameContainer, 150, 150);
        AppScreens.idle(600);
        assertEquals(1f, game.board.zoom, 0.001f);

        // Fingers start at (60,60) and (260,260), about 283 px apart, and end at (10,10) and
        // (400,400), about 552 px apart, so the board zooms in.
        pinch(game.gameContainer, 60, 260, 10, 400);
        assertTrue(game.board.zoom > 1f);
    }

    /** Two fingers on a diagonal, moving apart from (from, from)-(to, to) to (wide, wide)-(far, far). */
    private void pinch(View v, float from, float to, float wide, float far) {
        // All events share one down time; pointer ids 0 and 1 are both finger tools.
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
        }
        coords[0].x = coords[0].y = from;
        coords[1].x = coords[1].y = to;
        // The first finger goes down, then the second as pointer index 1 shifted into the action,
        // with pointer counts 1 and then 2.
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Five moves, 16 ms of looper time apart, interpolated linearly; e.g. at step 3 finger 0
        // is at 60 + (10 - 60) * 3 / 5 = 30.
        for (int step = 1; step <= 5; step++) {
            AppScreens.idle(16);
            coords[0].x = coords[0].y = from + (wide - from) * step / 5;
            coords[1].x = coords[1].y = to + (far - to) * step / 5;
            v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        long t = SystemClock.uptimeMillis();
        // The second pointer lifts before the final ACTION_UP, as a real gesture ends; 600 ms of
        // looper time follow before the caller reads the zoom.
        v.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_UP, 1, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        AppScreens.idle(600);
    }

    @Test
    public void everyDropUpdatesProgressAndTheLastPieceWinsTheGame() {
        open("1005", 0, false);
        // Counts games played before this one, so the test holds whatever earlier games left in
        // the preferences.
        int played = PreferenceManager.getDefaultSharedPreferences(app.activity).getInt("gamesPlayed", 0);
        // Each drop lands 3 px right of and above its place and snaps. Progress is i*100/9 in
        // integer division: 11, 22, and so on to 88, then 100.
        for (int i = 1; i <= 9; i++) {
            drag(game.piecesInBox.get(0), 3, -3);
            assertEquals(i * 100 / 9, game.viewModel.progress);
        }
        // After the last piece: state 5, touches off, the finish sound prepared, the overlay
        // container shown, gamesPlayed up by one and a saved win at 100.
        assertEquals(5, game.gameState);
        assertFalse(game.gameContainer.touchEnabled);
        assertTrue(sounds.contains(DataSource.toDataSource("android.resource://" + app.activity.getPackageName() + "/" + R.raw.finish)));
        assertEquals(View.VISIBLE, game.getView().findViewById(R.id.fragment_container).getVisibility());
        assertEquals(played + 1, PreferenceManager.getDefaultSharedPreferences(app.activity).getInt("gamesPlayed", 0));
        LevelEntry entry = saved("1005");
        assertTrue(entry.isWin());
        assertEquals(100, entry.getProgress());

        // A 40 px drag after the win must not move the piece.
        GamePiece p = piece(0);
        float x = p.getX();
        float[] c = centre(p);
        touch(p, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(p, MotionEvent.ACTION_MOVE, c[0] + 40, c[1]);
        touch(p, MotionEvent.ACTION_UP, c[0] + 40, c[1]);
        assertEquals(x, p.getX(), 0.01f);

        // The overlay's close button leaves the game screen.
        game.overlayController.closeButton.performClick();
        AppScreens.idle(500);
        assertFalse(app.top() instanceof GameFragment);
    }

    @Test
    public void everyDropAndTheExitSaveAndReopeningRestoresLayoutProgressAndTime() {
        open("1006", 0, false);
        // One exact drop, after which the save must already hold 1*100/9 = 11.
        GamePiece p = game.piecesInBox.get(0);
        int id = p.state.id;
        drag(p, 0, 0);
        assertEquals(11, saved("1006").getProgress());
        // Bitmaps of all nine cut pieces, kept to compare with the ones rebuilt on reopening.
        List<Bitmap> cut = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            cut.add(((BitmapDrawable) piece(i).getDrawable()).getBitmap());
        }
        // Pause, then quit; the exit saves a cost time above 0.
        game.getView().findViewById(R.id.pause_btn).performClick();
        AppScreens.idle(300);
        Dialog pause = ShadowDialog.getLatestDialog();
        tap(pause.findViewById(R.id.continue_quit), 5, 5);
        AppScreens.idle(500);
        long time = saved("1006").getCostTime();
        assertTrue(time > 0);
        // finish() closes the store, and with app null the next open() builds a new activity.
        // freshStore clears the store only when the application object changes, which it does not
        // within one test, so the save survives.
        app.finish();
        app = null;

        open("1006", 0, false);
        // After reopening: identical piece bitmaps, the placed piece still at its place, 8 pieces
        // in the box, progress 11 and the same cost time.
        for (int i = 0; i < 9; i++) {
            assertTrue(cut.get(i).sameAs(((BitmapDrawable) piece(i).getDrawable()).getBitmap()));
        }
        p = piece(id);
        assertFalse(p.state.isInBox);
        assertEquals(target(p)[0], p.getX(), 0.5f);
        assertEquals(target(p)[1], p.getY(), 0.5f);
        assertEquals(8, game.piecesInBox.size());
        assertEquals(11, game.viewModel.progress);
        assertEquals(time, game.viewModel.costTime);
    }

    /**
     * Hints and coins are the same counter in the user property.
     */
    private int hints() {
        return AppUtils.getUserProperty().getHintCount();
    }

    private void setHints(int n) {
        // Written back through saveUserProperty so the app reads the new count.
        UserProperty user = AppUtils.getUserProperty();
        user.setHintCount(n);
        AppUtils.saveUserProperty(user);
    }

    @Test
    public void aHintSpendsOneAndFliesAPieceHomeAndWithNoneLeftTheDialogOffersAVideoForTwo() {
        open("1007", 0, false);
        // With one hint, a tap spends it and one piece leaves the box for its place: 8 in the box,
        // progress 11.
        setHints(1);
        tap(game.hintButtonFrame, 5, 5);
        AppScreens.idle(1500);
        assertEquals(0, hints());
        assertEquals(8, game.piecesInBox.size());
        assertEquals(11, game.viewModel.progress);

        // With no hints left, the tap opens a HintDialog. Its button is reached by position inside
        // the content view, and the click adds 2 hints without moving a piece.
        tap(game.hintButtonFrame, 5, 5);
        AppScreens.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HintDialog);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) ((ViewGroup) buttons).getChildAt(1)).getChildAt(1).performClick();
        AppScreens.idle(1500);
        assertEquals(2, hints());
        assertEquals(8, game.piecesInBox.size());

        // After that video, as after a tap on the reward button, the minute check goes on once its offers time out.
        setHints(0);
        AppScreens.idle(150000);
        assertTrue(game.handler.hasMessages(3001));
    }

    @Test
    public void resetSortHighlightOriginalPictureAndBackgroundColour() {
        open("1008", 0, false);
        // The loose piece is dropped half a cell off its place and the other lands exactly; reset
        // returns only the loose one to the box.
        float w = game.board.cell.cellWidth;
        GamePiece loose = game.piecesInBox.get(0);
        drag(loose, w / 2, 0);
        GamePiece placed = game.piecesInBox.get(0);
        drag(placed, 0, 0);
        game.resetButton.performClick();
        AppScreens.idle(1500);
        assertTrue(game.piecesInBox.contains(loose));
        assertFalse(game.piecesInBox.contains(placed));

        // The tool bar is the pause button's parent; each of the eight labels must be found and
        // fit on one line at the fixed 360 dp width.
        View toolBar = (View) game.getView().findViewById(R.id.pause_btn).getParent();
        ArrayList<View> labels = new ArrayList<>();
        for (String label : new String[]{"Pause", "Reset", "Hint", "Zoom", "Centre", "Picture", "Edges", "Colour"}) {
            toolBar.findViewsWithText(labels, label, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(8, labels.size());
        for (View label : labels) {
            assertEquals(((TextView) label).getText().toString(), 1, ((TextView) label).getLineCount());
        }

        ((CheckBox) game.getView().findViewById(R.id.sort_chk)).performClick();
        // After sorting, box pieces of type 1 or 2 come first: once another type is seen, no later
        // piece may be 1 or 2.
        boolean inner = false;
        for (GamePiece p : game.piecesInBox) {
            inner |= p.state.type != 1 && p.state.type != 2;
            assertTrue(!inner || p.state.type != 1 && p.state.type != 2);
        }

        // The grid button adds a centerFrame to the board layout; a second click removes it and
        // clears the field, leaving the child count as before.
        View grid = game.getView().findViewById(R.id.grid_btn);
        int children = game.boardLayout.getChildCount();
        grid.performClick();
        assertSame(game.boardLayout, game.board.centerFrame.getParent());
        grid.performClick();
        assertNull(game.board.centerFrame);
        assertEquals(children, game.boardLayout.getChildCount());

        // The original-picture button toggles one extra child on the board layout.
        View original = game.getView().findViewById(R.id.original_btn);
        original.performClick();
        assertEquals(children + 1, game.boardLayout.getChildCount());
        original.performClick();
        assertEquals(children, game.boardLayout.getChildCount());

        // Picks the third colour. The list is measured and laid out by hand at 320 px wide because
        // RecyclerView adds item views only during layout.
        game.getView().findViewById(R.id.color_boardLayout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView colours = picker.findViewById(R.id.recycler_colorpicker);
        colours.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        colours.layout(0, 0, 320, colours.getMeasuredHeight());
        colours.getChildAt(2).findViewById(R.id.back_view_4).performClick();
        AppScreens.idle(100);
        assertEquals(app.activity.getColor(R.color.board_bg_2), ((android.graphics.drawable.ColorDrawable) game.boardLayout.getBackground()).getColor());
    }

    @Test
    public void theGuideShowsOnceForTheLargeSizes() {
        // Size index 3 is the fourth row of the size list. The first opening is left at once
        // through back and quit, and its overlay is not checked.
        open("1009", 3, false);
        app.activity.onBackPressed();
        AppScreens.idle(300);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.continue_quit), 5, 5);
        AppScreens.idle(1500);

        // The second opening shows the tip overlay, and a click hides it.
        open("1009", 3, false);
        AppScreens.idle(1500);
        assertEquals(View.VISIBLE, game.tipOverlay.getVisibility());
        game.tipOverlay.performClick();
        assertEquals(View.GONE, game.tipOverlay.getVisibility());
        app.activity.onBackPressed();
        AppScreens.idle(300);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.continue_quit), 5, 5);
        AppScreens.idle(500);

        // The third opening no longer shows the overlay.
        open("1009", 3, false);
        AppScreens.idle(1500);
        assertNotEquals(View.VISIBLE, game.tipOverlay.getVisibility());
    }

    @Test
    public void pauseOrBackShowsSwitchesContinueAndExitAndMusicFollowsTheScreen() {
        open("1010", 0, false);
        // A service set up directly and put on the activity, so no binding is needed; pausing the
        // activity must stop playback and resuming must restart it.
        MusicService music = Robolectric.setupService(MusicService.class);
        app.activity.musicService = music;
        app.controller.pause();
        assertFalse(music.player != null && music.player.isPlaying());
        app.controller.resume();
        assertTrue(music.player.isPlaying());

        // The pause dialog's music switch stops and restarts the player, and its sound switch
        // flips the stored sound setting.
        game.getView().findViewById(R.id.pause_btn).performClick();
        AppScreens.idle(300);
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause instanceof PauseDialog && pause.isShowing());
        ((SwitchCompat) pause.findViewById(R.id.switch_music)).performClick();
        assertFalse(music.player.isPlaying());
        ((SwitchCompat) pause.findViewById(R.id.switch_music)).performClick();
        assertTrue(music.player.isPlaying());
        boolean sound = ((SwitchCompat) pause.findViewById(R.id.switch_sound)).isChecked();
        ((SwitchCompat) pause.findViewById(R.id.switch_sound)).performClick();
        assertEquals(!sound, SettingsPrefs.getInstance().isSoundEnabled(app.activity));
        // Continue closes the dialog and leaves gameState at 3.
        tap(pause.findViewById(R.id.continue_normal), 5, 5);
        AppScreens.idle(300);
        assertFalse(pause.isShowing());
        assertEquals(3, game.gameState);

        // Back opens the same pause dialog; quit leaves the game, leaves no pending 3001 messages
        // and keeps the music playing.
        app.activity.onBackPressed();
        AppScreens.idle(300);
        pause = ShadowDialog.getLatestDialog();
        assertTrue(pause instanceof PauseDialog && pause.isShowing());
        tap(pause.findViewById(R.id.continue_quit), 5, 5);
        AppScreens.idle(1000);
        assertFalse(app.top() instanceof GameFragment);
        assertFalse(game.handler.hasMessages(3001));
        assertTrue(music.player.isPlaying());
        // The shadow player's short looping track doubles its events on every loop: stopped before the long settle.
        music.pausePlayback();
        // The exit must have saved an entry for the level.
        assertNotNull(saved("1010"));
    }
}
