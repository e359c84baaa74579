/*
 * Routes clicks on NewDeviceFragment's buttons to the fragment's own handlers. Each listener
 * instance is created with the fragment and a fixed action number, and onClick picks the handler
 * by that number alone, so several buttons can share this class.
 */
package app.ui;

import android.view.View;

/**
 * Handles NewDeviceFragment clicks by action. 0 goes to onbtnOKClick, 5–12 to selectModel, and 1–4
 * or any value outside 0–12 to selectLocation.
 */
public final class NewDeviceClickListener implements View.OnClickListener {


    /**
     * Both fields are final and set only in the constructor, so a listener's target and routing
     * never change after creation.
     */
    public final NewDeviceFragment fragment;
    public final  int action;

    /**
     * Only stores its arguments; a null fragment is not caught here and fails only when a click
     * arrives.
     */
    public NewDeviceClickListener(final NewDeviceFragment fragment, final int action) {

        this.action = action;
        this.fragment = fragment;
     }

    @Override
    public final void onClick(final View view) {

        // Cases that share a handler differ only in the action number. Each handler gets the
        // clicked view itself.
        switch (action) {
            case 0:
                fragment.onbtnOKClick(view);
                break;
            case 1:
                fragment.selectLocation(view);
                break;
            case 2:
                fragment.selectLocation(view);
                break;
            case 3:
                fragment.selectLocation(view);
                break;
            case 4:
                fragment.selectLocation(view);
                break;
            case 5:
                fragment.selectModel(view);
                break;
            case 6:
                fragment.selectModel(view);
                break;
            case 7:
                fragment.selectModel(view);
                break;
            case 8:
                fragment.selectModel(view);
                break;
            case 9:
                fragment.selectModel(view);
                break;
            case 10:
                fragment.selectModel(view);
                break;
            case 11:
                fragment.selectModel(view);
                break;
            case 12:
                fragment.selectModel(view);
                break;
            // Takes values such as 13 or -1 to selectLocation, the same handler as 1–4.
            default:
                fragment.selectLocation(view);
        }

    }
}
