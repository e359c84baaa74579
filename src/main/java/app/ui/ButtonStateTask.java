/*
 * Runnable that, when run on a handler, either sets a view's background to the off or on drawable
 * through a BlinkTask's owner, or passes the view id to a ControllerCallback's onButtonPressed.
 */
package app.ui;

import com.pelsalin.anik.R;

import app.control.ControllerCallback;

public final class ButtonStateTask implements Runnable {

    public final int kind;

    public final Object target;

    public final int viewId;

    public ButtonStateTask(int viewId, int kind, Object target){
        super();
        this.kind = kind;
        this.target = target;
        this.viewId = viewId;
    }

    @Override
    public final void run() {
        // kind fixes the target's type: 0 and 1 cast it to BlinkTask, any other value to
        // ControllerCallback, so a mismatch throws ClassCastException.
        switch(this.kind) {
            case 0: {
                ((BlinkTask)this.target).owner.rootView.findViewById(this.viewId).setBackgroundResource(R.drawable.btn_off);
                break;
            }
            case 1: {
                ((BlinkTask)this.target).owner.rootView.findViewById(this.viewId).setBackgroundResource(R.drawable.btn_on);
                break;
            }
            default: {
                ((ControllerCallback)this.target).onButtonPressed(this.viewId);
                break;
            }
        }
    }
}
