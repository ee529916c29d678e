package app.game.board.theme.colors;

import com.calvofen.colorpuzzle.R;

/**
 * Background colours of the game board, in the order the colour picker shows them.
 */
public class ColorPalette {
    public static int[] colors = {
            R.color.board_bg_0, R.color.board_bg_1, R.color.board_bg_2,
            R.color.board_bg_3, R.color.board_bg_4, R.color.board_bg_5,
            R.color.board_bg_6, R.color.board_bg_7, R.color.board_bg_8
    };
}
