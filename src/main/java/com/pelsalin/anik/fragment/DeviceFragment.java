/*
 * Draws one device's control screen from values stored under its id and turns button taps into SMS
 * commands. Init reads the active device id, loads its model, wires the buttons and calls Set. Set
 * reads arm, output-state and output-name values from SettingsStore, recolours each output's
 * ON/OFF pair, picks the arm-method icon and lets SetModel hide rows the model lacks. Each click
 * handler sends one eMessage with a name/value pair through SmsSender, logs the pair and calls Set
 * again. TimerStart can repeat that redraw every three seconds through the Handler.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import app.db2.Device;
import app.settings.SettingsStore;
import com.pelsalin.anik.enums.eMessage;
import com.pelsalin.anik.enums.eModel;
import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;
import com.pelsalin.anik.model.SmsSender;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the active device's outputs and arm state from its stored data, and sends output, arm and
 * status commands through SmsSender. After each command it redraws from the stored values.
 */
public class DeviceFragment extends Fragment {


    /**
     * Created when the fragment is constructed, so it posts to that thread's looper; TimerStart
     * uses it to move each timer tick off the Timer's background thread before any view is
     * touched.
     */
    final Handler handler = new Handler();
    /**
     * Set by TimerStart; each call replaces both the timer and its task with new instances.
     */
    Timer timer;
    TimerTask timerTask;

    /**
     * Read once in Init from the loaded device; SetModel switches on it to decide which output
     * rows to hide.
     */
    eModel model;

    private View mView;
    /**
     * Fixed in Init; every SettingsStore read and every SmsSender call in this class is keyed by
     * it.
     */
    int device_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view must exist before Init, which looks up all controls through mView.
        mView = inflater.inflate(R.layout.fragment_device, container, false);
        Init();

