package app.event;

/**
 * A request from a page to the home screen; action 1 opens the gallery page.
 */
public class ActionEvent {
    public final int action;

    public ActionEvent(int action) {
        this.action = action;
    }
}
