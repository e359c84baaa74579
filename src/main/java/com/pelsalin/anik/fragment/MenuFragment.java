/*
 * Builds the settings menu for the active device. It inflates one of two layouts based on a stored
 * UI flag, routes every wired row to one click handler, and hides the rows the active device's
 * model does not use. A click maps the row id to a new fragment and a title, and the host activity
 * shows them; the exit row instead closes the activity. Init attaches the listeners first, then
 * SetModel reads the active device and model and adjusts visibility, once per view creation.
 */
package com.pelsalin.anik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.DebugActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.Tools.Const;
import app.db2.Device;
import com.pelsalin.anik.enums.eModel;
import app.ui.HelpFragment;
import app.ui.LanguageFragment;
import app.ui.SingleAlarmFragment;
import app.prefs.ActiveDeviceStore;

public class MenuFragment extends Fragment {
    View mView;
    /**
     * Set by SetModel from the active-device store each time the view is created.
     */
    int device_id;
    /**
     * Stays null until SetModel runs; it becomes NoName when no stored device matches device_id,
     * or null if the device reports no model.
     */
    eModel model;
    int level = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        boolean newTheme = ActiveDeviceStore.getValue("new_ui",false);
        // Both layouts must contain every row id that Init and SetModel look up, because each
        // findViewById result is used directly and a missing id would throw.
        if(newTheme)
            mView = inflater.inflate(R.layout.fragment_menu_ui, container, false);
        else
            mView = inflater.inflate(R.layout.fragment_menu, container, false);
        // Must run after inflation, since Init and SetModel search mView for the rows.
        Init();
        return mView;
    }

    /**
     * Shared handler for all menu rows: it tells them apart by view id, and each case picks a new
     * destination fragment and its title string. Ids with no case fall to default and leave
     * fragment null, so nothing is shown.
     */
    void OnMenuClick(View view){
        Fragment fragment = null;
        String title="";

        switch (view.getId()) {

            case R.id.RowSetting:
                title  = getString(R.string.DeviceSettings);
                fragment = new SettingFragment();
                break;

            case R.id.RowRemoteName:
                title  = getString(R.string.RemoteNames);
                fragment = new RemoteNamesFragment();
                break;

            case R.id.RowAboutus:
                title  = getString(R.string.AboutUs);
                fragment = new AboutFragment();
                break;

            case R.id.RowCharge:
                title  = getString(R.string.Charge);
                fragment = new ChargeFragment();
                break;

            case R.id.RowSecret:
                title  = getString(R.string.SecretReport);
                fragment = new SecretReportFragment();
                break;

            case R.id.RowSpeaker:
                title  = getString(R.string.Speaker);
                fragment = new SpeakerFragment();
                break;

            case R.id.RowTime:
                title  = getString(R.string.SetTime);
                fragment = new SetTimeFragment();
                break;

            case R.id.RowText:
                fragment = new SmsTextFragment();
                break;

            case R.id.RowAlarm:
                title  = getString(R.string.Alarm);
                fragment = new AlarmFragment();
                break;

            case R.id.RowContact:
                title  = getString(R.string.Contacts);
                fragment = new ContactFragment();
                break;

            case R.id.RowSignal:
                title  = getString(R.string.Signal);
                fragment = new SignalFragment();
                break;

            case R.id.RowZone:
                title  = getString(R.string.ZoneStatus);
                fragment = new ZoneFragment();
                break;

            case R.id.RowLanguage:
                title  = getString(R.string.Language);
                fragment = new LanguageFragment();
                break;


            case R.id.RowSchedule:
                title  = getString(R.string.Schedule);
                fragment = new ScheduleListFragment();
                break;

            case R.id.RowSecurity:
                title  = getString(R.string.Security);
                fragment = new SecurityFragment();
                break;

            case R.id.RowSingleAlarm:
                title  = getString(R.string.SingleAlarm);
                fragment = new SingleAlarmFragment();
                break;

            case R.id.RowOutStatus:
                title  = getString(R.string.OutputNames);
                fragment = new OutputNamesFragment();
                break;

            case R.id.RowSoftwareSetting:
                title  = getString(R.string.SoftwareSettings);
                fragment = new SoftwareSettingsFragment();
                break;
            case R.id.RowHelp:
                title  = getString(R.string.Help);
                fragment = new HelpFragment();
                break;

            case R.id.RowMessage:
                title  = getString(R.string.Messages);
                fragment = new MessageFragment();
                break;

            // Exit finishes the host activity instead of opening a screen; fragment stays null, so
            // showFragment below is skipped.
            case R.id.RowExit:
                title  = getString(R.string.Messages);
                getActivity().finish();  // close the activity
                break;

            default:
                break;
        }

        if (fragment != null) {
            showFragment(fragment, title);
        }
    }

    private void Init(){
        // Requires the host to be an AppCompatActivity with a support action bar; a different host
        // makes the cast throw, and a null action bar makes setTitle throw.
        ActionBar actionBar=((AppCompatActivity)getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.DeviceSettings);

        // Each row registered here shares OnMenuClick, so adding a row needs both a listener here
        // and a case there.
        mView.findViewById(R.id.RowSetting).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowSignal).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowCharge).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowContact).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowText).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowRemoteName).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowOutStatus).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowLanguage).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowSecret).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowZone).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowSpeaker).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowAlarm).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowTime).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowSchedule).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowSecurity).setOnClickListener(this::OnMenuClick);
        mView.findViewById(R.id.RowSingleAlarm).setOnClickListener(this::OnMenuClick);

        // The logo opens DebugActivity only in debug builds; otherwise the logo gets no click
        // listener.
        if(Const.isDebug) {
            mView.findViewById(R.id.anikLogo).setOnClickListener(view->{
                Intent intent = new Intent(getContext(), DebugActivity.class);
                startActivity(intent);
            });
        }
        SetModel();
    }



    private void SetModel() {
        // The device record is looked up by the stored active id, so the menu always reflects
        // whichever device is active when the view is built.
        device_id = ActiveDeviceStore.getActiveDeviceId();
        Device device = Device.findById(getContext(), device_id);
        if (device != null) {
            model = device.geteModel();
        } else {
            // With no matching device the model is NoName, which has no case below, so all rows
            // stay visible except the time row.
            model = eModel.NoName;
        }

        // Returning here skips the final step, so a device without a model also keeps the time row
        // visible.
        if (model == null)
            return;
        // Each case hides the rows that model does not use. For example, ECOMAX hides Zone and
        // Speaker here, and the time row below. Setting, Signal, Charge, Contact, Text,
        // RemoteName, OutStatus, Language, Secret, Alarm, Schedule, Security and SingleAlarm stay
        // visible.
        switch (model) {
            case GL150:
                mView.findViewById(R.id.RowText).setVisibility(View.GONE);
                mView.findViewById(R.id.RowRemoteName).setVisibility(View.GONE);
                mView.findViewById(R.id.RowLanguage).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSecret).setVisibility(View.GONE);
                mView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSpeaker).setVisibility(View.GONE);
                mView.findViewById(R.id.RowAlarm).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSecurity).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSingleAlarm).setVisibility(View.GONE);
                break;
            case ECO4000:
                mView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSpeaker).setVisibility(View.GONE);
                mView.findViewById(R.id.RowAlarm).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSecurity).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSingleAlarm).setVisibility(View.GONE);
                break;
            case ECOMAX:
                mView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSpeaker).setVisibility(View.GONE);
                break;
            case A400:
                mView.findViewById(R.id.RowSpeaker).setVisibility(View.GONE);
                mView.findViewById(R.id.RowAlarm).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSecurity).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSingleAlarm).setVisibility(View.GONE);
                break;
            case A480:
                mView.findViewById(R.id.RowSpeaker).setVisibility(View.GONE);
                mView.findViewById(R.id.RowAlarm).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSecurity).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSingleAlarm).setVisibility(View.GONE);

                // secondary partitions get a reduced menu
                if (device.partitionId > 1) {
                    mView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                    mView.findViewById(R.id.RowSecret).setVisibility(View.GONE);
                    mView.findViewById(R.id.RowRemoteName).setVisibility(View.GONE);
                    mView.findViewById(R.id.RowText).setVisibility(View.GONE);
                }
                break;
            case A500:
                mView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSpeaker).setVisibility(View.GONE);
                mView.findViewById(R.id.RowAlarm).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSecurity).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSingleAlarm).setVisibility(View.GONE);
                break;
            // A600 and A700 fall through to the same case and hide the same three rows.
            case A600:
            case A700:
                mView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSecurity).setVisibility(View.GONE);
                mView.findViewById(R.id.RowSingleAlarm).setVisibility(View.GONE);
                break;

            default:
                break;
        }


        // Runs for every non-null model, NoName included, so the time row is hidden even though
        // Init gave it a listener.
        mView.findViewById(R.id.RowTime).setVisibility(View.GONE);
    }

    /**
     * The host must be a BlankActivity, or the cast throws; that activity shows the fragment and
     * applies the title.
     */
    public void showFragment(Fragment fragment, String title) {
        ((BlankActivity) getActivity()).showFragmentWithTitle(fragment, title);
    }

}
