/*
 * A marker class with no fields; an instance carries only its type.
 */
package app.game.board.event;

public class GalleryListUpdatedEvent {
}
