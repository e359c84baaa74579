/*
 * Routes clicks on RelayFragment's controls. Each listener holds the fragment and an action number
 * fixed at construction, and onClick copies both into locals and switches on the number. The relay
 * actions share one handler. Only the add-device action builds an Intent, stores the next screen's
 * fragment and title in BlankActivity's static fields, and then starts that activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;

/**
 * Every action except 9 forwards the clicked view to onRelayClick, which must tell relays apart by
 * that view. Action 9 opens the add-device screen.
 */
public final class RelayClickListener implements View.OnClickListener {
    public final int action;
    public final RelayFragment owner;

    /**
     * Stores the fragment and action without checks, so a null fragment fails only at the first
     * click.
     */
    public RelayClickListener(RelayFragment relayFragment, int action) {
        this.action = action;
        this.owner = relayFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RelayFragment relayFragment = this.owner;
        switch (action) {
            case 0:
                relayFragment.onRelayClick(view);
                return;
            case 1:
                relayFragment.onRelayClick(view);
                return;
            case 2:
                relayFragment.onRelayClick(view);
                return;
            case 3:
                relayFragment.onRelayClick(view);
                return;
            case 4:
                relayFragment.onRelayClick(view);
                return;
            case 5:
                relayFragment.onRelayClick(view);
                return;
            case 6:
                relayFragment.onRelayClick(view);
                return;
            case 7:
                relayFragment.onRelayClick(view);
                return;
            case 8:
                relayFragment.onRelayClick(view);
                return;
            case 9:
                int defaultValue = RelayFragment.DEFAULT_VALUE;
                relayFragment.getClass();
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // a click that arrives after detaching stops here before either static field is
                // set.
                Intent intent = new Intent(relayFragment.requireContext(), BlankActivity.class);
                // BlankActivity reads these static fields instead of intent extras. They must be
                // set before the intent is passed on, and the last write wins.
                BlankActivity.pendingFragment = new NewDeviceFragment();
                // getString also needs the fragment to be attached, and it resolves AddDevice
                // through the fragment's current resources.
                BlankActivity.toolbarTitle = relayFragment.getString(R.string.AddDevice);
                // Runs after both static writes, so the new activity finds the NewDeviceFragment
                // created just above rather than one left from an earlier click.
                relayFragment.startActivity(intent);
                return;
            case 10:
                relayFragment.onRelayClick(view);
                return;
            case 11:
                relayFragment.onRelayClick(view);
                return;
            case 12:
                relayFragment.onRelayClick(view);
                return;
            case 13:
                relayFragment.onRelayClick(view);
                return;
            case 14:
                relayFragment.onRelayClick(view);
                return;
            case 15:
                relayFragment.onRelayClick(view);
                return;
            case 16:
                relayFragment.onRelayClick(view);
                return;
            case 17:
                relayFragment.onRelayClick(view);
                return;
            // Unlisted values such as 18 or -1 behave like 0–8 and 10–17.
            default:
                relayFragment.onRelayClick(view);
                return;
        }
    }
}
