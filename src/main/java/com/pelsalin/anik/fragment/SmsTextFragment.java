/*
 * Edits the alarm text or a zone name stored for the active device and sends it to the device by
 * SMS. Init looks up the device model and fills the spinner from a string array chosen for that
 * model. Each selection calls Set, which maps the position to a settings key, a default string and
 * a length cap. The text watcher and Set both read the shared maxLength to show the
 * remaining-character count. The send button repeats Set's position mapping to pick the message
 * type and zone number.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import app.db2.Device;
import app.settings.SettingsStore;
import com.pelsalin.anik.enums.eMessage;
import com.pelsalin.anik.enums.eModel;
import app.prefs.ActiveDeviceStore;
import com.pelsalin.anik.model.SmsSender;
import com.pelsalin.anik.model.mshDevice;

public class SmsTextFragment extends Fragment {
    View mView;
    int device_id;
    /**
     * Character cap for the current entry. Set assigns it and the text watcher reads it: 40 for
     * the alarm text, 10 for zone names.
     */
    int maxLength;
    eModel model;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sms_text, container, false);
        Init();
        return mView;
    }

    private void Init() {
        try {
            mshDevice.setAppContext(getContext());
            device_id = ActiveDeviceStore.getActiveDeviceId();
            Device device=Device.findById(getContext(),device_id);
            // model decides both the spinner entries here and the position shift in Set and
            // onbtnSendClick, so it has to be set before any selection is handled.
            model=device.geteModel();

            Spinner spnTm = mView.findViewById(R.id.spnEnsmsText);
            ArrayAdapter<CharSequence> adapter ;
            // A400 and ECOMAX each have their own list; every other model uses the EnSmsTXT500
            // list.
            if (model == eModel.A400) {
                adapter = ArrayAdapter.createFromResource(getContext(), R.array.EnSmsTXT400, android.R.layout.simple_spinner_item);
            } else if (model == eModel.ECOMAX) {
                adapter = ArrayAdapter.createFromResource(getContext(), R.array.EnSmsTXTECOMAX, android.R.layout.simple_spinner_item);
            } else {
                adapter = ArrayAdapter.createFromResource(getContext(), R.array.EnSmsTXT500, android.R.layout.simple_spinner_item);
            }

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnTm.setAdapter(adapter);
            // Each selection reloads the stored text, the length cap and the count for that entry
            // through Set.
            spnTm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
                {
                    Spinner spinner = mView.findViewById(R.id.spnEnsmsText);
                    int index = spinner.getSelectedItemPosition();
                    Set(index);
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception e) {
        }

        EditText txt = mView.findViewById(R.id.txtText);
        txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditText txt = mView.findViewById(R.id.txtText);
                String text = txt.getText().toString();

                TextView count = mView.findViewById(R.id.txtCount);
                // Shows the remaining characters over the cap; with a cap of 40 and 12 characters
                // typed it reads 28/40.
                count.setText((maxLength-text.length())+"/"+maxLength);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mView.findViewById(R.id.btnSend).setOnClickListener (this::onbtnSendClick
        );
    }

    void  Set(int index){
        // ECOMAX has no Z4 entry, so later positions shift by one
        if(model == eModel.ECOMAX && (index >3)){
            index++;
        }
        String key="";String defaultValue="";
        // Zone names are capped at 10; only position 0, the alarm text, raises this to 40.
        maxLength=10;
        switch (index){
            case 0:
                key = "MA";
                defaultValue=getString(R.string.Alarm1);
                maxLength=40;
                break;
            case 1:
                key = "Z1";
                defaultValue=getString(R.string.Zone1);
                break;
            case 2:
                key = "Z2";
                defaultValue=getString(R.string.Zone2);
                break;
            case 3:
                key = "Z3";
                defaultValue=getString(R.string.Zone3);
                break;
            case 4:
                key = "Z4";
                defaultValue=getString(R.string.Zone4);
                break;
            case 5:
                key = "Z5";
                defaultValue=getString(R.string.Zone5);
                break;
            case 6:
                key = "Z6";
                defaultValue=getString(R.string.Zone6);
                break;
        }
        // Looks up the value saved for this device under the key, falling back to the built-in
        // name when none is saved.
        String value = SettingsStore.getValue(device_id, getContext(),key, defaultValue);

        EditText txt = mView.findViewById(R.id.txtText);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        // Replacing the filters applies the new cap to further typing.
        txt.setFilters(filters);

        TextView current = mView.findViewById(R.id.txtCurrent);
        current.setText(value);
        txt = mView.findViewById(R.id.txtText);
        String text = txt.getText().toString();
        // Switching from the alarm text to a zone can leave text over the smaller cap, so it is
        // cut; 25 characters become the first 10.
        if(text.length()>maxLength){
            text = text.substring(0,maxLength);
        }
        txt.setText(text);
        TextView count = mView.findViewById(R.id.txtCount);
        count.setText((maxLength-text.length())+"/"+maxLength);
    }

    public void onbtnSendClick(View v) {
        EditText txt = mView.findViewById(R.id.txtText);
        String text = txt.getText().toString();

        Spinner spinner = mView.findViewById(R.id.spnEnsmsText);
        int index=spinner.getSelectedItemPosition();

        // Same shift as in Set, so the zone number sent matches the key shown; ECOMAX position 4
        // becomes zone 5.
        if(model== eModel.ECOMAX && index>3){
            index++;
        }

        // Position 0 sends the text as the alarm text. Any other position sends it as a zone name,
        // with the zone number passed as a string.
        if(index==0){
            SmsSender.Send(getContext(), device_id, eMessage.AlarmText,text);
        }else{
            SmsSender.Send(getContext(), device_id, eMessage.ZoneName,index+"", text);
        }
    }
}
