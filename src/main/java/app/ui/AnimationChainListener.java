/*
 * Starts a stored alpha animation on an image view as soon as the animation it listens to ends.
 * Two instances pointing at each other make a pair of fades alternate with no timer. The splash
 * screen wires a fade-in and a fade-out this way, and the chain has no end condition of its own.
 */
package app.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimationChainListener implements Animation.AnimationListener {
    /**
     * Tag chosen by the creator; both branches of onAnimationEnd start the same stored animation,
     * so it does not change the outcome.
     */
    public final int type;
    public final ImageView view;
    public final AlphaAnimation animation;

    public AnimationChainListener(ImageView view, AlphaAnimation animation, int type) {
        super();
        this.type = type;
        this.view = view;
        this.animation = animation;
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int type = this.type;
        AlphaAnimation next = this.animation;
        View target = this.view;
        switch(type) {
            case 0: {
                // Starting the next animation from the end callback of the current one is what
                // makes the fades alternate; the animation that just ended is not restarted here.
                target.startAnimation(next);
                return;
            }
            default: {
                target.startAnimation(next);
                return;
            }
        }
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