        return mView;
    }

    private void Init()
    {
        // The screen follows whichever device is active when the view is created; a later change
        // of active device does not reach this instance until its view is rebuilt.
        device_id = ActiveDeviceStore.getActiveDeviceId();
        Device device = Device.findById(getContext(), device_id);

        model = device.geteModel();

        // Every OFF, ON and MOM button shares onPortClick, which takes its command from the view's
        // tag rather than from which button fired, so the tags in the layout decide what each
        // button sends.
        mView.findViewById(R.id.txtOFF1).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtOFF2).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtOFF3).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtOFF4).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtOFF5).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtOFF6).setOnClickListener(this::onPortClick);


        mView.findViewById(R.id.txtON1).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtON2).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtON3).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtON4).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtON5).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtON6).setOnClickListener(this::onPortClick);


        mView.findViewById(R.id.txtMOM1).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtMOM2).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtMOM3).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtMOM4).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtMOM5).setOnClickListener(this::onPortClick);
        mView.findViewById(R.id.txtMOM6).setOnClickListener(this::onPortClick);

        // The three arm images and the status text each get their own handler with a fixed
        // command.
        mView.findViewById(R.id.imgArm).setOnClickListener(this::onbtnArmClick);
        mView.findViewById(R.id.imgDisArm).setOnClickListener(this::onbtnDisArmClick);
        mView.findViewById(R.id.imgHalfArm).setOnClickListener(this::onbtnHalfArmClick);
        mView.findViewById(R.id.txtUpdateStatus).setOnClickListener(this::onbtnUpdateStatusClick);

        // Draws the first state; model and device_id are already set, which Set and SetModel both
        // rely on.
        Set();
    }

    /**
     * Hides rows beyond the model's outputs: ECO4000 and A400 keep outputs 1 to 3, A500 keeps 1
     * and 2, A600 and A700 keep 1 to 4, any other model keeps all six. It only hides, so it must
     * run after Set has made every row visible, or hidden rows would be shown again.
     */
    void SetModel()
    {
        switch (model)
        {
            case ECO4000:
            case A400:
                mView.findViewById(R.id.llOut4).setVisibility(View.GONE);
                mView.findViewById(R.id.llOut5).setVisibility(View.GONE);
                mView.findViewById(R.id.llOut6).setVisibility(View.GONE);
                break;
            case A500:
                mView.findViewById(R.id.llOut3).setVisibility(View.GONE);
                mView.findViewById(R.id.llOut4).setVisibility(View.GONE);
                mView.findViewById(R.id.llOut5).setVisibility(View.GONE);
                mView.findViewById(R.id.llOut6).setVisibility(View.GONE);

                break;
            case A600:
            case A700:
                mView.findViewById(R.id.llOut5).setVisibility(View.GONE);
                mView.findViewById(R.id.llOut6).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the whole screen from SettingsStore on each call, so it can follow any command or
     * timer tick without tracking earlier state. An exception ends the redraw where it occurred,
     * with no message, leaving the views drawn so far.
     */
    private void Set()
    {
        try {
            // Defaults apply when nothing is stored: outputs and arm read as "off", the arm method
            // as "sms", and the arm info as the device id in text, so device 7 shows "7".
            String arm = SettingsStore.getValue(device_id, getContext(), "arm", "off");
            String armType = SettingsStore.getValue(device_id, getContext(), "armType", "sms");
            String armInfo = SettingsStore.getValue(device_id, getContext(), "armInfo", ""+device_id);
            String line = SettingsStore.getValue(device_id, getContext(), "line", "off");
            String power = SettingsStore.getValue(device_id, getContext(), "power", "off");

            // Only the exact string "off" counts as off; any other stored value lights the ON
            // button instead.
            String r1 = SettingsStore.getValue(device_id, getContext(), "r1", "off");
            String r2 = SettingsStore.getValue(device_id, getContext(), "r2", "off");
            String r3 = SettingsStore.getValue(device_id, getContext(), "r3", "off");
            String r4 = SettingsStore.getValue(device_id, getContext(), "r4", "off");
            String r5 = SettingsStore.getValue(device_id, getContext(), "r5", "off");
            String r6 = SettingsStore.getValue(device_id, getContext(), "r6", "off");


            // Labels fall back to the app's generic output strings when no custom name is stored.
            String out1name = SettingsStore.getValue(device_id, getContext(), "out1name", getString(R.string.output1));
            String out2name = SettingsStore.getValue(device_id, getContext(), "out2name", getString(R.string.output2));
            String out3name = SettingsStore.getValue(device_id, getContext(), "out3name", getString(R.string.output3));
            String out4name = SettingsStore.getValue(device_id, getContext(), "out4name", getString(R.string.output4));
            String out5name = SettingsStore.getValue(device_id, getContext(), "out5name", getString(R.string.output5));
            String out6name = SettingsStore.getValue(device_id, getContext(), "out6name", getString(R.string.output6));




           // All six flags are true, so every row is made visible below and SetModel alone decides
           // which rows end up hidden.
           Boolean showout1 = true;
           Boolean showout2 = true;
           Boolean showout3 = true;
           Boolean showout4 = true;
           Boolean showout5 = true;
           Boolean showout6 = true;


            LinearLayout llOut1 = mView.findViewById(R.id.llOut1);
            llOut1.setVisibility(showout1 ? View.VISIBLE : View.GONE);

            LinearLayout llOut2 = mView.findViewById(R.id.llOut2);
            llOut2.setVisibility(showout2 ? View.VISIBLE : View.GONE);

            LinearLayout llOut3 = mView.findViewById(R.id.llOut3);
            llOut3.setVisibility(showout3 ? View.VISIBLE : View.GONE);

            LinearLayout llOut4 = mView.findViewById(R.id.llOut4);
            llOut4.setVisibility(showout4 ? View.VISIBLE : View.GONE);

            LinearLayout llOut5 = mView.findViewById(R.id.llOut5);
            llOut5.setVisibility(showout5 ? View.VISIBLE : View.GONE);

            LinearLayout llOut6 = mView.findViewById(R.id.llOut6);
            llOut6.setVisibility(showout6 ? View.VISIBLE : View.GONE);


            if (showout1)
            {
                ((TextView)mView.findViewById(R.id.txtOut1)).setText(out1name);
                // Both buttons are reset before one is lit, so exactly one of the pair shows
                // btn_on after each redraw; the MOM button's background is never changed here.
                mView.findViewById(R.id.txtON1).setBackgroundResource(R.drawable.btn_off);
                mView.findViewById(R.id.txtOFF1).setBackgroundResource(R.drawable.btn_off);
                // For example r1 = "on" lights txtON1, while r1 = "off" or no stored value lights
                // txtOFF1.
                if (r1.equals("off"))
                {
                    mView.findViewById(R.id.txtOFF1).setBackgroundResource(R.drawable.btn_on);
                }
                else
                {
                    mView.findViewById(R.id.txtON1).setBackgroundResource(R.drawable.btn_on);
                }
            }

            if (showout2)
            {
                ((TextView)mView.findViewById(R.id.txtOut2)).setText(out2name);
                mView.findViewById(R.id.txtON2).setBackgroundResource(R.drawable.btn_off);
                mView.findViewById(R.id.txtOFF2).setBackgroundResource(R.drawable.btn_off);
                if (r2.equals("off"))
                {
                    mView.findViewById(R.id.txtOFF2).setBackgroundResource(R.drawable.btn_on);
                }
                else
                {
                    mView.findViewById(R.id.txtON2).setBackgroundResource(R.drawable.btn_on);
                }
            }


            if (showout3)
            {
                ((TextView)mView.findViewById(R.id.txtOut3)).setText(out3name);
                mView.findViewById(R.id.txtON3).setBackgroundResource(R.drawable.btn_off);
                mView.findViewById(R.id.txtOFF3).setBackgroundResource(R.drawable.btn_off);
                if (r3.equals("off"))
                {
                    mView.findViewById(R.id.txtOFF3).setBackgroundResource(R.drawable.btn_on);
                }
                else
                {
                    mView.findViewById(R.id.txtON3).setBackgroundResource(R.drawable.btn_on);
                }
            }

            if (showout4)
            {
                ((TextView)mView.findViewById(R.id.txtOut4)).setText(out4name);
                mView.findViewById(R.id.txtON4).setBackgroundResource(R.drawable.btn_off);
                mView.findViewById(R.id.txtOFF4).setBackgroundResource(R.drawable.btn_off);
                if (r4.equals("off"))
                {
                    mView.findViewById(R.id.txtOFF4).setBackgroundResource(R.drawable.btn_on);
                }
                else
                {
                    mView.findViewById(R.id.txtON4).setBackgroundResource(R.drawable.btn_on);
                }
            }

            if (showout5)
            {
                ((TextView)mView.findViewById(R.id.txtOut5)).setText(out5name);
                mView.findViewById(R.id.txtON5).setBackgroundResource(R.drawable.btn_off);
                mView.findViewById(R.id.txtOFF5).setBackgroundResource(R.drawable.btn_off);
                if (r5.equals("off"))
                {
                    mView.findViewById(R.id.txtOFF5).setBackgroundResource(R.drawable.btn_on);
                }
                else
                {
                    mView.findViewById(R.id.txtON5).setBackgroundResource(R.drawable.btn_on);
                }
            }

            if (showout6)
            {
               ((TextView)mView.findViewById(R.id.txtOut6)).setText(out6name);
               mView.findViewById(R.id.txtON6).setBackgroundResource(R.drawable.btn_off);
               mView.findViewById(R.id.txtOFF6).setBackgroundResource(R.drawable.btn_off);
               if (r6.equals("off"))
               {
                 mView.findViewById(R.id.txtOFF6).setBackgroundResource(R.drawable.btn_on);
               }
               else
               {
                mView.findViewById(R.id.txtON6).setBackgroundResource(R.drawable.btn_on);
              }
           }



            // Chooses the icon for the stored arm method; any value other than the four known
            // strings shows the launcher icon.
            if (armType.equals("sms"))
            {
                ((ImageView)mView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.sms);
            }
            else if (armType.equals("call"))
            {
                ((ImageView)mView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.phone);
            }
            else if (armType.equals("remote"))
            {
                ((ImageView)mView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.remote);
            }
            else if (armType.equals("keypad"))
            {
                ((ImageView)mView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.keypad);
            }
            else
            {
                ((ImageView)mView.findViewById(R.id.imgInfo)).setImageResource(R.drawable.ic_launcher);
            }

            ((TextView)mView.findViewById(R.id.txtInfo)).setText(armInfo);


            SetModel();

        }
        catch (Exception ex)
        {
        }
    }



    /**
     * Sends an OutputControl command built from the tapped view's tag. Example: a tag "out2_on"
     * splits into name "out2" and value "on", sent as that pair and logged as "out2:on". A tag
     * with no underscore leaves tag[1] out of range; that exception is caught and its message
     * shown in a toast, and parts after a second underscore are ignored.
     */
    public void onPortClick(View v) {
        // view tag has the form "<name>_<value>"
        String[] tag = ((String)v.getTag()).split("_");
        try
        {
            String tag_name = tag[0];
            String tag_val = tag[1];

            // Set redraws from stored values, which nothing here changes, so the buttons show
            // stored state rather than the command just sent.
            Boolean sent = SmsSender.Send(getContext(), device_id, eMessage.OutputControl, new String[] {tag_name, tag_val});
            AlarmHelper.log( tag_name+":"+tag_val);

            tag_val.toLowerCase();

            Set();
        }
        catch (Exception ex)
        {
            Toast.makeText(getContext(),ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Requests a status update with name "out" and an empty value, logged as "out:"; any exception
     * during sending appears as a toast.
     */
    public void onbtnUpdateStatusClick(View v) {
        try
        {
            String tag_name = "out";
            String tag_val = "";

            Boolean sent = SmsSender.Send(getContext(), device_id, eMessage.UpdateStatus, new String[] {tag_name, tag_val});
            AlarmHelper.log( tag_name+":"+tag_val);

            tag_val.toLowerCase();

            Set();
        }
        catch (Exception ex)
        {
            Toast.makeText(getContext(),ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Arm, disarm and half-arm follow the same steps: send one eMessage with name "arm" and value
     * "on", "off" or "half", log the pair, then redraw.
     */
    public void onbtnArmClick(View v) {
        try
        {
            String tag_name = "arm";
            String tag_val = "on";

            Boolean sent = SmsSender.Send(getContext(), device_id, eMessage.ArmDevice, new String[] {tag_name, tag_val});
            AlarmHelper.log( tag_name+":"+tag_val);

            tag_val.toLowerCase();

            Set();
        }
        catch (Exception ex)
        {
            Toast.makeText(getContext(),ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends DisarmDevice with the pair arm/off.
     */
    public void onbtnDisArmClick(View v) {
        try
        {
            String tag_name = "arm";
            String tag_val = "off";

            Boolean sent = SmsSender.Send(getContext(), device_id, eMessage.DisarmDevice, new String[] {tag_name, tag_val});
            AlarmHelper.log( tag_name+":"+tag_val);

            tag_val.toLowerCase();

            Set();

        }
        catch (Exception ex)
        {
            Toast.makeText(getContext(),ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends HalfarmDevice with the pair arm/half.
     */
    public void onbtnHalfArmClick(View v) {
        try
        {
            String tag_name = "arm";
            String tag_val = "half";

            Boolean sent = SmsSender.Send(getContext(), device_id, eMessage.HalfarmDevice, new String[] {tag_name, tag_val});
            AlarmHelper.log( tag_name+":"+tag_val);

            tag_val.toLowerCase();

            Set();
        }
        catch (Exception ex)
        {
            Toast.makeText(getContext(),ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }



    /**
     * Starts a repeating redraw: the first tick comes 3000 ms after the call, then one every 3000
     * ms. Each tick runs on the Timer's own thread, so it only posts myRefresh to handler, which
     * runs Set on the handler's looper thread.
     */
    private void TimerStart() {
        try
        {
            timer = new Timer();

            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try
                    {
                        handler.post(() -> {
                            myRefresh();
                        });
                    }
                    catch (Exception ex)
                    {
                    }
                }
            };

            timer.schedule(timerTask, 3000, 3000);

        }
        catch (Exception ex)
        {

        }
    }


    /**
     * Timer entry point; wraps Set so a redraw failure cannot escape the posted runnable.
     */
    public void myRefresh() {
        try
        {
            Set();
        }
        catch (Exception ex)
        {
        }
    }


}
