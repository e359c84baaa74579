/*
 * Click listener that holds an AnimationFragment and an action code. Every branch of onClick calls
 * playAnimation with the clicked view, so the clicked view's id decides which animation plays, not
 * the action code.
 */
package app.ui;

import android.view.View;

public final class AnimationClickListener implements View.OnClickListener {

    public final AnimationFragment fragment;
    public final int action;


    public AnimationClickListener(final AnimationFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // All five branches, the default included, make the same call.
        switch(action) {
            case 0:
                this.fragment.playAnimation(view);
                break;

            case 1:
                this.fragment.playAnimation(view);
                break;

            case 2:
                this.fragment.playAnimation(view);
                break;

            case 3:
                this.fragment.playAnimation(view);
                break;

            default:
                this.fragment.playAnimation(view);
                break;
        }
    }

}
