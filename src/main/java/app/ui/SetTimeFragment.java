/*
 * Lets the user pick a date and time and sends them to the active device as an SMS command.
 * onCreateView seeds the date and time fields from the current clock and attaches click and
 * date-change listeners. onbtnOKClick turns the fields into a zero-padded command, inserts the
 * device password, stores the command and phone number in static fields, and asks for
 * confirmation. checkSmsPermission separately limits how often a message may go out, keeping its
 * timestamp in the setting preferences.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import androidx.fragment.app.Fragment;

import app.db2.Device;

import java.util.Calendar;
import java.util.Date;

public class SetTimeFragment extends Fragment {

    /**
     * Seeded from the current time in onCreateView. Month is 1-based because Calendar.MONTH counts
     * from 0.
     */
    public int day;
    public int month;
    public int year = 0;
    public int hour;
    public int minute;
    public int second;

    /**
     * Static, so every instance shares them, and each OK click overwrites both.
     */
    public static String smsCommand;
    public static String devicePhoneNumber;

    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set_time, container, false);

        Calendar calendar=Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);

        // Code 0 marks the OK button and code 1 the time field. The time text set after this is
        // not zero-padded, for example 9:5:7.
        rootView.findViewById(R.id.btnOK).setOnClickListener(new SetTimeClickListener(this, 0));
        rootView.findViewById(R.id.edtTime).setOnClickListener(new SetTimeClickListener(this, 1));
        ((CalendarView)rootView.findViewById(R.id.calendarView)).setOnDateChangeListener(new DateChangeListener(this));

        ((EditText)rootView.findViewById(R.id.edtTime)).setText(hour+":"+minute+":"+second);

        return rootView;
    }

    public void onbtnOKClick(View v){
        // Keeps the last two digits, so 2024 becomes 24. This changes the field itself, but a
        // repeated click gives the same value.
        year %= 100;
        // A one-digit year gets its leading zero inside the prefix, so 2005 gives *6905 and 2024
        // gives *6924.
        String cmd = year < 10? "#*#pass*690": "#*#pass*69";
        cmd += year;
        // Each later field is preceded by a space and padded to two digits. For 2024-03-07
        // 14:05:09 the result is #*#pass*6924 03 07 14 05 09+18.
        if(month < 10){
            cmd += " 0";
        } else
            cmd += " ";

        cmd += month;
        if(day < 10){
            cmd += " 0";
        } else
            cmd += " ";

        cmd += day;
        if(hour < 10){
            cmd += " 0";
        } else
            cmd += " ";

        cmd += hour;
        if(minute < 10){
            cmd += " 0";
        } else
            cmd += " ";

        cmd += minute;
        if(second < 10){
            cmd += " 0";
        } else
            cmd += " ";

        cmd += second;
        cmd += "+18";

        // Number and password are read from the record of the active device id, which defaults
        // to 1. With no such device both are empty strings.
        SharedPreferences sp = mshDevice.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        int id = sp.getInt("active_device", 1);
        Device device = Device.findById(requireContext(), id);
        devicePhoneNumber = device != null ? device.number : "";

        sp = mshDevice.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        id = sp.getInt("active_device", 1);
        String pass = device != null ? device.password : "";
        // The first match of pass is the placeholder in the prefix, because no earlier text can
        // contain it.
        cmd = cmd.replaceFirst("pass", pass);
        smsCommand = cmd;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        alertDialogBuilder.setTitle("\u062a\u0627\u06cc\u06cc\u062f\u06cc\u0647");
        alertDialogBuilder.setMessage("\u0622\u06cc\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f\u061f");
        // Code 0 is used for yes and code 1 for no; checkSmsPermission uses code 2 for its notice.
        alertDialogBuilder.setPositiveButton("\u0628\u0644\u0647", new SmsConfirmListener(this, 0));
        alertDialogBuilder.setNegativeButton("\u062e\u06cc\u0631", new SmsConfirmListener(this, 1));
        alertDialogBuilder.show();
    }

    /**
     * Check send sms interval
     * @return true if more than 25 second after last message
     */
    public final boolean checkSmsPermission(){
        // Adds one second of slack: with a stored time T, sending is allowed once now exceeds T
        // minus 1000 ms. When getValue returns its default, the current time, the check passes.
        Date now = new Date(System.currentTimeMillis() + 1000);
        boolean allow = now.after(new Date(mshDevice.getValue("SMSdate", System.currentTimeMillis())));
        if(allow){
            // Stores a time 25 s ahead under a per-device key and commits synchronously. For
            // example, if getValue later reads back T = t+25000, a call at t+24500 passes, since
            // t+25500 is after T.
            long nextAllowed = System.currentTimeMillis() + 25000;
            String key = "device_" + mshDevice.getActiveDeviceId() + "_SMSdate";
            SharedPreferences.Editor editor = mshDevice.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
            editor.putLong(key, nextAllowed);
            editor.commit();
        } else {
            // On refusal a notice dialog is shown and false is returned. Nothing is stored, so the
            // earlier limit stays in place.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
            alertDialogBuilder.setTitle("\u062e\u0637\u0627");
            alertDialogBuilder.setMessage("\u0641\u0627\u0635\u0644\u0647 \u0632\u0645\u0627\u0646\u06cc \u0628\u06cc\u0646 \u062f\u0648 \u067e\u06cc\u0627\u0645 \u0628\u0627\u06cc\u062f \u062d\u062f\u0627\u0642\u0644 25 \u062b\u0627\u0646\u06cc\u0647 \u0628\u0627\u0634\u062f");
            alertDialogBuilder.setPositiveButton("\u0628\u0644\u0647", new SmsConfirmListener(this, 2));
            alertDialogBuilder.show();
        }
        return allow;
    }
}
