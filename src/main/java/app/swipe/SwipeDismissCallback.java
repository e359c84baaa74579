/*
 * Drives a horizontal swipe-to-dismiss drag for a SwipeDismissBehavior by overriding
 * NotificationHelper's callbacks. canCapture admits one pointer at a time. onCaptured records that
 * pointer and the view's starting left edge, and the clamp, fade and release steps all measure
 * from that edge. While dragging, the view is held at its top and kept within a horizontal band
 * chosen by behavior.c and the layout direction, and its alpha fades with distance. On release it
 * picks a settle position and, if behavior.a.q accepts it, posts an m0_2 built from the behavior,
 * the view and the dismiss decision to run on the next animation frame.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.m0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import core.ViewAnimationHelper;
import core.ViewDirection;
import core.ViewPropertyCache;

import helper.NotificationHelper;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends NotificationHelper {
    public final SwipeDismissBehavior behavior;
    /**
     * Pointer that owns the current drag, or -1 when no pointer does; while it is set, canCapture
     * refuses every other pointer.
     */
    public int activePointerId;
    /**
     * Left edge of the view when it was captured; every bound, fade threshold and settle target is
     * an offset from it.
     */
    public int originalLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        super();
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean canCapture(View view, int pointerId) {
        int lastActivePointerId = activePointerId;
        // A free slot (-1) or the same pointer passes the pointer check, and behavior.s then has
        // the final say.
        return (lastActivePointerId == -1 || lastActivePointerId == pointerId)
                && behavior.s(view);
    }

    @Override
    public final int getDragRange(View view) {
        // The drag range is one view width, which is as far as clampHorizontal lets the view
        // travel to either side.
        return view.getWidth();
    }

    @Override
    public final void onCaptured(View view, int pointerId) {
        activePointerId = pointerId;
        originalLeft = view.getLeft();
        // Stops ancestors from intercepting the rest of the gesture, so a scrolling parent cannot
        // take the drag away.
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final int clampHorizontal(View view, int left) {
        WeakHashMap cache = ViewPropertyCache.cache;
        int layoutDirection = ViewDirection.getLayoutDirection(view);
        // Both bounds start at originalLeft and one or both widen by the view width. With
        // originalLeft 0, width 300, behavior.c 0 and left-to-right layout, the band is [0, 300],
        // so left -50 clamps to 0 and left 400 clamps to 300.
        int startBound = originalLeft;
        int endBound = originalLeft;
        boolean isRtl = layoutDirection == 1;
        int swipeDirection = behavior.c;
        if (swipeDirection == 0) {
            if (isRtl) {
                startBound -= view.getWidth();
            } else {
                endBound += view.getWidth();
            }
        } else if (swipeDirection == 1) {
            // Value 1 mirrors value 0: in right-to-left layout the band opens to the right,
            // otherwise to the left.
            if (isRtl) {
                endBound += view.getWidth();
            } else {
                startBound -= view.getWidth();
            }
        } else {
            // Any other value opens both sides by a full width.
            startBound -= view.getWidth();
            endBound += view.getWidth();
        }
        return Math.min(Math.max(startBound, left), endBound);
    }

    @Override
    public final int clampVertical(View view, int top) {
        // Returning the current top pins the view vertically.
        return view.getTop();
    }

    @Override
    public final void onPositionChanged(View view, int left, int top) {
        // Fade thresholds lie past originalLeft by fractions of the width taken from behavior.e
        // and behavior.f.
        float startAlphaDistance =
                originalLeft + view.getWidth() * behavior.e;
        float endAlphaDistance =
                originalLeft + view.getWidth() * behavior.f;

        // Only rightward travel fades. With originalLeft 0, width 200, e 0.1 and f 0.6, the
        // thresholds are 20 and 120, and left 70 gives progress 0.5 and alpha 0.5. Any left at or
        // below 20, including every leftward drag, stays fully opaque.
        if (left <= startAlphaDistance) {
            view.setAlpha(1);
        } else if (left >= endAlphaDistance) {
            view.setAlpha(0);
        } else {
            float progress = (left - startAlphaDistance)
                    / (endAlphaDistance - startAlphaDistance);
            float alpha = Math.min(Math.max(0f, 1.0f - progress), 1.0f);
            view.setAlpha(alpha);
        }
    }

    @Override
    public final void onReleased(View view, float xvel, float yvel) {
        // Clears the pointer so that a new gesture can be captured.
        activePointerId = -1;
        int childWidth = view.getWidth();

        boolean dismiss = false;
        // A nonzero horizontal fling decides by its direction; a release with no horizontal
        // velocity decides by distance instead.
        if (xvel != 0f) {
            WeakHashMap cache = ViewPropertyCache.cache;
            int layoutDirection = ViewDirection.getLayoutDirection(view);
            boolean isRtl = layoutDirection == 1;

            int swipeDirection = behavior.c;

            if (swipeDirection == 2) {
                // Swipe Direction is Any. Don't check any more, should dismiss
                dismiss = true;
            } else if (swipeDirection == 0) {
                if (isRtl) {
                    dismiss = xvel < 0f;
                } else {
                    dismiss = xvel > 0f;
                }
            } else if (swipeDirection == 1) {
                if (isRtl) {
                    dismiss = xvel > 0f;
                } else {
                    dismiss = xvel < 0f;
                }
            }
        } else {
            // The distance test counts either direction. Width 300 and behavior.d 0.5 give a
            // threshold of 150, so a view 160 pixels left or right of originalLeft is dismissed.
            int deltaLeft = view.getLeft() - originalLeft;
            int thresholdDeltaLeft =
                    Math.round(view.getWidth() * behavior.d);
            dismiss = Math.abs(deltaLeft) >= thresholdDeltaLeft;
        }

        // Without dismissal the view snaps back to originalLeft. Otherwise a negative velocity
        // sends it one width to the left; any other release sends it one width toward the side it
        // sits on, and a view exactly at originalLeft goes right.
        int finalLeft = originalLeft;
        if (dismiss) {
            if (xvel < 0f) {
                finalLeft -= childWidth;
            } else if (view.getLeft() >= originalLeft) {
                finalLeft += childWidth;
            } else {
                finalLeft -= childWidth;
            }
        }

        // behavior.a.q receives the target position, and the m0_2 is posted only when that call
        // returns true.
        if (behavior.a.q(finalLeft, view.getTop())) {
            m0_2 settleRunnable =
                    new m0_2(behavior, view, dismiss);
            WeakHashMap cache = ViewPropertyCache.cache;
            ViewAnimationHelper.postOnAnimation(view, settleRunnable);
        }
    }

    @Override
    public final void onDragStateChanged(int state) {
        behavior.getClass();
    }
}
