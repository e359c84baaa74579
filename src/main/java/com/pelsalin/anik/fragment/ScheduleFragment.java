/*
 * Edits one schedule entry, either a new one or a stored one, and saves it for a device. Init sets
 * up hour and minute pickers, a type spinner, two linked action spinners, seven day toggles and
 * two date fields, then loads a stored entry when schedule_id is positive. Update shows or hides
 * the week and end-date panels to match the type. show converts each Persian date picked to a
 * Gregorian Date held in start_date or end_date. Save merges all of this into a Scheduler and
 * updates or inserts it.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import app.db2.Scheduler;
import app.prefs.ActiveDeviceStore;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;

import saman.zamani.persiandate.PersianDate;

public class ScheduleFragment extends Fragment {
    View mView ;
    /**
     * Zero means a new entry; a positive id loads and later updates that stored entry.
     */
    int schedule_id ;
    private int device_id;
    /**
     * Both dates stay null until picked or loaded; Save writes the picker time into them before
     * storing.
     */
    private Date start_date;
    private Date end_date;
    Scheduler scheduler;
    /**
     * Gives the id directly; a "schedule_id" argument, when present, replaces it in Init.
     */
    public ScheduleFragment(int id) {
        schedule_id=id;
    }

    public ScheduleFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         mView = inflater.inflate(R.layout.fragment_schedule2, container, false);
        Init();
        return mView;
    }

    private void Init() {
        if (getArguments() != null) {
            schedule_id=getArguments().getInt("schedule_id");
        }
        // Defaults to the active device; a loaded entry replaces it with the entry's own device.
        device_id = ActiveDeviceStore.getActiveDeviceId();

        // Both pickers start at the current time, which stays when no entry is loaded.
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);

        String[] hours =new String [24];
        String[] minutes =new String [60];
        // Builds two-digit labels, so i=7 gives "07" and i=42 gives "42".
        for (int i = 0; i < 60; i++) {
            minutes [i] = ((i<10)?"0":"")+i;
        }
        // Hour labels reuse the first 24 minute labels, "00" to "23".
        for (int i = 0; i < 24; i++) {
            hours [i] = minutes [i];
        }


        NumberPicker npHour =  mView.findViewById(R.id.npHour);
        npHour.setMinValue(0);
        // The displayed labels must number exactly max-min+1, here 24, or NumberPicker rejects
        // them.
        npHour.setMaxValue(hours.length - 1);
        npHour.setDisplayedValues(hours);
        npHour.setValue(hour);
        NumberPicker npMinute =  mView.findViewById(R.id.npMinute);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(minutes.length - 1);
        npMinute.setDisplayedValues(minutes);
        npMinute.setValue(minute);

        Spinner spinnerType = mView.findViewById(R.id.spnType);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.AlarmType,android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(adapter);
        // Changing the type only changes which panels are visible; the values are read in Save.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Update();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Final so the listener below can reach spinnerB.
        final Spinner spinnerA = mView.findViewById(R.id.spnA);
        final Spinner spinnerB = mView.findViewById(R.id.spnB);
        final ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getContext(),
            R.array.Stype,android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerA.setAdapter(adapter2);
        // The options in spinnerB depend on spinnerA: position 0 uses Stype1 and any other
        // position uses Stype2. A new adapter resets spinnerB's selection, so the one it had (an
        // edited entry's, set before this runs) is put back.
        spinnerA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int i, long id) {
                ArrayAdapter<CharSequence> adapter;
                if (i==0) {
                    adapter  = ArrayAdapter.createFromResource(getContext(),
                            R.array.Stype1,android.R.layout.simple_spinner_item);
                }
                else {
                    adapter  = ArrayAdapter.createFromResource(getContext(),
                            R.array.Stype2,android.R.layout.simple_spinner_item);
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                int selected = spinnerB.getSelectedItemPosition();
                spinnerB.setAdapter(adapter);
                // Position 0 needs no call because a fresh adapter already starts there.
                if (selected > 0) spinnerB.setSelection(selected);
            }
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });



        // The selected state of each day label is the only record of the chosen days until Save
        // reads it.
        mView.findViewById(R.id.txtDay0).setOnClickListener(this::DayClick);
        mView.findViewById(R.id.txtDay1).setOnClickListener(this::DayClick);
        mView.findViewById(R.id.txtDay2).setOnClickListener(this::DayClick);
        mView.findViewById(R.id.txtDay3).setOnClickListener(this::DayClick);
        mView.findViewById(R.id.txtDay4).setOnClickListener(this::DayClick);
        mView.findViewById(R.id.txtDay5).setOnClickListener(this::DayClick);
        mView.findViewById(R.id.txtDay6).setOnClickListener(this::DayClick);

        // Both date fields share one handler; show tells them apart by view id.
        mView.findViewById(R.id.txtStartDate).setOnClickListener(this::onCalenderClick);
        mView.findViewById(R.id.txtEndDate).setOnClickListener(this::onCalenderClick);

        mView.findViewById(R.id.btnOK).setOnClickListener(this::Save);



        // Only a positive id loads; Save treats any nonzero id as existing.
        if (schedule_id>0 ) {
            Scheduler scheduler = Scheduler.findById(getContext(),schedule_id);
            device_id = scheduler.getDevice_id();
            Time time =scheduler.getTime();

            // The stored time goes into the pickers, replacing the current time set above.
            npHour.setValue(time.getHours());
            npMinute.setValue(time.getMinutes());


            start_date = scheduler.getStart_date();
            end_date = scheduler.getEnd_date();

            // Stored type, msg_id and param_id are spinner positions, so they map straight back to
            // selections.
            spinnerType.setSelection(scheduler.getType());
            spinnerA.setSelection(scheduler.getMsg_id());
            spinnerB.setSelection(scheduler.getParam_id());


            // txtDay0 to txtDay6 map to Saturday through Friday, the same order Save uses.
            mView.findViewById(R.id.txtDay0).setSelected(scheduler.isSat());
            mView.findViewById(R.id.txtDay1).setSelected(scheduler.isSun());
            mView.findViewById(R.id.txtDay2).setSelected(scheduler.isMon());
            mView.findViewById(R.id.txtDay3).setSelected(scheduler.isTue());
            mView.findViewById(R.id.txtDay4).setSelected(scheduler.isWen());
            mView.findViewById(R.id.txtDay5).setSelected(scheduler.isThu());
            mView.findViewById(R.id.txtDay6).setSelected(scheduler.isFri());
            ((TextView)mView.findViewById(R.id.txtStartDate)).setText(scheduler.getPStart_date());
            ((TextView)mView.findViewById(R.id.txtEndDate)).setText(scheduler.getPEnd_date());
        }
        // Runs last so the panels match the type loaded above or the default position 0.
        Update();
    }
    /**
     * Reads the pickers and spinners, loads or creates the Scheduler, sets every field and stores
     * it, then returns to the previous screen.
     */
    void Save(View v) {
        int
                hour =  ((NumberPicker)mView.findViewById(R.id.npHour)).getValue(),
                min = ((NumberPicker)mView.findViewById(R.id.npMinute)).getValue();
        Spinner spinner = mView.findViewById(R.id.spnType);
        Spinner spinnerA = mView.findViewById(R.id.spnA);
        Spinner spinnerB = mView.findViewById(R.id.spnB);
        int
                type =  spinner.getSelectedItemPosition(),
              msg_id=  spinnerA.getSelectedItemPosition(),
               param_id=  spinnerB.getSelectedItemPosition()
                ;

        Scheduler scheduler;
        if (schedule_id==0) {
            scheduler =new Scheduler();
        }
        else {
            scheduler=Scheduler.findById(getContext(),schedule_id);
        }
        // Seconds are always zero; the time comes only from the pickers.
        scheduler.setTime(new Time(hour,min,00));
        // Picked dates carry the picker time, so 14:30 sets hour 14 and minute 30 on start_date;
        // show leaves seconds at zero.
        if (start_date!=null) {
            start_date.setHours(hour);
            start_date.setMinutes(min);
        }
        if (end_date!=null) {
            end_date.setHours(hour);
            end_date.setMinutes(min);
        }
        scheduler.setStart_date(start_date);
        scheduler.setEnd_date(end_date);
        scheduler.setDevice_id(device_id);
        // Type 0 leaves the day flags as they are, so a loaded entry keeps its stored days; type 1
        // sets all seven days; type 2 copies the day labels.
        switch (type) {
            case 0: {

                break;
            }
            case 1: {
                scheduler.setSat(true);
                scheduler.setSun(true);
                scheduler.setMon(true);
                scheduler.setTue(true);
                scheduler.setWen(true);
                scheduler.setThu(true);
                scheduler.setFri(true);
                break;
            }
            case 2: {
                scheduler.setSat( mView.findViewById(R.id.txtDay0).isSelected());
                scheduler.setSun( mView.findViewById(R.id.txtDay1).isSelected());
                scheduler.setMon( mView.findViewById(R.id.txtDay2).isSelected());
                scheduler.setTue( mView.findViewById(R.id.txtDay3).isSelected());
                scheduler.setWen( mView.findViewById(R.id.txtDay4).isSelected());
                scheduler.setThu( mView.findViewById(R.id.txtDay5).isSelected());
                scheduler.setFri( mView.findViewById(R.id.txtDay6).isSelected());
                break;
            }
        }
        scheduler.setType(type);
        scheduler.setMsg_id(msg_id);
        scheduler.setParam_id(param_id);

        // insert returns the new id, which is kept so a second save in this instance updates the
        // same entry.
        if (schedule_id != 0) {
            Scheduler.update(getContext(),schedule_id,scheduler);
        }
        else {
            schedule_id = Scheduler.insert(getContext(),scheduler);
        }
        ((BlankActivity)getActivity()).onBackPressed();

    }
    /**
     * Sets panel visibility from the type position: 0 hides both panels, 1 shows only the end
     * date, and 2 shows the week panel and the end date.
     */
    void Update() {
        Spinner spinner = mView.findViewById(R.id.spnType);
        Spinner spinnerA = mView.findViewById(R.id.spnA);
        Spinner spinnerB = mView.findViewById(R.id.spnB);
        int
                type = spinner.getSelectedItemPosition(),
                msg_id=spinnerA.getSelectedItemPosition(),
                param_id=spinnerB.getSelectedItemPosition()
        ;


        switch (type) {
            case 0: {
                mView.findViewById(R.id.llWeekPanel).setVisibility(View.GONE);
                mView.findViewById(R.id.llEndDate).setVisibility(View.GONE);
                break;
            }
            case 1: {
                mView.findViewById(R.id.llWeekPanel).setVisibility(View.GONE);
                mView.findViewById(R.id.llEndDate).setVisibility(View.VISIBLE);

                // Marking all days selected here means a later switch to type 2 starts with all
                // seven days on.
                mView.findViewById(R.id.txtDay0).setSelected(true);
                mView.findViewById(R.id.txtDay1).setSelected(true);
                mView.findViewById(R.id.txtDay2).setSelected(true);
                mView.findViewById(R.id.txtDay3).setSelected(true);
                mView.findViewById(R.id.txtDay4).setSelected(true);
                mView.findViewById(R.id.txtDay5).setSelected(true);
                mView.findViewById(R.id.txtDay6).setSelected(true);
                break;
            }
            case 2: {
                mView.findViewById(R.id.llWeekPanel).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.llEndDate).setVisibility(View.VISIBLE);


                break;
            }
        }

    }

    /**
     * Each click flips the label's selected state; Save reads it only when the type is 2.
     */
    void DayClick(View view) {
        view.setSelected(!view.isSelected());
    }

    /**
     * Opens the picker at today's Persian date, and the callback passes the clicked view on to
     * show so the result goes to the right field.
     */
    void onCalenderClick(View v) {
        PersianCalendar now = new PersianCalendar();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(

                (view,year,monthOfYear,dayOfMonth) -> show(v,year,monthOfYear,dayOfMonth),
                now.getPersianYear(),
                now.getPersianMonth(),
                now.getPersianDay()
        );
        // The picker is shown through the activity's framework fragment manager under the tag
        // "tpd".
        datePickerDialog.show(getActivity().getFragmentManager(), "tpd");
    }
    /**
     * monthOfYear is zero-based, so 1 is added for display and for the conversion.
     */
    void show(View v, int year, int monthOfYear, int dayOfMonth) {
        TextView dateView = (TextView) v;
        dateView.setText(year+"/"+(monthOfYear+1)+"/"+dayOfMonth);
        PersianDate pdate = new PersianDate();
        // The result array holds year, month (1 based) and day; the Date constructor takes year
        // minus 1900 and a zero-based month, so month 3 becomes index 2.
        int[] gregorian = pdate.jalali_to_gregorian(year, monthOfYear + 1, dayOfMonth);
        Date date = new Date(gregorian[0]-1900,gregorian[1]-1,gregorian[2]);
        // Any view other than txtStartDate is treated as the end date.
        if (v.getId()==R.id.txtStartDate) {
            start_date =date;
        }
        else {
            end_date =date;
        }
    }


}
