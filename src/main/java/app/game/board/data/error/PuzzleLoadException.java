/*
 * A checked exception type that adds no members to Exception.
 */
package app.game.board.data.error;

public class PuzzleLoadException extends Exception {
}
