package app.control;

/**
 * Told which button view was pressed; ButtonStateTask calls it for kinds other than 0 and 1.
 */
public interface ControllerCallback {
    void onButtonPressed(int viewId);
}
