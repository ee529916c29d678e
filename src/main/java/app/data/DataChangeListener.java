package app.data;
// provisional (popup)

public interface DataChangeListener {
    void onDataChanged();
}
