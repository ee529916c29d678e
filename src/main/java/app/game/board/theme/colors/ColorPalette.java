package app.game.board.theme.colors;
// provisional (board)

import com.calvofen.colorpuzzle.R;

public class ColorPalette {

    public static int[] colors = {R.color.bg_main, R.color.white, R.color.main_color_light, R.color.shuffle_bg, R.color.clr_818ff6, R.color.clr_ffa00f};
}
