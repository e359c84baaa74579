/*
 * Lets the user add a device or edit a stored one by tapping a location image and a model image
 * and filling in name, password, phones, SIM card and partition. onCreateView takes the device id
 * from the arguments, loads that device or a blank one, and pre-selects its icon and model through
 * selectLocation and selectModel, which record the choice in the icon and model fields.
 * onbtnOKClick then validates the form and either inserts a new mDevice row or updates the row
 * with that id, and reports the result in a dialog. Every click listener created here gets this
 * fragment and an integer code.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;

import app.db2.Device;
import app.db2.DeviceDbHelper;
import app.ui.devices.DialogCancelListener;

public class NewDeviceFragment extends Fragment {
    /**
     * Zero marks add mode; reading the arguments also yields zero when no device_id key is
     * present, so a missing argument means a new device.
     */
    public static final int NO_DEVICE_ID = 0;
    /**
     * Holds the row id being edited; after an insert it takes the new row id, so a second OK tap
     * in the same form updates that row instead of inserting another one.
     */
    public int deviceId = NO_DEVICE_ID;
    /**
     * model and icon hold the tag text of the last tapped image and stay null until one is chosen,
     * which the validation in onbtnOKClick rejects.
     */
    public String model;
    public String icon;

    /**
     * Assigned in onCreateView; every view lookup in this class goes through it, so the select and
     * click methods can only run once the view exists.
     */
    public View rootView;

    /**
     * Clears the highlight from all five location images and then highlights v; v must be one of
     * these images and must carry a tag, whose text becomes icon.
     */
    public final void selectLocation(View v) {
        View imgHome = rootView.findViewById(R.id.imgHome);
        View imgOffice = rootView.findViewById(R.id.imgOffice);
        View imgFactory = rootView.findViewById(R.id.imgFactory);
        View imgStore = rootView.findViewById(R.id.imgStore);
        View imgVilla = rootView.findViewById(R.id.imgVilla);


        imgHome.setBackground(null);
        imgOffice.setBackground(null);
        imgFactory.setBackground(null);
        imgStore.setBackground(null);
        imgVilla.setBackground(null);
        v.setBackground(getResources().getDrawable(R.drawable._button_shape));

        icon = v.getTag().toString();

    }

    /**
     * Works like selectLocation for the eight model images and also toggles the optional rows.
     * Example: tapping a700 and then a480 first shows phone 2 and the SIM card rows, then hides
     * them again and shows only the partition row.
     */
    public final void selectModel(View v) {
        View imgGL150 = rootView.findViewById(R.id.imgGL150);
        View imgECOMAX = rootView.findViewById(R.id.imgECOMAX);
        View imgECO4000 = rootView.findViewById(R.id.imgECO4000);
        View imgA400 = rootView.findViewById(R.id.imgA400);
        View imgA480 = rootView.findViewById(R.id.imgA480);
        View imgA500 = rootView.findViewById(R.id.imgA500);
        View imgA600 = rootView.findViewById(R.id.imgA600);
        View imgA700 = rootView.findViewById(R.id.imgA700);


        imgGL150.setBackground(null);
        imgECOMAX.setBackground(null);
        imgECO4000.setBackground(null);
        imgA400.setBackground(null);
        imgA480.setBackground(null);
        imgA500.setBackground(null);
        imgA600.setBackground(null);
        imgA700.setBackground(null);


        // Hiding all three rows first keeps rows shown for a previously chosen model from staying
        // visible.
        rootView.findViewById(R.id.llPhone2).setVisibility(View.GONE);
        rootView.findViewById(R.id.llSimcard).setVisibility(View.GONE);
        rootView.findViewById(R.id.llPatitionID).setVisibility(View.GONE);

        v.setBackground(getResources().getDrawable(R.drawable._button_shape));
        // The tag text is compared exactly, so only the tags a700 and a480 reveal extra rows.
        model = v.getTag().toString();

        if (model.equals("a700")) {
            rootView.findViewById(R.id.llPhone2).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llSimcard).setVisibility(View.VISIBLE);
        }
        if (model.equals("a480")) {
            rootView.findViewById(R.id.llPatitionID).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the whole form, validates it and saves; on failed validation it shows a message dialog
     * and returns before anything is written.
     */
    public void onbtnOKClick(View v) {


        String name = ((EditText) rootView.findViewById(R.id.edtName))
                .getText().toString();
        String password = ((EditText) rootView.findViewById(R.id.edtPassword))
                .getText().toString();
        String phone = ((EditText) rootView.findViewById(R.id.edtPhone))
                .getText().toString();
        String phone2 = ((EditText) rootView.findViewById(R.id.edtPhone2))
                .getText().toString();

        int simcardId, simcardSlot;

        // Sim 1 maps to 1; any other state, including neither button checked, maps to 2.
        simcardId = ((RadioButton) rootView.findViewById(R.id.rdbtnSim1))
                .isChecked() ?
                1 : 2;

        // The slot radios map to 0 and 1; with neither checked the value is -1, which onCreateView
        // turns back into checking the third slot button.
        if (((RadioButton) rootView.findViewById(R.id.rdbtnSimSlot1))
                .isChecked())
            simcardSlot = 0;
        else if (((RadioButton) rootView.findViewById(R.id.rdbtnSimSlot2))
                .isChecked())

            simcardSlot = 1;
        else
            simcardSlot = -1;

        // Starts at 1, so a form with no partition radio checked, as after loading a stored
        // partition id outside 1 to 4, saves partition 1.
        int partitionId = 1;
        if (((RadioButton) rootView.findViewById(R.id.rdbtnPart1))
                .isChecked())
            partitionId = 1;
        else if (((RadioButton) rootView.findViewById(R.id.rdbtnPart2))
                .isChecked())
            partitionId = 2;
        else if (((RadioButton) rootView.findViewById(R.id.rdbtnPart3))
                .isChecked())
            partitionId = 3;
        else if (((RadioButton) rootView.findViewById(R.id.rdbtnPart4))
                .isChecked())
            partitionId = 4;

        // length() counts characters, not digits, so any 11-character phone and any 4-character
        // password pass; an empty phone also fails the length rule.
        if (name.isEmpty() || password.isEmpty() ||
                phone.isEmpty() || model == null || icon == null ||
                phone.length() != 11 || password.length() != 4) {
            final AlertDialog.Builder alert = new AlertDialog.Builder(
                    requireContext());
            alert.setTitle(R.string.Message);
            // The generic message is replaced by the first failing length rule. Example: a
            // 10-character phone with a 3-character password shows only the phone message, while
            // valid lengths with an empty name keep the generic message.
            alert.setMessage(R.string.EnterAllField);

            if (phone.length() != 11)
                alert.setMessage(R.string.PhoneMustBe11Digits);
            else if (password.length() != 4)
                alert.setMessage(R.string.PasswordMustBe4Digits);
            // Not cancelable, so back or an outside touch does not close it; only the OK button
            // does.
            alert.setCancelable(false);
            alert.setPositiveButton(R.string.OK, new DialogCancelListener(3));
            alert.show();
            return;
        }

        // Add mode inserts a new row with status 1; edit mode updates the row whose id column
        // equals deviceId.
        if (deviceId == NO_DEVICE_ID) {
            SQLiteDatabase database = new DeviceDbHelper(requireContext()).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", name);
            // both number columns hold the main phone
            values.put("number", phone);
            values.put("number1", phone);
            values.put("number2", phone2);
            values.put("password", password);
            values.put("status", Integer.valueOf(1));
            values.put("model", model);
            values.put("icon", icon);
            values.put("simcard_id", Integer.valueOf(simcardId));
            values.put("simcard_slot", Integer.valueOf(simcardSlot));
            values.put("partition_id", Integer.valueOf(partitionId));
            // insert returns the new row id, or -1 when the row could not be added, and the cast
            // stores that value in deviceId either way.
            long newDeviceId = database.insert("mDevice", null, values);
            database.close();
            deviceId = (int) newDeviceId;

            final AlertDialog.Builder alert = new AlertDialog.Builder(
                    requireContext());
            alert.setTitle(R.string.Message);
            alert.setMessage(R.string.NewDeviceSuccess);
            alert.setCancelable(false);
            // The listener gets code 0 here and code 1 after an update; the message text is the
            // other difference between the two dialogs.
            alert.setPositiveButton(R.string.OK, new BackPressDialogListener(this, 0));
            alert.show();
        } else {
            // Writes the same columns as the insert except status, which keeps its stored value;
            // the id is passed as a bound selection argument.
            SQLiteDatabase database = new DeviceDbHelper(requireContext()).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("number", phone);
            values.put("number1", phone);
            values.put("number2", phone2);
            values.put("password", password);
            values.put("model", model);
            values.put("icon", icon);
            values.put("simcard_id", Integer.valueOf(simcardId));
            values.put("simcard_slot", Integer.valueOf(simcardSlot));
            values.put("partition_id", Integer.valueOf(partitionId));
            database.update("mDevice", values, "id=?", new String[]{String.valueOf(deviceId)});
            database.close();


            final AlertDialog.Builder alert = new AlertDialog.Builder(
                    requireContext());
            alert.setTitle(R.string.Message);
            alert.setMessage(R.string.UpdateDeviceSuccess);
            alert.setCancelable(false);
            alert.setPositiveButton(R.string.OK, new BackPressDialogListener(this, 1));
            alert.show();
        }
    }

    /**
     * Fills the form from the stored device, or from a blank Device in add mode, then attaches the
     * click listeners.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before the selectors below run, because they look up every view
        // through it.
        rootView = inflater.inflate(R.layout.fragment_new_device, container, false);

        // The arguments override the field, so an id given to the constructor survives recreation;
        // getInt gives 0, the add-mode value, when the key is absent.
        if (getArguments() != null) {
            deviceId = getArguments().getInt("device_id");
        }

        Device device;
        if (deviceId == NO_DEVICE_ID) {
            device = new Device();
        } else {
            device = Device.findById(requireContext(), deviceId);
        }

        // A null icon defaults to home; text outside the five cases selects no image and leaves
        // icon null until the user taps one.
        switch (device.icon != null ? device.icon : "home") {
            case "factory":
                selectLocation(rootView.findViewById(R.id.imgFactory));
                break;
            case "home":
                selectLocation(rootView.findViewById(R.id.imgHome));
                break;
            case "office":
                selectLocation(rootView.findViewById(R.id.imgOffice));
                break;
            case "store":
                selectLocation(rootView.findViewById(R.id.imgStore));
                break;
            case "villa":
                selectLocation(rootView.findViewById(R.id.imgVilla));
                break;
        }

        // A null model defaults to a500, whose selection hides all three optional rows; unknown
        // model text selects no image.
        switch (device.model != null ? device.model : "a500") {
            case "a400":
                selectModel(rootView.findViewById(R.id.imgA400));
                break;
            case "a480":
                selectModel(rootView.findViewById(R.id.imgA480));
                break;
            case "a500":
                selectModel(rootView.findViewById(R.id.imgA500));
                break;
            case "a600":
                selectModel(rootView.findViewById(R.id.imgA600));
                break;
            case "a700":
                selectModel(rootView.findViewById(R.id.imgA700));
                break;
            case "eco4000":
                selectModel(rootView.findViewById(R.id.imgECO4000));
                break;
            case "ecomax":
                selectModel(rootView.findViewById(R.id.imgECOMAX));
                break;
            case "gl150":
                selectModel(rootView.findViewById(R.id.imgGL150));
                break;
        }

        ((EditText) rootView.findViewById(R.id.edtName)).setText(device.name);
        ((EditText) rootView.findViewById(R.id.edtPassword)).setText(device.password);
        ((EditText) rootView.findViewById(R.id.edtPhone)).setText(device.number1);
        ((EditText) rootView.findViewById(R.id.edtPhone2)).setText(device.number2);

        // Any simcard id other than 1 checks Sim 2, matching the 1-or-2 mapping used when saving.
        if (device.simcardId == 1)
            ((RadioButton) rootView.findViewById(R.id.rdbtnSim1)).setChecked(true);
        else
            ((RadioButton) rootView.findViewById(R.id.rdbtnSim2)).setChecked(true);

        // Slot values other than 0 and 1 check the third slot button, which saving reads back as
        // -1.
        if (device.simcardSlot == 0)
            ((RadioButton) rootView.findViewById(R.id.rdbtnSimSlot1)).setChecked(true);
        else if (device.simcardSlot == 1)
            ((RadioButton) rootView.findViewById(R.id.rdbtnSimSlot2)).setChecked(true);
        else
            ((RadioButton) rootView.findViewById(R.id.rdbtnSimSlotd)).setChecked(true);

        // For values outside 1 to 4 no partition button is checked.
        if (device.partitionId == 1)
            ((RadioButton) rootView.findViewById(R.id.rdbtnPart1)).setChecked(true);
        else if (device.partitionId == 2)
            ((RadioButton) rootView.findViewById(R.id.rdbtnPart2)).setChecked(true);
        else if (device.partitionId == 3)
            ((RadioButton) rootView.findViewById(R.id.rdbtnPart3)).setChecked(true);
        else if (device.partitionId == 4)
            ((RadioButton) rootView.findViewById(R.id.rdbtnPart4)).setChecked(true);

        // One OK button serves both modes; only its label changes.
        if (deviceId == NO_DEVICE_ID) {

            ((Button) rootView.findViewById(R.id.btnOK)).setText(getString(R.string.btnAddDevice));
        } else {
            ((Button) rootView.findViewById(R.id.btnOK)).setText(getString(R.string.btnUpdateDevice));
        }
        // Each listener gets this fragment and a distinct code: 0 for OK, 5 to 12 for the model
        // images, and 13 and 1 to 4 for the location images.
        rootView.findViewById(R.id.btnOK).setOnClickListener(new NewDeviceClickListener(this, 0));

        View imgGL150 = rootView.findViewById(R.id.imgGL150);
        View imgECOMAX = rootView.findViewById(R.id.imgECOMAX);
        View imgECO4000 = rootView.findViewById(R.id.imgECO4000);
        View imgA400 = rootView.findViewById(R.id.imgA400);
        View imgA480 = rootView.findViewById(R.id.imgA480);
        View imgA500 = rootView.findViewById(R.id.imgA500);
        View imgA600 = rootView.findViewById(R.id.imgA600);
        View imgA700 = rootView.findViewById(R.id.imgA700);

        imgGL150.setOnClickListener(new NewDeviceClickListener(this, 5));
        imgECOMAX.setOnClickListener(new NewDeviceClickListener(this, 6));
        imgECO4000.setOnClickListener(new NewDeviceClickListener(this, 7));
        imgA400.setOnClickListener(new NewDeviceClickListener(this, 8));
        imgA480.setOnClickListener(new NewDeviceClickListener(this, 9));
        imgA500.setOnClickListener(new NewDeviceClickListener(this, 10));
        imgA600.setOnClickListener(new NewDeviceClickListener(this, 11));
        imgA700.setOnClickListener(new NewDeviceClickListener(this, 12));

        View imgHome = rootView.findViewById(R.id.imgHome);
        View imgOffice = rootView.findViewById(R.id.imgOffice);
        View imgFactory = rootView.findViewById(R.id.imgFactory);
        View imgStore = rootView.findViewById(R.id.imgStore);
        View imgVilla = rootView.findViewById(R.id.imgVilla);


        imgHome.setOnClickListener(new NewDeviceClickListener(this, 13));
        imgStore.setOnClickListener(new NewDeviceClickListener(this, 1));
        imgOffice.setOnClickListener(new NewDeviceClickListener(this, 2));
        imgFactory.setOnClickListener(new NewDeviceClickListener(this, 3));
        imgVilla.setOnClickListener(new NewDeviceClickListener(this, 4));
        return rootView;
    }

    /**
     * Public no-argument constructor, which the system needs to recreate the fragment; deviceId
     * stays zero unless the saved arguments hold device_id.
     */
    public NewDeviceFragment() {}

    /**
     * The id is also kept as the "device_id" argument, which the view reads when it is created,
     * so a screen the system recreates still edits this device.
     */
    public NewDeviceFragment(int deviceId) {
        this.deviceId = deviceId;
        Bundle arguments = new Bundle();
        arguments.putInt("device_id", deviceId);
        setArguments(arguments);
    }

}
