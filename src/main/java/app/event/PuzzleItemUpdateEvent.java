package app.event;

/**
 * A puzzle's saved progress has changed.
 */
public class PuzzleItemUpdateEvent {
}
