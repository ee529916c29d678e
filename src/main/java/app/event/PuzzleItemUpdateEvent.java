package app.event;
// provisional (board)

public class PuzzleItemUpdateEvent {
}
