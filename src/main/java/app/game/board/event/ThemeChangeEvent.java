package app.game.board.event;
// provisional (popup)

public class ThemeChangeEvent {
}
