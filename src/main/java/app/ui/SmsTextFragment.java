/*
 * Screen that edits the SMS texts a device sends, which are one alarm text and several zone names.
 * onCreateView fills a spinner whose entries depend on the device model and attaches a
 * SpinnerSelectListener, a TextCountWatcher and a send action. selectText loads the stored text
 * for a position into txtCurrent and sets the field's length limit, which the count label also
 * uses. onbtnSendClick maps the spinner position the same way and sends the field text as command
 * 7 or 8. Both methods shift positions after 3 on model type 9, so they must change together.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.InputFilter;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import app.command.CommandSender;
import app.db2.Device;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;
import app.test.ActionClickListener;

public class SmsTextFragment extends Fragment {

	public View rootView;

    public int deviceId;

    /**
     * Model number read from the device record; 4 and 9 get their own spinner entries and every
     * other value gets the default list.
     */
    public int modelType;

	/**
	 * The spinner position as given, before the model 9 shift.
	 */
	public int selectedIndex;

    /**
     * Length limit of the selected entry: 40 for the alarm text, 10 for a zone name.
     */
    public int maxLength;

	    @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_sms_text, container, false);
            // Any exception in this block leaves modelType at 0 and the spinner without an
            // adapter, while the text watcher and send button below are still attached.
            try {
                mshDevice.setAppContext(requireContext());
                deviceId = ActiveDeviceStore.getActiveDeviceId();
                modelType = Device.findById(requireContext(),deviceId).modelType;
                Spinner spnEnsmsText = rootView.findViewById(R.id.spnEnsmsText);
                ArrayAdapter<CharSequence> spinnerArrayAdapter;
                if (modelType == 4) {
                    spinnerArrayAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.EnSmsTXT400, android.R.layout.simple_spinner_item);
                } else if (modelType == 9) {
                    spinnerArrayAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.EnSmsTXTECOMAX, android.R.layout.simple_spinner_item);
                } else {
                    spinnerArrayAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.EnSmsTXT500, android.R.layout.simple_spinner_item);
                }
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnEnsmsText.setAdapter(spinnerArrayAdapter);
                spnEnsmsText.setOnItemSelectedListener(new SpinnerSelectListener(3, this));
            } catch (Exception ex) {
            }

            ((EditText) rootView.findViewById(R.id.txtText)).addTextChangedListener(new TextCountWatcher(1, this));
            rootView.findViewById(R.id.btnSend).setOnClickListener(new ActionClickListener(12, this));
            return rootView;
        }

    /**
     * Maps the spinner position to a key and a default, shows the stored value and applies the
     * entry's length limit. Model type 9 has no Z4 entry, so its positions past 3 shift by one.
     */
    public final void selectText(int index) {
        selectedIndex = index;
        // Example: on model 9, position 4 becomes 5 and loads "Z5"; on other models, position 4
        // loads "Z4".
        if (modelType == 9 && index > 3) {
            index++;
        }
        String key = "";
        String defaultValue = "";
        // Zone names take 10 characters, only the alarm text (index 0) takes 40.
        maxLength = 10;
        // A position past 6 matches no case, so the key and the default stay empty and the limit
        // stays 10.
        switch (index) {
            case 0:
                key = "MA";
                defaultValue = getString(R.string.Alarm1);
                maxLength = 40;
                break;
            case 1:
                key = "Z1";
                defaultValue = getString(R.string.Zone1);
                break;
            case 2:
                key = "Z2";
                defaultValue = getString(R.string.Zone2);
                break;
            case 3:
                key = "Z3";
                defaultValue = getString(R.string.Zone3);
                break;
            case 4:
                key = "Z4";
                defaultValue = getString(R.string.Zone4);
                break;
            case 5:
                key = "Z5";
                defaultValue = getString(R.string.Zone5);
                break;
            case 6:
                key = "Z6";
                defaultValue = getString(R.string.Zone6);
                break;
        }
        // Shows the stored value for the key, or the default string when nothing is stored for the
        // device.
        String value = SettingsStore.getValue(deviceId, requireContext(), key, defaultValue);
        EditText txtText = rootView.findViewById(R.id.txtText);
        txtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        ((TextView) rootView.findViewById(R.id.txtCurrent)).setText(value);
        // setFilters does not cut text already in the field, so it is cut here.
        String text = txtText.getText().toString();
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
        txtText.setText(text);
        ((TextView) rootView.findViewById(R.id.txtCount)).setText((maxLength - text.length()) + "/" + maxLength);
    }

    /**
     * Position 0 sends the alarm text (command 7); any other position sends its zone number and
     * name (command 8), with the same shift for model type 9 as selectText.
     */
    public final void onbtnSendClick(View view) {
        String text = ((EditText) rootView.findViewById(R.id.txtText)).getText().toString();
        int index = ((Spinner) rootView.findViewById(R.id.spnEnsmsText)).getSelectedItemPosition();
        if (modelType == 9 && index > 3) {
            index++;
        }
        // Zone numbers are sent as text ahead of the name, so position 2 sends "2" and the typed
        // name. No length or empty check is made here, and the field's length filter is the only
        // limit.
        if (index == 0) {
            CommandSender.send(requireContext(), deviceId, 7, text);
        } else {
            CommandSender.send(requireContext(), deviceId, 8, index + "", text);
        }
    }

}
