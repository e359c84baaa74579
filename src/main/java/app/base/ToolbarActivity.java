package app.base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity whose fragments set the title of its action bar.
 */
public class ToolbarActivity extends AppCompatActivity {

    public ActionBar titleBar() {
        return getSupportActionBar();
    }
}
