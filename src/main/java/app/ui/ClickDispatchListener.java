/*
 * Routes a click on a menu view back to its owning MenuFragment, carrying an index that the
 * creator assigns to each view. Every branch of the switch, the default included, passes the
 * clicked view to onItemClick and returns, so the result is the same for any index. The index
 * itself is never handed on, so any per-item behaviour has to come from onItemClick, for example
 * by inspecting the view it receives.
 */
package app.ui;

import android.view.View;

public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Set once at construction. There is no case 7, but the default branch covers it and any other
     * value, so no click is dropped.
     */
    public final int index;
    public final MenuFragment owner;

    public ClickDispatchListener(MenuFragment owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        MenuFragment fragment = this.owner;
        // To give one index its own behaviour, change its case here; today each case ends in the
        // identical call.
        switch(index) {
            case 0: {
                fragment.onItemClick(v);
                return;
            }
            case 1: {
                fragment.onItemClick(v);
                return;
            }
            case 2: {
                fragment.onItemClick(v);
                return;
            }
            case 3: {
                fragment.onItemClick(v);
                return;
            }
            case 4: {
                fragment.onItemClick(v);
                return;
            }
            case 5: {
                fragment.onItemClick(v);
                return;
            }
            case 6: {
                fragment.onItemClick(v);
                return;
            }
            case 8: {
                fragment.onItemClick(v);
                return;
            }
            case 9: {
                fragment.onItemClick(v);
                return;
            }
            case 10: {
                fragment.onItemClick(v);
                return;
            }
            case 11: {
                fragment.onItemClick(v);
                return;
            }
            case 12: {
                fragment.onItemClick(v);
                return;
            }
            case 13: {
                fragment.onItemClick(v);
                return;
            }
            case 14: {
                fragment.onItemClick(v);
                return;
            }
            case 15: {
                fragment.onItemClick(v);
                return;
            }
            default: {
                fragment.onItemClick(v);
                return;
            }
        }
    }
}
