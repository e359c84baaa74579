package controller;

/**
 * What a login or splash screen may do with its activity's title bar.
 */
public interface ControllerCallback {
    void hide();
}
