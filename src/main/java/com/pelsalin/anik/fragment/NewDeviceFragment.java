/*
 * Shows a form that adds a new stored device or edits an existing one. onCreateView inflates the
 * layout and calls Init, which reads the device id from the arguments, fills the form through
 * SetInfo and wires the click handlers. Clicking a model or icon image highlights it and keeps its
 * tag in the model or icon field, and choosing a model also shows or hides extra field groups. The
 * OK handler checks the input, inserts or updates through Device, and shows a dialog whose OK
 * button returns to the previous screen. Every view lookup goes through mView, so nothing here can
 * run before onCreateView.
 */
package com.pelsalin.anik.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import app.db2.Device;
import com.pelsalin.anik.model.mshDevice;

public class NewDeviceFragment extends Fragment {
    /**
     * Root of the inflated layout, set in onCreateView; all findViewById calls in this class go
     * through it.
     */
    private View mView;
    /**
     * Zero means the form adds a new device; any other value is the id of the stored device being
     * edited. After an insert it holds the new id.
     */
    int device_id=0;
    /**
     * Tag string of the selected model image, set only by onModelClick; while it is null the OK
     * handler refuses to save.
     */
    String model;
    /**
     * Tag string of the selected icon image, set only by onIconClick; like model, a null value
     * blocks saving.
     */
    String icon;

