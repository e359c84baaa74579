package com.pelsalin.anik.fragment;

import android.annotation.SuppressLint;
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

/**
 * Builds a clock-setting SMS from the picked date and time and sends it to the active device after
 * a confirmation and a 25 s spacing check.
 */
public class SetTimeFragment extends Fragment {
    int mYear=0;
    int mMonth;
    int mDay;
    int mHour;
    int mMinute;
    int mSecond;
    View mView;
    /**
     * Static, so every instance shares them; the Yes handler reads them when clicked, not when the
     * dialog is built.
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
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added to give 1..12; the CalendarView listener
        // does the same.
        mMonth = c.get(Calendar.MONTH)+1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mSecond = c.get(Calendar.SECOND);
        mView.findViewById(R.id.btnOK).setOnClickListener(this::onbtnOKClick);
        mView.findViewById(R.id.edtTime).setOnClickListener(this::onTimeClick);
        CalendarView calendarView = mView.findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            mYear=year;
            mMonth=month+1;
            mDay=dayOfMonth;
        });
        // Not zero-padded: 9:07:04 shows as "9:7:4". Only the picker below pads minutes.
        String T=mHour+":"+mMinute+":"+mSecond;
        ((EditText)mView.findViewById(R.id.edtTime)).setText(T);
    }

    void onTimeClick(View view)
    {
        // Launch Time Picker Dialog
        TimePickerDialog tpd = new TimePickerDialog(getContext(),
                (view1, hourOfDay, minute) -> {
                    mHour=hourOfDay;
                    mMinute=minute;
                    // The picker has no seconds, so they reset to zero; 9:05 shows as "9:05:00".
                    mSecond=0;
                    String T=mHour+":"+mMinute+":00";
                    if (mMinute<10) T=mHour+":0"+mMinute+":00";
                    ((EditText)mView.findViewById(R.id.edtTime)).setText(T);
                }, mHour, mMinute, true);
        tpd.show();
    }

    void onbtnOKClick(View view)
    {
        // Keeps two year digits and overwrites the field, which stays stable on repeat clicks
        // since 24 % 100 is still 24.
        mYear=mYear % 100;
        // Each field is padded to two digits and space separated; year 24, month 3, day 5 at
        // 9:07:04 gives "#*#pass*6924 03 05 09 07 04+18" before "pass" is replaced.
        String Message="#*#pass*69";
        if (mYear<10) Message +="0";
        Message+=mYear+" ";
        if (mMonth<10) Message +="0";
        Message+=mMonth+" ";
        if (mDay<10) Message +="0";
        Message+=mDay+" ";
        if (mHour<10) Message +="0";
        Message+=mHour+" ";
        if (mMinute<10) Message +="0";
        Message+=mMinute+" ";
        if (mSecond<10) Message +="0";
        Message+=mSecond;
        Message+="+18";
        Send(Message);
    }

    public void Send(String message) {
        Send(message, "آیا پیامک ارسال شود؟");
    }
    public void Send(String message,String alertMessage) {
        phoneNumber = mshDevice.getActiveDeviceNumber();
        password= mshDevice.getActiveDevicePassword();
        // Only the first "pass" is replaced by the device password.
        smsMessage=message.replaceFirst("pass",password);
        final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getContext());
        alertDialog.setTitle("تاییدیه");
        alertDialog.setMessage(alertMessage);
        alertDialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
            // The toast duration is passed as the literal 1, which equals Toast.LENGTH_LONG, so
            // the WrongConstant lint is suppressed.
            @SuppressLint("WrongConstant")
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Checked after the user confirms; a refused check shows its own dialog and
                    // sends nothing.
                    if (!CheckTime()) return;
                    SmsManager smsManager = SmsManager.getDefault();
                    smsManager.sendTextMessage(phoneNumber, null, smsMessage, null, null);
                    Toast.makeText(getContext(), "پیام ارسال شد", 1).show();
                } catch (Exception ex) {
                    Toast.makeText(getContext(), "پیامک قابل ارسال نیست", 1).show();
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

    boolean CheckTime()
    {
      // The stored value is the last send time plus 25000 ms, and the added 1 s means a new send
      // passes after about 24 s. With no stored value the default is the current time, so a first
      // send passes.
      Date d1= new Date(System.currentTimeMillis()+1000);
      Date d2= new Date(mshDevice.getValue("SMSdate",System.currentTimeMillis()));
      boolean res =  d1.after(d2);
      // Written before the SMS goes out, so a send that then fails still starts the wait.
      if (res) mshDevice.putValue("SMSdate",System.currentTimeMillis()+25000);
      else
      {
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
