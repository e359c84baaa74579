package base;

import androidx.appcompat.app.ActionBar;

import controller.ControllerCallback;

/**
 * Base of the app's activities (an AppCompatActivity), so any fragment can reach the action bar
 * under each of the names the screens use.
 */
public class BaseActivity extends TitleBarActivity {

    /**
     * Hides the action bar on hide(); null when the activity has none.
     */
    public ControllerCallback getControllerCallback() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return null;
        }
        return actionBar::hide;
    }
}