    /**
     * With no arguments set, Init keeps device_id at 0, so the form starts blank in add mode.
     */
    public NewDeviceFragment() {
    }
    /**
     * The id is also kept as the "device_id" argument, which Init reads, so a screen the system
     * recreates still edits this device.
     */
    public NewDeviceFragment(int id) {
        device_id=id;
        Bundle args = new Bundle();
        args.putInt("device_id", id);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_new_device, container, false);
        // Init must run after mView is assigned, because it and SetInfo look up every view through
        // it.
        Init();
        return mView;
    }

    void Init()
    {
        //get arg
        if (getArguments() != null)
            device_id =  getArguments().getInt("device_id");

        // SetInfo selects images by calling the click handlers directly, so it does not need the
        // listeners wired below.
        SetInfo();

        Button btn= mView.findViewById(R.id.btnOK);
        btn.setOnClickListener(this::onbtnOKClick);

        //Model
        ImageView gl150=mView.findViewById(R.id.imgGL150);
        ImageView ecomax=mView.findViewById(R.id.imgECOMAX);
        ImageView eco4000=mView.findViewById(R.id.imgECO4000);
        ImageView a400=mView.findViewById(R.id.imgA400);
        ImageView a480=mView.findViewById(R.id.imgA480);
        ImageView a500=mView.findViewById(R.id.imgA500);
        ImageView a600=mView.findViewById(R.id.imgA600);
        ImageView a700=mView.findViewById(R.id.imgA700);
        gl150.setOnClickListener(this::onModelClick);
        ecomax.setOnClickListener(this::onModelClick);
        eco4000.setOnClickListener(this::onModelClick);
        a400.setOnClickListener(this::onModelClick);
        a480.setOnClickListener(this::onModelClick);
        a500.setOnClickListener(this::onModelClick);
        a600.setOnClickListener(this::onModelClick);
        a700.setOnClickListener(this::onModelClick);

        //Icon
        ImageView imgHome=mView.findViewById(R.id.imgHome);
        ImageView imgOffice=mView.findViewById(R.id.imgOffice);
        ImageView imgFactory=mView.findViewById(R.id.imgFactory);
        ImageView imgStore=mView.findViewById(R.id.imgStore);
        ImageView imgVilla=mView.findViewById(R.id.imgVilla);
        imgHome.setOnClickListener(this::onIconClick);
        imgStore.setOnClickListener(this::onIconClick);
        imgOffice.setOnClickListener(this::onIconClick);
        imgFactory.setOnClickListener(this::onIconClick);
        imgVilla.setOnClickListener(this::onIconClick);
    }

    void SetInfo() {
        Device device;
        // A blank Device stands in for a new one, so the same code below fills the form in both
        // modes.
        if (device_id == 0)
            device = new Device();
        else
            device = Device.findById(getContext(), device_id);

        //Icon
        String icon = device.getIcon();
        // A new device has no icon yet and gets "home" preselected; a stored value matching none
        // of the five cases selects nothing, leaving icon null until the user clicks one.
        if (icon == null)
            icon = "home";
        // Each case only picks the image to click; the string kept in the icon field comes from
        // that image's tag, not from the case label.
        switch (icon) {
            case "home":
                onIconClick(mView.findViewById(R.id.imgHome));
                break;
            case "store":
                onIconClick(mView.findViewById(R.id.imgStore));
                break;
            case "factory":
                onIconClick(mView.findViewById(R.id.imgFactory));
                break;
            case "villa":
                onIconClick(mView.findViewById(R.id.imgVilla));
                break;
            case "office":
                onIconClick(mView.findViewById(R.id.imgOffice));
                break;
        }

        //Model
        String model = device.getModel();
        // New devices default to the "a500" model image; an unknown stored model selects no image
        // and leaves model null.
        if (model == null)
            model = "a500";
        // Selecting through onModelClick also shows the optional groups for "a700" or "a480", so
        // an edited device opens with its extra fields visible.
        switch (model) {
            case "gl150":
                onModelClick(mView.findViewById(R.id.imgGL150));
                break;
            case "ecomax":
                onModelClick(mView.findViewById(R.id.imgECOMAX));
                break;
            case "eco4000":
                onModelClick(mView.findViewById(R.id.imgECO4000));
                break;
            case "a400":
                onModelClick(mView.findViewById(R.id.imgA400));
                break;
            case "a480":
                onModelClick(mView.findViewById(R.id.imgA480));
                break;
            case "a500":
                onModelClick(mView.findViewById(R.id.imgA500));
                break;
            case "a600":
                onModelClick(mView.findViewById(R.id.imgA600));
                break;
            case "a700":
                onModelClick(mView.findViewById(R.id.imgA700));
                break;
        }

        //Name
        ((EditText) mView.findViewById(R.id.edtName)).setText(device.getName());
        //password
        ((EditText) mView.findViewById(R.id.edtPassword)).setText(device.getPassword());
        //phone number
        ((EditText) mView.findViewById(R.id.edtPhone)).setText(device.getNumber1());
        //phone number 2
        ((EditText) mView.findViewById(R.id.edtPhone2)).setText(device.getNumber2());

        //simcard
        if(device.getSimcard_id()==1)
            ((RadioButton) mView.findViewById(R.id.rdbtnSim1)).setChecked(true);
        else
                ((RadioButton)mView.findViewById(R.id.rdbtnSim2)).setChecked(true);
        //simcard slot
        if(device.getSimcard_slot()==0)
            ((RadioButton) mView.findViewById(R.id.rdbtnSimSlot1)).setChecked(true);
        else
            if(device.getSimcard_slot()==1)
                ((RadioButton)mView.findViewById(R.id.rdbtnSimSlot2)).setChecked(true);
            else
                 ((RadioButton)mView.findViewById(R.id.rdbtnSimSlotd)).setChecked(true);//default
        //partion id
        if(device.getPartition_id()==1)
            ((RadioButton) mView.findViewById(R.id.rdbtnPart1)).setChecked(true);
        else
            if(device.getPartition_id()==2)
                ((RadioButton)mView.findViewById(R.id.rdbtnPart2)).setChecked(true);
            else
                if(device.getPartition_id()==3)
                    ((RadioButton)mView.findViewById(R.id.rdbtnPart3)).setChecked(true);
                else
                    if(device.getPartition_id()==4)
                        ((RadioButton)mView.findViewById(R.id.rdbtnPart4)).setChecked(true);

        //btn
        if (device_id == 0)
            ((Button) mView.findViewById(R.id.btnOK)).setText(getString(R.string.btnAddDevice));
        else
            ((Button) mView.findViewById(R.id.btnOK)).setText(getString(R.string.btnUpdateDevice));
    }

    /**
     * Clears all five icon backgrounds, highlights the clicked one and keeps its tag. Each icon
     * image needs a tag in the layout, because toString is called on it.
     */
    void onIconClick(View view){
        ClearIcon();
        view.setBackground(getResources().getDrawable(R.drawable._button_shape));
        icon=view.getTag().toString();
    }
    /**
     * Clears all model highlights and hides the three optional groups, then highlights the clicked
     * model and reopens only its groups. For example, switching from "a700" to "a500" hides the
     * second phone and SIM card groups, and "a480" shows only the partition group.
     */
    void onModelClick(View view){
        ClearImage();
        view.setBackground(getResources().getDrawable(R.drawable._button_shape));
        model=view.getTag().toString();
        // Hidden groups keep their values, and the OK handler still reads the second phone and the
        // radio buttons whatever the model.
        if(model.equals("a700")){
            mView.findViewById(R.id.llPhone2).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.llSimcard).setVisibility(View.VISIBLE);
        }
        if(model.equals("a480")){
            mView.findViewById(R.id.llPatitionID).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets every model image and hides every optional group, giving onModelClick a clean state
     * to build on.
     */
    void ClearImage(){
        ImageView gl150=mView.findViewById(R.id.imgGL150);
        ImageView ecomax=mView.findViewById(R.id.imgECOMAX);
        ImageView eco4000=mView.findViewById(R.id.imgECO4000);
        ImageView a400=mView.findViewById(R.id.imgA400);
        ImageView a480=mView.findViewById(R.id.imgA480);
        ImageView a500=mView.findViewById(R.id.imgA500);
        ImageView a600=mView.findViewById(R.id.imgA600);
        ImageView a700=mView.findViewById(R.id.imgA700);
        gl150.setBackground(null);
        ecomax.setBackground(null);
        eco4000.setBackground(null);
        a400.setBackground(null);
        a480.setBackground(null);
        a500.setBackground(null);
        a600.setBackground(null);
        a700.setBackground(null);
        mView.findViewById(R.id.llPhone2).setVisibility(View.GONE);
        mView.findViewById(R.id.llSimcard).setVisibility(View.GONE);
        mView.findViewById(R.id.llPatitionID).setVisibility(View.GONE);
    }

    /**
     * Resets the backgrounds of all five icon images so that only one stays highlighted.
     */
    void ClearIcon() {
        ImageView imgHome = mView.findViewById(R.id.imgHome);
        ImageView imgOffice = mView.findViewById(R.id.imgOffice);
        ImageView imgFactory = mView.findViewById(R.id.imgFactory);
        ImageView imgStore = mView.findViewById(R.id.imgStore);
        ImageView imgVilla = mView.findViewById(R.id.imgVilla);
        imgHome.setBackground(null);
        imgOffice.setBackground(null);
        imgFactory.setBackground(null);
        imgStore.setBackground(null);
        imgVilla.setBackground(null);
    }

    /**
     * Reads every field, turns the radio choices into numbers, and either alerts about bad input
     * or saves and confirms.
     */
    public void onbtnOKClick(View view) {
        String name = ((EditText) mView.findViewById(R.id.edtName)).getText().toString();
        //password
        String password = ((EditText) mView.findViewById(R.id.edtPassword)).getText().toString();
        //phone number
        String phone = ((EditText) mView.findViewById(R.id.edtPhone)).getText().toString();
        //phone number 2
        String phone2 = ((EditText) mView.findViewById(R.id.edtPhone2)).getText().toString();
        //simcard
        int simcard = 2;
        // SIM card is 1 only when the first button is checked; anything else, including neither
        // being checked, gives 2.
        if (((RadioButton) mView.findViewById(R.id.rdbtnSim1)).isChecked())
            simcard = 1;
        //simcard slot
        int simcardslot = -1;
        // Slot 0 or 1 follows the first or second button; otherwise -1 stays, which SetInfo shows
        // as the default button.
        if (((RadioButton) mView.findViewById(R.id.rdbtnSimSlot1)).isChecked())
            simcardslot = 0;
        else
            if (((RadioButton) mView.findViewById(R.id.rdbtnSimSlot2)).isChecked())
                simcardslot = 1;
        //partion id
        int partition_id = 1;
        // Partition starts at 1, so if none of the four buttons is checked (a stored value outside
        // 1 to 4) the device is saved with partition 1.
        if (((RadioButton) mView.findViewById(R.id.rdbtnPart1)).isChecked())
            partition_id = 1;
        else
            if (((RadioButton) mView.findViewById(R.id.rdbtnPart2)).isChecked())
                partition_id = 2;
            else
                if (((RadioButton) mView.findViewById(R.id.rdbtnPart3)).isChecked())
                    partition_id = 3;
                else
                    if (((RadioButton) mView.findViewById(R.id.rdbtnPart4)).isChecked())
                        partition_id = 4;

        // Saving needs a non-empty name, password and phone, a chosen model and icon, a phone of
        // exactly 11 characters and a password of exactly 4. Only the length is checked, not
        // whether the characters are digits.
        if (name.isEmpty() || password.isEmpty() || phone.isEmpty() || model == null || icon == null ||
                phone.length() != 11 || password.length() != 4) {
            //Alert
            AlertDialog.Builder alertDialog=new AlertDialog.Builder(getContext());
            alertDialog.setTitle(R.string.Message);
            alertDialog.setMessage(R.string.EnterAllField);
            // The phone length message wins over the password message, and both replace the
            // general one. For example, an empty name with an 11-character phone and a 4-character
            // password shows EnterAllField, while a 10-character phone shows PhoneMustBe11Digits
            // whatever else is wrong.
            if (phone.length() != 11)
                alertDialog.setMessage(R.string.PhoneMustBe11Digits);
            else
                if (password.length() != 4)
                    alertDialog.setMessage(R.string.PasswordMustBe4Digits);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(R.string.OK, (dialogInterface, which) -> {
            });
            alertDialog.show();
        } else {
            if (device_id == 0) {
                //insert
                device_id = (int) Device.insert(getContext(), name,phone,phone,phone2, password, model, icon,simcard,simcardslot,partition_id);

                //Alert
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(R.string.Message);
                alertDialog.setMessage(R.string.NewDeviceSuccess);
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton(R.string.OK, (dialogInterface, which) -> {
                    try {
                        // The new device becomes the active one before leaving the screen. An
                        // exception raised here is caught, and the dialog then closes without
                        // leaving.
                        mshDevice.setActiveDeviceId(device_id);
                        getActivity().onBackPressed();
                    } catch (Exception err) {
                    }

                });
                alertDialog.show();
            } else {
                //update
                Device.update(getContext(), device_id, name,phone,phone, phone2,password, model, icon,simcard,simcardslot,partition_id);

                //Alert
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(R.string.Message);
                alertDialog.setMessage(R.string.UpdateDeviceSuccess);
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton(R.string.OK, (dialogInterface, which) -> {
                    try {
                        // An update only returns to the previous screen; the active device is left
                        // as it was.
                        getActivity().onBackPressed();
                    } catch (Exception err) {
                    }

                });
                alertDialog.show();
            }
        }
    }
    public void DeviceTypeClick(View target){
        ImageView imgClick = (ImageView) target;
    }
}
