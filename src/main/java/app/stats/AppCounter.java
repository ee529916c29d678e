package app.stats;
// provisional (popup)

public class AppCounter {
    private static final AppCounter INSTANCE = new AppCounter();
    public int count;

    public static AppCounter getInstance() {
        return INSTANCE;
    }

    public void increment(int value) {
        count += value;
    }
}
