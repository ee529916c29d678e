/*
 * One no-argument callback through which holders report that data has changed.
 */
package app.data;

public interface DataChangeListener {
    void onDataChanged();
}
