/*
 * Shows the ten contact-number slots of one list (code "SA", "GA" or "LA") for the active device
 * and sends SMS commands to it to change a slot, clear a slot or report its numbers. The
 * constructor turns the code into the first number shown on the labels and stores both in the
 * arguments, and onCreate reads them back. onCreateView inflates the layout and calls Init, which
 * loads the active device, fills the slots from SettingsStore under keys made of the code plus a
 * digit, and wires the buttons. Edit and Remove both end in Send with a zero-based slot index. Set
 * and onbtnNumsStatusClick update the screen around a status request, and both need mView, so they
 * work only after onCreateView.
 */
package com.pelsalin.anik.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class NumberFragment extends Fragment {
    /**
     * Id of the active device, read in Init; it picks the settings keys and the device the
     * commands are sent to.
     */
    int device_id;
    View mView;
    /**
     * First number shown on the row labels: 0 for "SA", 10 for "GA", 20 for "LA".
     */
    int start=0;
    eModel model;
    /**
     * List code; it is the prefix of the settings keys and chooses which command Send uses.
     */
    String Code="";

    public NumberFragment(String code) {
        Code=code;
        // An unrecognised code leaves start at 0.
        switch (code){
            case "SA":
                start=0;
                break;
            case "GA":
                start=10;
                break;
            case "LA":
                start=20;
                break;
        }
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putInt("start", start);
        setArguments(args);
    }

    /**
     * The system recreates the screen through this constructor; onCreate takes the code and the
     * first number back from the arguments.
     */
    public NumberFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments written by the code constructor are restored when the system recreates the
        // fragment, so both fields survive that even though the no-arg constructor sets neither.
        Code = getArguments().getString("code");
        start = getArguments().getInt("start");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_number, container, false);
        Init();
        return mView;
    }

    private void Init() {
        // The device comes from the shared active-device store, not from the arguments, so this
        // screen always follows whichever device is active.
        device_id = ActiveDeviceStore.getActiveDeviceId();
        //get Model
        Device device= Device.findById(getContext(),device_id);
        model=device.geteModel();

        SetNumbers();

        // Buttons pass row numbers 1 to 10; Remove and Edit subtract one before sending.
        mView.findViewById(R.id.imgRemove1).setOnClickListener(view -> Remove(1));
        mView.findViewById(R.id.imgRemove2).setOnClickListener(view -> Remove(2));
        mView.findViewById(R.id.imgRemove3).setOnClickListener(view -> Remove(3));
        mView.findViewById(R.id.imgRemove4).setOnClickListener(view -> Remove(4));
        mView.findViewById(R.id.imgRemove5).setOnClickListener(view -> Remove(5));
        mView.findViewById(R.id.imgRemove6).setOnClickListener(view -> Remove(6));
        mView.findViewById(R.id.imgRemove7).setOnClickListener(view -> Remove(7));
        mView.findViewById(R.id.imgRemove8).setOnClickListener(view -> Remove(8));
        mView.findViewById(R.id.imgRemove9).setOnClickListener(view -> Remove(9));
        mView.findViewById(R.id.imgRemove10).setOnClickListener(view -> Remove(10));

        mView.findViewById(R.id.imgEdit1).setOnClickListener(view -> Edit(1));
        mView.findViewById(R.id.imgEdit2).setOnClickListener(view -> Edit(2));
        mView.findViewById(R.id.imgEdit3).setOnClickListener(view -> Edit(3));
        mView.findViewById(R.id.imgEdit4).setOnClickListener(view -> Edit(4));
        mView.findViewById(R.id.imgEdit5).setOnClickListener(view -> Edit(5));
        mView.findViewById(R.id.imgEdit6).setOnClickListener(view -> Edit(6));
        mView.findViewById(R.id.imgEdit7).setOnClickListener(view -> Edit(7));
        mView.findViewById(R.id.imgEdit8).setOnClickListener(view -> Edit(8));
        mView.findViewById(R.id.imgEdit9).setOnClickListener(view -> Edit(9));
        mView.findViewById(R.id.imgEdit10).setOnClickListener(view -> Edit(10));

        mView.findViewById(R.id.btnNumsStatus).setOnClickListener(this::onbtnNumsStatusClick);
    }

    void SetNumbers() {
        // Labels count from start while keys count from 0. For example, with "GA" the first row
        // reads Number10 with the value stored under "GA0", and the tenth row reads Number19 with
        // "GA9". A missing key shows as an empty string.
        int number = start;
        String data_name = Code+"0";
        String data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber1)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact1)).setText(data_value);
        ++number;

        data_name = Code+"1";
        data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber2)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact2)).setText(data_value);
        ++number;

        data_name = Code+"2";
        data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber3)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact3)).setText(data_value);
        ++number;

        data_name = Code+"3";
        data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber4)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact4)).setText(data_value);
        ++number;

        data_name = Code+"4";
        data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber5)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact5)).setText(data_value);
        ++number;

        data_name = Code+"5";
        data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber6)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact6)).setText(data_value);
        ++number;

        data_name = Code+"6";
        data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber7)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact7)).setText(data_value);
        ++number;

        data_name = Code+"7";
        data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber8)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact8)).setText(data_value);
        ++number;

        data_name =Code+"8";
        data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber9)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact9)).setText(data_value);
        ++number;

        data_name = Code+"9";
        data_value = SettingsStore.getValue(device_id,getContext(),data_name,"");
        ((TextView) mView.findViewById(R.id.txtNumber10)).setText(getText(R.string.Number) .toString() +number+":");
        ((TextView) mView.findViewById(R.id.txtContact10)).setText(data_value);
    }

    /**
     * Clearing a slot is sending it an empty number; for example, Remove(3) sends slot "2" with no
     * number.
     */
    void Remove(int mem){
        String num="";
        Send(mem-1,num);
    }

    /**
     * Converts the 1-based row to the zero-based slot before opening the dialog.
     */
    void Edit(int mem){
        showDialog(mem-1);

    }

    //Dialog edit number
    private void showDialog(int mem) {
        // The typed text is sent only when the OK button is pressed and is not checked, so
        // confirming an empty field clears the slot just as Remove does.
        Context context=mView.getContext();
        View promptUserView = LayoutInflater.from(mView.getContext()).inflate(R.layout.dialog_contact_number, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setView(promptUserView);

        final EditText userAnswer = promptUserView.findViewById(R.id.edtNumber);

        alertDialogBuilder.setTitle(R.string.EnterPhoneNumber);

        alertDialogBuilder.setPositiveButton(getString(R.string.btnOK), (dialog,id) -> {
            //Send edited number
            String num= userAnswer.getText().toString();
            Send(mem,num);
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    void Send(int mem,String num){
        //Set command by list code
        eMessage msg= eMessage.ContactToGSM;
        switch (Code){
            case "SA":
                msg= eMessage.ContactToSMS;
                break;
            case "GA":
                msg= eMessage.ContactToGSM;
                break;
            case "LA":
                msg= eMessage.ContactToLine;
                break;
        }
        // The slot goes out as a decimal string from 0 to 9, followed by the number, which may be
        // empty.
        SmsSender.Send(getContext(),device_id,msg,""+mem,num);
    }


    //Show numbers and last update date
    public void Set()
    {
        // Redisplays the numbers from storage and shows the "PhoneDate" value held by mshDevice
        // after the LastUpdate text.
        SetNumbers();

        //set date
        String date= mshDevice.getValue("PhoneDate","");
        ((TextView) mView.findViewById(R.id.txtDate)).setText(getString(R.string.LastUpdate)+date);
    }


    //send Nums Status   ---------------------------------------------------------------------------
    public void onbtnNumsStatusClick(View view){
        // The wait text replaces the date until Set writes the last update time again.
        SmsSender.Send(getContext(),device_id, eMessage.ContactStatus);
        ((TextView) mView.findViewById(R.id.txtDate)).setText(R.string.PleaseWait);
    }
}
