/*
 * Lets the user pick a date on a calendar and a time in a picker, then packs them into a
 * fixed-format SMS command. The command goes to the active device after a confirmation dialog. The
 * fields start from the current clock in Init and are overwritten by the calendar and picker
 * callbacks. onbtnOKClick turns them into two-digit fields, and Send substitutes the device
 * password for the "pass" placeholder. Sending is rate-limited by CheckTime, which keeps the
 * earliest next send time under "SMSdate" through mshDevice.
 */
package com.pelsalin.anik.fragment;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import java.util.Calendar;
import java.util.Date;

public class SetTimeFragment extends Fragment {
    int mYear=0;
    int mMonth;
    int mDay;
    int mHour;
    int mMinute;
    int mSecond;
    View mView;
    /**
     * Static, so they are shared by every instance. Send fills them just before showing the dialog
     * whose positive button reads them.
     */
    static String password,phoneNumber,smsMessage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_set_time, container, false);
        Init();
        return mView;
    }

    private void Init() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so one is added to hold 1 to 12 as the message carries
        // them. The date listener below does the same.
        mMonth = calendar.get(Calendar.MONTH)+1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        mSecond = calendar.get(Calendar.SECOND);
        mView.findViewById(R.id.btnOK).setOnClickListener(this::onbtnOKClick);
        mView.findViewById(R.id.edtTime).setOnClickListener(this::onTimeClick);
        CalendarView calendarView = mView.findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            mYear=year;
            mMonth=month+1;
            mDay=dayOfMonth;
        });
        // Nothing is padded here, so 9:05:07 shows as "9:5:7". Only onTimeClick pads, and only the
        // minute.
        String time=mHour+":"+mMinute+":"+mSecond;
        ((EditText)mView.findViewById(R.id.edtTime)).setText(time);
    }

    void onTimeClick(View view)
    {
        // Launch Time Picker Dialog
        TimePickerDialog tpd = new TimePickerDialog(getContext(),
                (view1, hourOfDay, minute) -> {
                    mHour=hourOfDay;
                    mMinute=minute;
                    // The picker has no seconds, so they reset to zero and the message then
                    // carries "00".
                    mSecond=0;
                    String time=mHour+":"+mMinute+":00";
                    if (mMinute<10) time=mHour+":0"+mMinute+":00";
                    ((EditText)mView.findViewById(R.id.edtTime)).setText(time);
                }, mHour, mMinute, true);
        tpd.show();
    }

    void onbtnOKClick(View view)
    {
        // Keeps the last two digits, and a result under 10 is padded with "0". mYear itself is
        // overwritten, but a second press reuses it unchanged because a value under 100 stays the
        // same under % 100.
        mYear=mYear % 100;
        // Each field is appended as two digits and a space, except the last, which has no space.
        // For example, day 3 and hour 14 become "03 14 ". The "pass" placeholder is replaced by
        // the device password in Send.
        String message="#*#pass*69";
        if (mYear<10) message +="0";
        message+=mYear+" ";
        if (mMonth<10) message +="0";
        message+=mMonth+" ";
        if (mDay<10) message +="0";
        message+=mDay+" ";
        if (mHour<10) message +="0";
        message+=mHour+" ";
        if (mMinute<10) message +="0";
        message+=mMinute+" ";
        if (mSecond<10) message +="0";
        message+=mSecond;
        message+="+18";
        Send(message);
    }

    public void Send(String message) {
        Send(message, "آیا پیامک ارسال شود؟");
    }
    /**
     * Reads the active device's number and password at call time. replaceFirst swaps only the
     * first "pass" in the message for that password.
     */
    public void Send(String message,String alertMessage) {
        phoneNumber = mshDevice.getActiveDeviceNumber();
        password= mshDevice.getActiveDevicePassword();
        smsMessage=message.replaceFirst("pass",password);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("تاییدیه");
        alertDialog.setMessage(alertMessage);
        alertDialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The rate check runs when the user confirms, not when the dialog opens, so
                    // the gap is measured between confirmed sends.
                    if (!CheckTime()) return;
                    SmsManager smsManager = SmsManager.getDefault();
                    smsManager.sendTextMessage(phoneNumber, null, smsMessage, null, null);
                    Toast.makeText(getContext(), "پیام ارسال شد", Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    // Any exception from getting the SMS manager or sending shows this failure
                    // toast instead of the success one.
                    Toast.makeText(getContext(), "پیامک قابل ارسال نیست", Toast.LENGTH_LONG).show();
                }
            }
        });
        alertDialog.setNegativeButton("خیر",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Allows a send when now plus one second is after the stored "SMSdate", which defaults to now
     * so a first send passes. It then stores now plus 25000 ms. Example: a send at t stores
     * t+25000. A try at t+24500 gives t+25500, which is after that, so it passes. A try at t+23000
     * gives t+24000 and is refused.
     */
    boolean CheckTime()
    {
      Date d1= new Date(System.currentTimeMillis()+1000);
      Date d2= new Date(mshDevice.getValue("SMSdate",System.currentTimeMillis()));
      boolean res =  d1.after(d2);
      if (res) mshDevice.putValue("SMSdate",System.currentTimeMillis()+25000);
      else
      {
          // A refused send only shows this dialog; the stored next-send time is left unchanged.
          final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
          alertDialog.setTitle("خطا");
          alertDialog.setMessage("فاصله زمانی بین دو پیام باید حداقل 25 ثانیه باشد");
          alertDialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
              }
          });
          alertDialog.show();
      }

      return res;
    }
}
