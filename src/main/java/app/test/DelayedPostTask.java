/*
 * Each time the screen's Timer fires, this task posts one refresh of that screen to the main
 * thread, and run itself never touches a view. The owner is cast by kind before anything is
 * posted, so a mismatched owner throws ClassCastException on the timer thread and no refresh is
 * posted. Every posted refresh is wrapped in its own try/catch, so an exception from a detached or
 * destroyed screen never reaches the main looper.
 */
package app.test;

import android.os.Handler;
import android.os.Looper;

import com.pelsalin.anik.HomeActivity;
import com.pelsalin.anik.StartupActivity;

import java.util.TimerTask;

import app.ui.ChargeFragment;
import app.ui.ContactFragment;
import app.ui.ContactNumberFragment;
import app.ui.LanguageFragment;
import app.ui.SecretReportFragment;
import app.ui.SecuritySettingsFragment;
import app.ui.SignalFragment;
import app.ui.SplashFragment;

/**
 * Timer task of several screens; kind picks the owner: 0 HomeActivity, 1 ChargeFragment,
 * 2 ContactFragment, 3 LanguageFragment, 4 SplashFragment, 5 SecretReportFragment,
 * 6 SecuritySettingsFragment, 7 SignalFragment. It runs on the Timer's thread, so it only posts the
 * owner's refresh to the main thread; a refresh that fails (for example a screen already closed)
 * is ignored.
 */
public final class DelayedPostTask extends TimerTask {
    /**
     * Selects the owner type that run casts to; 7 and any value outside 0 to 6 fall to the default
     * SignalFragment branch.
     */
    public final int kind;
    /**
     * Must be an instance of the screen type that kind names.
     */
    public final Object owner;

    public DelayedPostTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every branch reads only the owner's handler field on this thread and leaves all view
        // work to the posted lambda.
        switch (kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) owner;
                activity.uiHandler.post(() -> {
                    try {
                        // Runs on the main thread through the activity's uiHandler, whichever
                        // thread the Timer uses.
                        activity.refreshContent();
                    } catch (Exception ex) {
                    }
                });
                break;
            }
            case 1: {
                ChargeFragment fragment = (ChargeFragment) owner;
                fragment.handler.post(() -> {
                    try {
                        fragment.updateView();
                    } catch (Exception ex) {
                    }
                });
                break;
            }
            case 2: {
                // Only the tab on screen is reloaded.
                ContactFragment fragment = (ContactFragment) owner;
                fragment.handler.post(() -> {
                    try {
                        // The tab list is indexed by the pager's current position; an index out of
                        // range, or a tab that is not a ContactNumberFragment, throws and is
                        // swallowed by the catch below.
                        ContactNumberFragment tab = (ContactNumberFragment) fragment.tabAdapter.fragments.get(fragment.viewPager.getCurrentItem());
                        tab.loadContacts();
                    } catch (Exception ex) {
                    }
                });
                break;
            }
            case 3: {
                LanguageFragment fragment = (LanguageFragment) owner;
                fragment.uiHandler.post(() -> {
                    try {
                        fragment.updateLanguageSelection();
                    } catch (Exception ex) {
                    }
                });
                break;
            }
            case 4: {
                // The splash has run once: StartupActivity shows the login screen or closes.
                SplashFragment fragment = (SplashFragment) owner;
                // A Handler on the main looper is created for each run instead of using a fragment
                // field; requireActivity throws once the fragment is detached, and the catch
                // absorbs that.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        ((StartupActivity) fragment.requireActivity()).closeSplash();
                    } catch (Exception ex) {
                    }
                });
                break;
            }
            case 5: {
                SecretReportFragment fragment = (SecretReportFragment) owner;
                fragment.uiHandler.post(() -> {
                    try {
                        fragment.updateSecretIcons();
                    } catch (Exception ex) {
                    }
                });
                break;
            }
            case 6: {
                SecuritySettingsFragment fragment = (SecuritySettingsFragment) owner;
                fragment.uiHandler.post(() -> {
                    try {
                        fragment.updateSecurityIcons();
                    } catch (Exception ex) {
                    }
                });
                break;
            }
            // Kind 7 and any unlisted kind arrive here.
            default: {
                SignalFragment fragment = (SignalFragment) owner;
                fragment.handler.post(() -> {
                    try {
                        fragment.loadSignal();
                    } catch (Exception ex) {
                    }
                });
                break;
            }
        }
    }
}
