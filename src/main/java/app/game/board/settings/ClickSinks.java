/*
 * A shared click listener with an empty body: a view given it accepts clicks and does nothing with
 * them.
 */
package app.game.board.settings;

import android.view.View;

public class ClickSinks {

    public static final View.OnClickListener CONSUME = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
