/*
 * Marks each key passed to increment as true in one shared static map; no count is kept.
 */
package app.stats;

import java.util.HashMap;
import java.util.Map;

public class AppCounter {

    public static final Map<Integer, Boolean> flags = new HashMap<>();

    private static final AppCounter instance = new AppCounter();

    public static AppCounter getInstance() {
        return instance;
    }

    public void increment(int key) {
        flags.put(key, true);
    }
}
