/*
 * A callback that reports, per key, whether an image load succeeded.
 */
package app.game.board.loader;

public interface ImageLoadCallback {
    void onImageLoaded(String key, boolean success);
}
