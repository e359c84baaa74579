/*
 * Builds the settings menu and opens the screen for a tapped row. onCreateView picks one of two
 * layouts by the new_ui preference, titles the action bar and binds five rows to
 * MenuClickListener. onRowClick maps the clicked view's id to a fragment and title and asks the
 * host BlankActivity to show them, while the exit row finishes the activity instead.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.fragment.AboutFragment;

import app.prefs.ActiveDeviceStore;

public class SettingsMenuFragment extends Fragment {

    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no stored preference the value is false and the older layout is used; both layouts
        // need the five row ids bound below, or findViewById returns null and binding throws.
        boolean newUI = ActiveDeviceStore.getPreferences().getBoolean("new_ui", false);
        int layout = newUI ? R.layout.fragment_soft_menu_ui : R.layout.fragment_soft_menu;
        rootView = inflater.inflate(layout, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.Settings);
        rootView.findViewById(R.id.RowSoftwareSetting).setOnClickListener(new MenuClickListener(this, 0));
        rootView.findViewById(R.id.RowMessage).setOnClickListener(new MenuClickListener(this, 1));
        rootView.findViewById(R.id.RowHelp).setOnClickListener(new MenuClickListener(this, 2));
        rootView.findViewById(R.id.RowAboutus).setOnClickListener(new MenuClickListener(this, 3));
        rootView.findViewById(R.id.RowExit).setOnClickListener(new MenuClickListener(this, 4));
        return rootView;
    }
    
    /**
     * Handles more ids than the five bound in onCreateView; a view whose id matches none leaves
     * fragment null, so nothing happens.
     */
    public final void onRowClick(View view) {
        String title = "";
        Fragment fragment = null;
        
        int id = view.getId();
        if (id == R.id.RowSoftwareSetting) {
            title = getString(R.string.SoftwareSettings);
            fragment = new SoftwareSettingsFragment();
        } else if (id == R.id.RowMessage) {
            title = getString(R.string.Messages);
            fragment = new com.pelsalin.anik.fragment.MessageFragment();
        } else if (id == R.id.RowHelp) {
            title = getString(R.string.Help);
            fragment = new HelpFragment();
        } else if (id == R.id.RowAboutus) {
            title = getString(R.string.AboutUs);
            fragment = new AboutFragment();
        } else if (id == R.id.RowExit) {
            title = getString(R.string.Messages);
            // Exit finishes the host activity and leaves fragment null, so showFragmentWithTitle
            // is not called.
            getActivity().finish();
        } else if (id == R.id.RowSetting) {
            title = getString(R.string.Settings);
            fragment = new SettingsFragment();
        } else if (id == R.id.RowSignal) {
            title = getString(R.string.Signal);
            fragment = new SignalFragment();
        } else if (id == R.id.RowCharge) {
            title = getString(R.string.Charge);
            fragment = new ChargeFragment();
        } else if (id == R.id.RowContact) {
            title = getString(R.string.Contacts);
            fragment = new ContactFragment();
        } else if (id == R.id.RowOutStatus) {
            title = getString(R.string.OutputNames);
            fragment = new OutputNamesFragment();
        } else if (id == R.id.RowRemoteName) {
            title = getString(R.string.RemoteNames);
            fragment = new RemoteNamesFragment();
        } else if (id == R.id.RowSecret) {
            title = getString(R.string.SecretReport);
            fragment = new SecretReportFragment();
        } else if (id == R.id.RowText) {
            // This branch sets no title, so the screen opens with title still at its initial
            // value.
            fragment = new SmsTextFragment();
        } else if (id == R.id.RowLanguage) {
            title = getString(R.string.Language);
            fragment = new LanguageFragment();
        }
        
        // The host is cast to BlankActivity here, so this menu navigates only when hosted by one.
        if (fragment != null) {
            ((BlankActivity)getActivity()).showFragmentWithTitle(fragment, title);
        }
    }
}
