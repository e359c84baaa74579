/*
 * Shows the settings menu and opens a screen for the row the user taps. The layout is chosen by
 * the new_ui flag, and Init titles the action bar and wires rows to OnMenuClick. OnMenuClick maps
 * the clicked view's id to a new fragment and a title, which the host activity then displays. The
 * exit row finishes the host activity instead, and in debug builds tapping the logo opens the
 * debug activity.
 */
package com.pelsalin.anik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.DebugActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.Tools.Const;
import app.prefs.ActiveDeviceStore;
import app.ui.HelpFragment;
import app.ui.LanguageFragment;

public class SoftMenuFragment extends Fragment {
    View mView;
    int level=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain every view id Init looks up, since Init runs on whichever one
        // is inflated.
        if(ActiveDeviceStore.getValue("new_ui",false)){
            mView = inflater.inflate(R.layout.fragment_soft_menu_ui, container, false);
        }else{
            mView = inflater.inflate(R.layout.fragment_soft_menu, container, false);
        }
        Init();
        return mView;
    }

    /**
     * Builds a new fragment on each tap. fragment stays null for the exit row and for any unlisted
     * id, so nothing is shown in those cases.
     */
    void OnMenuClick(View view){
        Fragment fragment = null;
        String title = "";
        switch (view.getId()) {
            case R.id.RowCharge:
                title = getString(R.string.Charge);
                fragment = new ChargeFragment();
                break;
            case R.id.RowContact:
                title = getString(R.string.Contacts);
                fragment = new ContactFragment();
                break;
            case R.id.RowHelp:
                title = getString(R.string.Help);
                fragment = new HelpFragment();
                break;
            case R.id.RowSetting:
                title = getString(R.string.Settings);
                fragment = new SettingFragment();
                break;
            case R.id.RowSoftwareSetting:
                title = getString(R.string.SoftwareSettings);
                fragment = new SoftwareSettingsFragment();
                break;
            case R.id.RowAboutus:
                title = getString(R.string.AboutUs);
                fragment = new AboutFragment();
                break;
            case R.id.RowExit:
                title = getString(R.string.Messages);
                // Exit only finishes the host activity; the title set here is not passed anywhere
                // because no fragment is created.
                getActivity().finish();
                break;
            case R.id.RowSignal:
                title = getString(R.string.Signal);
                fragment = new SignalFragment();
                break;
            case R.id.RowMessage:
                title = getString(R.string.Messages);
                fragment = new MessageFragment();
                break;
            case R.id.RowText:
                // This row sets no title, so the host receives the initial empty title.
                fragment = new SmsTextFragment();
                break;
            case R.id.RowRemoteName:
                title = getString(R.string.RemoteNames);
                fragment = new RemoteNamesFragment();
                break;
            case R.id.RowOutStatus:
                title = getString(R.string.OutputNames);
                fragment = new OutputNamesFragment();
                break;
            case R.id.RowSecret:
                title = getString(R.string.SecretReport);
                fragment = new SecretReportFragment();
                break;
            case R.id.RowLanguage:
                title = getString(R.string.Language);
                fragment = new LanguageFragment();
                break;
            default:
                break;
        }

        if (fragment != null) {
            showFragment(fragment,title);
        }
    }

    private void Init() {

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.Settings);

        // Init wires five rows here; the other ids in OnMenuClick's switch are handled only when
        // their views reach it.
        mView.findViewById(R.id.RowSoftwareSetting).setOnClickListener (this::OnMenuClick
        );
        mView.findViewById(R.id.RowMessage).setOnClickListener (this::OnMenuClick
        );

        mView.findViewById(R.id.RowHelp).setOnClickListener (this::OnMenuClick
        );

        mView.findViewById(R.id.RowAboutus).setOnClickListener (this::OnMenuClick
        );
        mView.findViewById(R.id.RowExit).setOnClickListener (this::OnMenuClick
        );

        // Tapping the logo starts the debug activity only in debug builds.
        if(Const.isDebug){
            View mLogo=mView.findViewById(R.id.anikLogo);
            mLogo.setOnClickListener(view -> {
                Intent intent=new Intent(getContext(), DebugActivity.class);
                startActivity(intent);
            });
        }
    }

    /**
     * The host must be a BlankActivity, or the cast throws ClassCastException.
     */
    public void showFragment(Fragment fragment, String title){
        ((BlankActivity)getActivity()).showFragmentWithTitle(fragment,title);
    }

}
