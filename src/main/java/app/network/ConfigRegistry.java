package app.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The requests the splash runs in the background once the home screen shows, by key.
 */
public class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();
    public final Map<String, ConfigEntry> entries = new LinkedHashMap<>();

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }
}
