package app.game.board.event;
// provisional (gallery)

public class AppConfigChangeEvent {
}
