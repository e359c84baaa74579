/*
 * Shows a dialog for topping up and checking the SIM card credit of the active device by SMS. The
 * user picks an operator with one of two image buttons, and Save stores the choice under Charge
 * and mirrors it into operatorIndex and operator. The charge, credit and report buttons read the
 * code field and send the message for that operator. Set redraws the last-update text and the
 * operator highlight from stored values. A timer reruns Set on the handler's thread, so changes to
 * the stored date show while the dialog is open.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.enums.eMessage;
import app.alarm.support.AlarmHelper;
import com.pelsalin.anik.model.SmsSender;
import com.pelsalin.anik.model.mshDevice;
import app.prefs.ActiveDeviceStore;

import java.util.Timer;
import java.util.TimerTask;

public class ChargeFragment extends DialogFragment {
    /**
     * The active device, read in Init; every message goes to it.
     */
    int device_id = 1,operatorIndex;
    String operator;
    View mView;
    Timer timer;
    TimerTask timerTask ;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it; the
     * timer relies on this to reach the views.
     */
    final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_charge, container, false);
        Init();
        return mView;

    }
    void Init()
    {
        mshDevice.setAppContext(getContext());
        device_id = ActiveDeviceStore.getActiveDeviceId();
        // This is 0 when no operator has been saved yet. The next line maps 1 to mtn and every
        // other value, 0 included, to mci.
        operatorIndex = mshDevice.getValue("Charge",0);
        operator = (operatorIndex   == 1 )? "mtn" : "mci";
        Button btn = mView.findViewById(R.id.btnCharge);
        btn.setOnClickListener((v) -> {btnChargeClick();});

        btn = mView.findViewById(R.id.btnCredit);
        btn.setOnClickListener((v) -> {btnCreditClick();});

        btn = mView.findViewById(R.id.btnReport);
        btn.setOnClickListener((v) -> {btnReportClick();});

        ImageView ibtn= mView.findViewById(R.id.imgbtnIrancell);
        // The Irancell image stores 1 (mtn) and the MCI image below stores 2 (mci).
        ibtn.setOnClickListener(view -> {Save(1);});
        ibtn= mView.findViewById(R.id.imgbtnMci);
        ibtn.setOnClickListener(view -> {Save(2);});
        // Set runs at once for the first draw, because the timer started next first fires only
        // after 10 seconds.
        Set();
        TimerStart();
    }

    private void btnReportClick() {
        String code = ((EditText)mView.findViewById(R.id. txtCode)).getText().toString();
        // A report request carries no code, so a filled field is rejected with a dialog before
        // anything is sent.
        if(code.length()>0)
        {
            AlarmHelper.showAlertDialog(getContext(),getContext().getString(R.string.ChargeCodeMustBeEmpty));
            return;
        }
        if(operator.equals("mtn") )
        {
            SmsSender.Send(getContext(),device_id,eMessage.EnableReportSimcardMTN );
        }
        else if(operator.equals("mci") )
        {
            SmsSender.Send(getContext(),device_id,eMessage.EnableReportSimcardMCI );
        }

    }

    private void btnChargeClick() {
        String code = ((EditText)mView.findViewById(R.id. txtCode)).getText().toString();
        eMessage message = eMessage. NONE;
        // Codes shorter than 10 characters are refused for either operator. For example, a 9-digit
        // code shows the error dialog and sends nothing.
        if(code.length() <10)
        {
            AlarmHelper.showAlertDialog(getContext(),getContext().getString(R.string.PleaseEnterChargeCodeCorrectly));
            return;
        }
        if(operator.equals("mtn") )
        {
            if(code.length() <10)
            {
                AlarmHelper.showAlertDialog(getContext(),getContext().getString(R.string.PleaseEnterChargeCodeCorrectly));
                return;
            }
            message = eMessage. AddSimcardChargeMTN;
        }
        else if(operator.equals("mci") )
        {
           message = eMessage. AddSimcardChargeMCI;
        }
        // The typed code travels as the message payload for the chosen operator.
        SmsSender.Send(getContext(),device_id,message ,code);

    }
    private void btnCreditClick() {
        String code = ((EditText)mView.findViewById(R.id. txtCode)).getText().toString();
        eMessage message = eMessage. NONE;
        if(code.length()>0) {
            AlarmHelper.showAlertDialog(getContext(),getContext().getString(R.string.ChargeCodeMustBeEmpty));
            return;
        }
        if(operator.equals("mtn") )
            message = eMessage. ViewSimcardChargeMTN;
        else if(operator.equals("mci") )
            message = eMessage. ViewSimcardChargeMCI;
        // After sending, the text shows a wait notice. Once the timer is running, the next Set,
        // within a second, overwrites it with the stored last-update text.
        SmsSender.Send(getContext(),device_id,message );
        ((TextView)mView.findViewById(R.id. txtCharge)).setText(getResources().getString(R.string.PleaseWait));
    }
    public void Set() {
        try {
            String lastUpdate = getResources().getString(R.string.LastUpdate);
            String chargeDate = mshDevice.getValue("ChargeDate","-");
            // Passed to setImageState with merge true, this adds the selected state to the chosen
            // operator's image so its drawable can show the highlight. The other image gets an
            // empty extra state.
            int[] state = {android.R.attr.state_selected};
            ((TextView) mView.findViewById(R.id.txtCharge)).setText(lastUpdate + "\n" + chargeDate);
            LinearLayout llPanel = mView.findViewById(R.id. llPanel);
            // The panel stays hidden while no operator has been chosen (operatorIndex 0).
            if(operatorIndex ==0) llPanel.setVisibility(View.GONE);
            else llPanel.setVisibility(View.VISIBLE);


            if(operator.equals("mtn"))
            {
                ImageView img = mView.findViewById(R.id.imgbtnIrancell);
                img.setImageState(state,true);
                img = mView.findViewById(R.id.imgbtnMci);
                img.setImageState(new int[]{},true);
            }
           else if(operator.equals("mci"))
            {
                ImageView img= mView.findViewById(R.id.imgbtnIrancell);
                img.setImageState(new int[]{},true);
                img = mView.findViewById(R.id.imgbtnMci);
                img.setImageState(state,true);
            }
        }
        catch (Exception e){}
    }
    
    void Save(int choice)
    {
        // Persisted so the next Init restores the choice. The fields are updated too, so the Set
        // call below sees it immediately.
        mshDevice.putValue("Charge",choice);
        operatorIndex =choice ;
        operator = (choice == 1 )? "mtn" : "mci";
        Set();
    }

    private void TimerStart() {
        try {
            timer = new Timer();
            timerTask = new TimerTask() {
                public void run() {
                    try {
                        // TimerTask.run executes on the Timer's own thread, so Set is posted to
                        // the handler to touch the views there.
                        handler.post(() -> {
                            Set();
                        });
                    } catch (Exception ex) {

                    }
                }
            };
            // Delay is 10000 ms and period is 1000 ms: the first refresh comes after 10 seconds,
            // then one every second.
            timer.schedule(timerTask, 10000, 1000);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroyView() {
        // The refresh stops with the dialog; a new view starts its own.
        timer.cancel();
        super.onDestroyView();
    }

}
