/*
 * Holds a large-screen flag behind a static instance that starts out null.
 */
package app.game.board.util;

public class DeviceConfig {

    public static DeviceConfig instance;

    public boolean isLargeScreen;
}
