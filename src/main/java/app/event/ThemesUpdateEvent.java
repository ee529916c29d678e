package app.event;

import com.calvofen.colorpuzzle.bean.Themes;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme list has been loaded or replaced.
 */
public class ThemesUpdateEvent {
    public final List<Themes> themes;

    public ThemesUpdateEvent(ArrayList<Themes> themes) {
        this.themes = themes;
    }
}
