package app.stats;
// provisional (board)

import java.util.HashMap;

public class AppCounter {
    private static final AppCounter instance = new AppCounter();
    public final HashMap<Integer, Integer> counts = new HashMap<>();

    public static AppCounter getInstance() {
        return instance;
    }

    public void record(int key) {
        Integer n = counts.get(key);
        counts.put(key, n == null ? 1 : n + 1);
    }
}
