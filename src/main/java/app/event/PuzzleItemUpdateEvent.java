package app.event;
// provisional (popup)

public class PuzzleItemUpdateEvent {
}
