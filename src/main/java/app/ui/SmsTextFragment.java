package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.d2_2;
import androidx.appcompat.widget.x2_2;
import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import com.google.android.gms.internal.measurement.l3_2;

import app.db2.Device;
import device.ActiveDeviceStore;
import app.test.ActionClickListener;

/**
 * Lets the user choose an SMS text from a list that depends on the active device's model type.
 */
public class SmsTextFragment extends Fragment {

	public View rootView;

    public int simId;

    /**
     * Holds the device's modelType, used here only to choose the spinner's string array.
     */
    public int smsType;

	public int selectedIndex;

	    @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_sms_text, container, false);
            // If anything here throws, such as the device lookup, the spinner is left without an
            // adapter while the text watcher and send button below are still wired.
            try {
                l3_2.d = requireContext();
                simId = ActiveDeviceStore.getActiveId();
                smsType = Device.findById(requireContext(),simId).modelType;
                Spinner spnEnsmsText = (Spinner) rootView.findViewById(R.id.spnEnsmsText);
                ArrayAdapter<CharSequence> spinnerArrayAdapter;
                // Model types 4 and 9 have their own arrays; every other type falls back to
                // EnSmsTXT500.
                if (smsType == 4) {
                    spinnerArrayAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.EnSmsTXT400, android.R.layout.simple_spinner_item);
                } else if (smsType == 9) {
                    spinnerArrayAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.EnSmsTXTECOMAX, android.R.layout.simple_spinner_item);
                } else {
                    spinnerArrayAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.EnSmsTXT500, android.R.layout.simple_spinner_item);
                }
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnEnsmsText.setAdapter(spinnerArrayAdapter);
                spnEnsmsText.setOnItemSelectedListener(new d2_2(3, this));
            } catch (Exception ex) {
            }

            ((EditText) rootView.findViewById(R.id.txtText)).addTextChangedListener(new x2_2(1, this));
            rootView.findViewById(R.id.btnSend).setOnClickListener(new ActionClickListener(12, this));
            return rootView;
        }

}
