/*
 * Screen that lists ten stored phone numbers of one contact group for the active device and sends
 * edits and removals to it. The group prefix, kept in the fragment arguments, picks both the
 * settings keys read by loadContacts and the command number used by saveNumber, while
 * contactOffset shifts only the labels shown. onCreateView sets deviceId, fills the list and
 * attaches OptionClickListener instances with fixed numbers to the remove, edit and status
 * controls. An edit opens a dialog through saveContactNumber, and the dialog's OK button, a
 * NumberSaveListener, calls saveNumber with a zero-based slot.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;

import app.command.CommandSender;
import app.db2.Device;
import app.prefs.ActiveDeviceStore;
import app.settings.SettingsStore;

public final class ContactNumberFragment extends Fragment {

    public View rootView;

    /**
     * Group prefix such as "GA", "LA" or "SA"; it starts each settings key and picks the command
     * sent in saveNumber.
     */
    public String prefix = "";

    /**
     * The system recreates the screen through this constructor; onCreate takes the prefix and the
     * offset back from the arguments.
     */
    public ContactNumberFragment() {
    }

    /**
     * Stores the prefix and its offset in the arguments as well as in the fields, so onCreate
     * restores the same group when the system rebuilds the fragment.
     */
    public ContactNumberFragment(String param) {
        this.prefix = param;
        // Each contact group starts its numbering at its own offset
        switch (param) {
            case "GA":
                this.contactOffset = 10;
                break;
            case "LA":
                this.contactOffset = 20;
                break;
            case "SA":
                this.contactOffset = 0;
                break;
            // An unknown prefix keeps the offset at 0, the same as "SA".
            default:
                break;
        }
        Bundle arguments = new Bundle();
        arguments.putString("prefix", param);
        arguments.putInt("offset", this.contactOffset);
        setArguments(arguments);
    }

    /**
     * Set from ActiveDeviceStore in onCreateView; every settings read and every command of this
     * screen uses it.
     */
    public int deviceId;

    /**
     * Added to the zero-based slot only in the labels, so with "GA" slots 0 to 9 show as numbers
     * 10 to 19, while keys and commands still use 0 to 9.
     */
    public int contactOffset = 0;

    /**
     * Takes a one-based slot and opens a dialog with a number field. Nothing is sent unless OK is
     * pressed, which passes the typed text and slot numIndex - 1 to saveNumber; for example
     * numIndex 3 sends slot "2".
     */
    public final void saveContactNumber(int numIndex) {
        View view = LayoutInflater.from(this.rootView.getContext()).
                inflate(R.layout.dialog_contact_number, null);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.rootView.getContext());
        alertBuilder.setView(view);
        // The field comes from the dialog's own inflated layout, not from rootView, and the
        // listener keeps it so the text is read at click time.
        EditText input = view.findViewById(R.id.edtNumber);
        alertBuilder.setTitle(R.string.EnterPhoneNumber)
                .setPositiveButton(getString(R.string.btnOK), new NumberSaveListener(this, input, numIndex - 1));  // 1 -> 0

        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    /**
     * Sends an empty number for a one-based slot through saveNumber, with the same shift to
     * zero-based as saveContactNumber.
     */
    public final void saveEmptyNumber(int id) {
        saveNumber("", id - 1); // 1 -> 0
    }


    /**
     * id is zero-based here and is sent as text ahead of the number, so slot 2 with number n sends
     * the arguments "2" and n.
     */
    public final void saveNumber(String number, int id) {

        int cmd;
        // "LA" sends command 5, "SA" sends 3, and "GA" or any other prefix sends 4.
        switch (this.prefix) {
            case "LA":
                cmd = 5;
                break;
            case "SA":
                cmd = 3;
                break;
            default:
                cmd = 4;
                break;
        }

        CommandSender.send(requireContext(), deviceId, cmd, "" + id, number);
    }

    public final void loadContacts() {
        // Reads settings prefix+"0" through prefix+"9" for deviceId, showing "" when absent; the
        // local shadows the field with the same value.
        String prefix = this.prefix;
        String setting = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "0", "");
        TextView txtNumber1 = this.rootView.findViewById(R.id.txtNumber1);
        // Each label is the Number string followed by offset plus slot and a colon; with offset 20
        // the first row reads as the Number text and "20:".
        txtNumber1.setText(getText(R.string.Number).toString() + (this.contactOffset + 0) + ":");
        TextView txtContact1 = this.rootView.findViewById(R.id.txtContact1);
        txtContact1.setText(setting);
        String setting2 = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "1", "");
        TextView txtNumber2 = this.rootView.findViewById(R.id.txtNumber2);
        txtNumber2.setText(getText(R.string.Number).toString() + (this.contactOffset + 1) + ":");
        TextView txtContact2 = this.rootView.findViewById(R.id.txtContact2);
        txtContact2.setText(setting2);
        String setting3 = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "2", "");
        TextView txtNumber3 = this.rootView.findViewById(R.id.txtNumber3);
        txtNumber3.setText(getText(R.string.Number).toString() + (this.contactOffset + 2) + ":");
        TextView txtContact3 = this.rootView.findViewById(R.id.txtContact3);
        txtContact3.setText(setting3);
        String setting4 = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "3", "");
        TextView txtNumber4 = this.rootView.findViewById(R.id.txtNumber4);
        txtNumber4.setText(getText(R.string.Number).toString() + (this.contactOffset + 3) + ":");
        TextView txtContact4 = this.rootView.findViewById(R.id.txtContact4);
        txtContact4.setText(setting4);
        String setting5 = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "4", "");
        TextView txtNumber5 = this.rootView.findViewById(R.id.txtNumber5);
        txtNumber5.setText(getText(R.string.Number).toString() + (this.contactOffset + 4) + ":");
        TextView txtContact5 = this.rootView.findViewById(R.id.txtContact5);
        txtContact5.setText(setting5);
        String setting6 = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "5", "");
        TextView txtNumber6 = this.rootView.findViewById(R.id.txtNumber6);
        txtNumber6.setText(getText(R.string.Number).toString() + (this.contactOffset + 5) + ":");
        TextView txtContact6 = this.rootView.findViewById(R.id.txtContact6);
        txtContact6.setText(setting6);
        String setting7 = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "6", "");
        TextView txtNumber7 = this.rootView.findViewById(R.id.txtNumber7);
        txtNumber7.setText(getText(R.string.Number).toString() + (this.contactOffset + 6) + ":");
        TextView txtContact7 = this.rootView.findViewById(R.id.txtContact7);
        txtContact7.setText(setting7);
        String setting8 = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "7", "");
        TextView txtNumber8 = this.rootView.findViewById(R.id.txtNumber8);
        txtNumber8.setText(getText(R.string.Number).toString() + (this.contactOffset + 7) + ":");
        TextView txtContact8 = this.rootView.findViewById(R.id.txtContact8);
        txtContact8.setText(setting8);
        String setting9 = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "8", "");
        TextView txtNumber9 = this.rootView.findViewById(R.id.txtNumber9);
        txtNumber9.setText(getText(R.string.Number).toString() + (this.contactOffset + 8) + ":");
        TextView txtContact9 = this.rootView.findViewById(R.id.txtContact9);
        txtContact9.setText(setting9);
        String setting10 = SettingsStore.getValue(this.deviceId, requireContext(), prefix + "9", "");
        TextView txtNumber10 = this.rootView.findViewById(R.id.txtNumber10);
        txtNumber10.setText(getText(R.string.Number).toString() + (this.contactOffset + 9) + ":");
        TextView txtContact10 = this.rootView.findViewById(R.id.txtContact10);
        txtContact10.setText(setting10);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments holding "prefix" and "offset", which the one-argument constructor
        // supplies; they override the fields on every creation.
        this.prefix = getArguments().getString("prefix");
        this.contactOffset = getArguments().getInt("offset");
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_number, container, false);
        // deviceId must be set before loadContacts, which reads settings by it.
        this.deviceId = ActiveDeviceStore.getActiveDeviceId();
        Device.findById(requireContext(), this.deviceId);
        loadContacts();
        // Each control gets a fixed action number for OptionClickListener: the remove icons take
        // 0, 11 and 13 to 20, the edit icons take 1 to 10, and the status button takes 12.
        rootView.findViewById(R.id.imgRemove1).setOnClickListener(new OptionClickListener(this, 0));
        rootView.findViewById(R.id.imgRemove2).setOnClickListener(new OptionClickListener(this, 11));
        rootView.findViewById(R.id.imgRemove3).setOnClickListener(new OptionClickListener(this, 13));
        rootView.findViewById(R.id.imgRemove4).setOnClickListener(new OptionClickListener(this, 14));
        rootView.findViewById(R.id.imgRemove5).setOnClickListener(new OptionClickListener(this, 15));
        rootView.findViewById(R.id.imgRemove6).setOnClickListener(new OptionClickListener(this, 16));
        rootView.findViewById(R.id.imgRemove7).setOnClickListener(new OptionClickListener(this, 17));
        rootView.findViewById(R.id.imgRemove8).setOnClickListener(new OptionClickListener(this, 18));
        rootView.findViewById(R.id.imgRemove9).setOnClickListener(new OptionClickListener(this, 19));
        rootView.findViewById(R.id.imgRemove10).setOnClickListener(new OptionClickListener(this, 20));
        rootView.findViewById(R.id.imgEdit1).setOnClickListener(new OptionClickListener(this, 1));
        rootView.findViewById(R.id.imgEdit2).setOnClickListener(new OptionClickListener(this, 2));
        rootView.findViewById(R.id.imgEdit3).setOnClickListener(new OptionClickListener(this, 3));
        rootView.findViewById(R.id.imgEdit4).setOnClickListener(new OptionClickListener(this, 4));
        rootView.findViewById(R.id.imgEdit5).setOnClickListener(new OptionClickListener(this, 5));
        rootView.findViewById(R.id.imgEdit6).setOnClickListener(new OptionClickListener(this, 6));
        rootView.findViewById(R.id.imgEdit7).setOnClickListener(new OptionClickListener(this, 7));
        rootView.findViewById(R.id.imgEdit8).setOnClickListener(new OptionClickListener(this, 8));
        rootView.findViewById(R.id.imgEdit9).setOnClickListener(new OptionClickListener(this, 9));
        rootView.findViewById(R.id.imgEdit10).setOnClickListener(new OptionClickListener(this, 10));
        rootView.findViewById(R.id.btnNumsStatus).setOnClickListener(new OptionClickListener(this, 12));
        return rootView;
    }
}
