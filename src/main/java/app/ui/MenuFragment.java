/*
 * Builds the device-settings menu screen and opens the screen that matches a tapped row.
 * onCreateView picks one of two layouts from the new_ui preference and gives each row a
 * ClickDispatchListener carrying a numeric code. It then hides rows according to the active
 * device's modelType. onItemClick maps a row's view id to a new fragment and title and passes both
 * to the hosting BlankActivity, or finishes the activity for the exit row.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.fragment.AboutFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.db2.Device;
import app.prefs.ActiveDeviceStore;
import app.model.DeviceModelInfo;

public class MenuFragment extends Fragment {
    public View rootView;
    /**
     * Id of the active device at the moment the view was built. Nothing in this class refreshes it
     * later.
     */
    public int activeDevice;
    /**
     * The device's modelType, or 1 when no record matches the active id. A value of 0 leaves every
     * row visible.
     */
    public int deviceMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the classic layout when new_ui is unset. Both layouts must contain every
        // Row id looked up below, because each findViewById result is used without a null check.
        boolean newUi = ActiveDeviceStore.getPreferences().getBoolean("new_ui", false);
        rootView = inflater.inflate(newUi? R.layout.fragment_menu_ui: R.layout.fragment_menu, container, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.DeviceSettings);
        // Rows get codes 0 and 8 to 16 here, and 1 to 6 further down. The code is the only thing
        // that tells these listeners apart.
        rootView.findViewById(R.id.RowSetting).setOnClickListener(new ClickDispatchListener(this, 0));
        rootView.findViewById(R.id.RowSignal).setOnClickListener(new ClickDispatchListener(this, 8));
        rootView.findViewById(R.id.RowCharge).setOnClickListener(new ClickDispatchListener(this, 9));
        rootView.findViewById(R.id.RowContact).setOnClickListener(new ClickDispatchListener(this, 10));
        rootView.findViewById(R.id.RowText).setOnClickListener(new ClickDispatchListener(this, 11));
        rootView.findViewById(R.id.RowRemoteName).setOnClickListener(new ClickDispatchListener(this, 12));
        rootView.findViewById(R.id.RowOutStatus).setOnClickListener(new ClickDispatchListener(this, 13));
        rootView.findViewById(R.id.RowLanguage).setOnClickListener(new ClickDispatchListener(this, 14));
        rootView.findViewById(R.id.RowSecret).setOnClickListener(new ClickDispatchListener(this, 15));
        rootView.findViewById(R.id.RowZone).setOnClickListener(new ClickDispatchListener(this, 16));

        rootView.findViewById(R.id.RowSpeaker).setOnClickListener(new ClickDispatchListener(this, 1));
        rootView.findViewById(R.id.RowAlarm).setOnClickListener(new ClickDispatchListener(this, 2));
        rootView.findViewById(R.id.RowTime).setOnClickListener(new ClickDispatchListener(this, 3));
        rootView.findViewById(R.id.RowSchedule).setOnClickListener(new ClickDispatchListener(this, 4));
        rootView.findViewById(R.id.RowSecurity).setOnClickListener(new ClickDispatchListener(this, 5));
        rootView.findViewById(R.id.RowSingleAlarm).setOnClickListener(new ClickDispatchListener(this, 6));

        activeDevice = ActiveDeviceStore.getActiveDeviceId();
        // When no record exists for the id, deviceMode falls back to 1 and the switch below still
        // runs.
        Device device = Device.findById(requireContext(), activeDevice);
        if (device != null) {
            deviceMode = device.modelType;
        } else {
            deviceMode = 1;
        }
        if(deviceMode != 0) {
            // The case comes from DeviceModelInfo.ordinal, not from the raw modelType. A result
            // with no matching case hides only Time and Schedule.
            switch (DeviceModelInfo.ordinal(deviceMode)) {
                // Cases 1, 2/5 and 3 fall through, so each hides a superset of the next. Case 1
                // hides Text, RemoteName, Language and Secret, then Zone, then Speaker, Alarm,
                // Security and SingleAlarm. Cases 2 and 5 start at Zone, and case 3 hides only the
                // last four.
                case 1:
                    rootView.findViewById(R.id.RowText).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowRemoteName).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowLanguage).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowSecret).setVisibility(View.GONE);
                    // falls through
                case 2:
                case 5:
                    rootView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                    // falls through
                case 3:
                    rootView.findViewById(R.id.RowSpeaker).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowAlarm).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowSecurity).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowSingleAlarm).setVisibility(View.GONE);
                    break;
                // Hides the same four rows as case 3, without falling through, and then checks the
                // partition.
                case 4:
                    rootView.findViewById(R.id.RowSpeaker).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowAlarm).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowSecurity).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowSingleAlarm).setVisibility(View.GONE);

                    // A partition id of 2 or more also hides Zone, Secret, RemoteName and Text. A
                    // partition id of 0 or 1 keeps them.
                    if(device.partitionId > 1) {
                        rootView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                        rootView.findViewById(R.id.RowSecret).setVisibility(View.GONE);
                        rootView.findViewById(R.id.RowRemoteName).setVisibility(View.GONE);
                        rootView.findViewById(R.id.RowText).setVisibility(View.GONE);
                    }
                    break;
                // Keeps Speaker and Alarm, which every earlier case hides, but hides Zone,
                // Security and SingleAlarm.
                case 6:
                case 7:
                    rootView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowSecurity).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowSingleAlarm).setVisibility(View.GONE);
                    break;
                // Only Zone and Speaker are hidden; Alarm, Security and SingleAlarm stay visible.
                case 8:
                    rootView.findViewById(R.id.RowZone).setVisibility(View.GONE);
                    rootView.findViewById(R.id.RowSpeaker).setVisibility(View.GONE);
                    break;
            }
            // Runs for any nonzero deviceMode whatever the case, so Time and Schedule show only
            // when deviceMode is 0.
            rootView.findViewById(R.id.RowTime).setVisibility(View.GONE);
            rootView.findViewById(R.id.RowSchedule).setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Dispatches on the clicked view's id, not on a listener code. An id with no case leaves
     * fragment null, and nothing is shown.
     */
    public final void onItemClick(View v) {
        Fragment fragment = null;
        // Stays empty for RowText, which sets no title, so that screen opens with an empty title.
        String title = "";

        switch(v.getId()){
            case R.id.RowSetting:
                title = getString(R.string.DeviceSettings);
                fragment = new SettingsFragment();
                break;
            case R.id.RowSignal:
                title = getString(R.string.Signal);
                fragment = new com.pelsalin.anik.fragment.SignalFragment();
                break;
            case R.id.RowCharge:
                title = getString(R.string.Charge);
                fragment = new ChargeFragment();
                break;
            case R.id.RowContact:
                title = getString(R.string.Contacts);
                fragment = new com.pelsalin.anik.fragment.ContactFragment();
                break;
            case R.id.RowText:
                fragment = new com.pelsalin.anik.fragment.SmsTextFragment();
                break;
            case R.id.RowRemoteName:
                title = getString(R.string.RemoteNames);
                fragment = new RemoteNamesFragment();
                break;
            case R.id.RowOutStatus:
                title = getString(R.string.OutputNames);
                fragment = new OutputNamesFragment();
                break;
            case R.id.RowLanguage:
                title = getString(R.string.Language);
                fragment = new LanguageFragment();
                break;
            case R.id.RowSecret:
                title = getString(R.string.SecretReport);
                fragment = new SecretReportFragment();
                break;
            case R.id.RowZone:
                title = getString(R.string.ZoneStatus);
                fragment = new ZoneFragment();
                break;

            case R.id.RowSpeaker:
                title = getString(R.string.Speaker);
                fragment = new SpeakerFragment();
                break;
            case R.id.RowAlarm:
                title = getString(R.string.Alarm);
                fragment = new AlarmFragment();
                break;
            case R.id.RowTime:
                title = getString(R.string.SetTime);
                fragment = new SetTimeFragment();
                break;
            case R.id.RowSchedule:
                title = getString(R.string.Schedule);
                fragment = new ScheduleListFragment();
                break;
            case R.id.RowSecurity:
                title = getString(R.string.Security);
                fragment = new SecuritySettingsFragment();
                break;
            case R.id.RowSingleAlarm:
                title = getString(R.string.SingleAlarm);
                fragment = new SingleAlarmFragment();
                break;
            case R.id.RowSoftwareSetting:
                title = getString(R.string.SoftwareSettings);
                fragment = new SoftwareSettingsFragment();
                break;

            case R.id.RowHelp:
                title = getString(R.string.Help);
                fragment = new HelpFragment();
                break;
            case R.id.RowAboutus:
                title = getString(R.string.AboutUs);
                fragment = new AboutFragment();
                break;
            // Finishes the host activity. Because fragment stays null, the title set here is never
            // shown.
            case R.id.RowExit:
                title = getString(R.string.Messages);
                getActivity().finish();
                break;

            case R.id.RowMessage:
                title = getString(R.string.Messages);
                fragment = new MessageFragment();
                break;
        }
        // The host must be a BlankActivity; the fragment and title go to its
        // showFragmentWithTitle.
        if (fragment != null) {
            BlankActivity blankActivity = (BlankActivity) getActivity();
            blankActivity.showFragmentWithTitle(fragment, title);
        }
    }
}
