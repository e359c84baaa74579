package base;

import androidx.appcompat.app.ActionBar;

import app.base.ToolbarActivity;

/**
 * The same action bar under the name the device settings menu uses.
 */
public class TitleBarActivity extends ToolbarActivity {

    public ActionBar getTitleBar() {
        return getSupportActionBar();
    }
}
