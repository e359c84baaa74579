/*
 * Edits one schedule. onCreateView fills the hour and minute pickers, the type and action
 * spinners, seven day toggles and two date fields, and for a positive scheduleId it loads the
 * stored Scheduler into them. The date fields open a Persian date dialog through showDatePicker,
 * and its answer comes back to show, which keeps Gregorian startDate and endDate. updateWeekPanel
 * shows or hides the week-day and end-date panels from the type spinner.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import saman.zamani.persiandate.PersianDate;
import app.db2.Scheduler;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import app.prefs.ActiveDeviceStore;

import com.pelsalin.anik.R;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;

public class ScheduleEditFragment extends Fragment {

  /**
   * Id that marks a new schedule; onCreateView loads stored data only when scheduleId is above
   * zero.
   */
  public static final int NO_ID = 0;
  public View rootView;
  /**
   * Gregorian dates for the start and end fields, set by show or from a loaded schedule; null
   * until either happens.
   */
  public Date startDate;
  public Date endDate;
  /**
   * Device the schedule belongs to: the active device for a new schedule, replaced by the stored
   * deviceId when editing.
   */
  public int ownerId;
  public int scheduleId;

  /**
   * The id given here survives only when the fragment has no arguments. With arguments,
   * onCreateView replaces it with "schedule_id", or with NO_ID if that key is absent.
   */
  public ScheduleEditFragment(int scheduleId) {
    this.scheduleId = scheduleId;
  }

  public ScheduleEditFragment() {}

  /**
   * Flips the view's selected state; the day views carry their on/off choice in that state, as
   * onCreateView and updateWeekPanel set it.
   */
  public static void toggleDay(View view) {
    view.setSelected(!view.isSelected());
  }

  /**
   * Opens the date dialog preset to today's Persian year, month and day. FragmentViewPair carries
   * this fragment and the tapped view, so the chosen date reaches show for that field.
   */
  public final void showDatePicker(View view) {
    PersianCalendar today = new PersianCalendar();
    FragmentViewPair fragmentView = new FragmentViewPair(this, view);
    int year = today.getPersianYear();
    int month = today.getPersianMonth();
    int day = today.getPersianDay();
    DatePickerDialog dialog = DatePickerDialog.newInstance(fragmentView, year, month, day);
    dialog.show(getActivity().getFragmentManager(), "tpd");
  }

  /**
   * The date dialog's answer, through FragmentViewPair: the tapped field shows the Persian date
   * (monthOfYear is zero-based) and txtStartDate sets startDate, any other field endDate, at local
   * midnight until save sets the hour and minute.
   */
  public final void show(View view, int year, int monthOfYear, int dayOfMonth) {
    ((TextView) view).setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
    // The converter takes a one-based month and returns the Gregorian year, month and day in that
    // order.
    int[] gregorian = new PersianDate().jalali_to_gregorian(year, monthOfYear + 1, dayOfMonth);
    // Date's old constructor wants years since 1900 and a zero-based month: {2021, 3, 21} becomes
    // new Date(121, 2, 21).
    Date date = new Date(gregorian[0] - 1900, gregorian[1] - 1, gregorian[2]);
    if (view.getId() == R.id.txtStartDate) {
      startDate = date;
    } else {
      endDate = date;
    }
  }

  /**
   * Applies the type spinner's position. Position 0 hides the week panel and the end date, 1 shows
   * the end date and marks all seven days selected, and 2 shows both panels and leaves the day
   * choices as they are. Any other position, such as none selected, changes nothing.
   */
  public final void updateWeekPanel() {
    Spinner spnType = rootView.findViewById(R.id.spnType);
    Spinner spnA = rootView.findViewById(R.id.spnA);
    Spinner spnB = rootView.findViewById(R.id.spnB);
    int type = spnType.getSelectedItemPosition();

    int msgId = spnA.getSelectedItemPosition();
    int paramId = spnB.getSelectedItemPosition();

    switch (type) {
      case 0:
        {
          rootView.findViewById(R.id.llWeekPanel).setVisibility(View.GONE);
          rootView.findViewById(R.id.llEndDate).setVisibility(View.GONE);
          break;
        }
      case 1:
        {
          rootView.findViewById(R.id.llWeekPanel).setVisibility(View.GONE);
          rootView.findViewById(R.id.llEndDate).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.txtDay0).setSelected(true);
          rootView.findViewById(R.id.txtDay1).setSelected(true);
          rootView.findViewById(R.id.txtDay2).setSelected(true);
          rootView.findViewById(R.id.txtDay3).setSelected(true);
          rootView.findViewById(R.id.txtDay4).setSelected(true);
          rootView.findViewById(R.id.txtDay5).setSelected(true);
          rootView.findViewById(R.id.txtDay6).setSelected(true);
          break;
        }
      case 2:
        {
          rootView.findViewById(R.id.llWeekPanel).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.llEndDate).setVisibility(View.VISIBLE);
          break;
        }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = layoutInflater.inflate(R.layout.fragment_schedule2, container, false);

    if (getArguments() != null) {
      scheduleId = getArguments().getInt("schedule_id", NO_ID);
    }
    ownerId = ActiveDeviceStore.getActiveDeviceId();
    // Two-digit labels "00" to "59"; the hour labels below reuse the first 24 of them, "00" to
    // "23".
    String[] minutes = new String[60];
    Calendar calendar = Calendar.getInstance();

    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int min = calendar.get(Calendar.MINUTE);

    for (int i = 0; i < minutes.length; i++) {
      minutes[i] = (i < 10 ? "0" : "") + i;
    }

    String[] hours = new String[24];
    for (int i = 0; i < hours.length; i++) {
      hours[i] = minutes[i];
    }
    NumberPicker hourPicker = rootView.findViewById(R.id.npHour);
    hourPicker.setMinValue(0);
    hourPicker.setMaxValue(23);
    hourPicker.setDisplayedValues(hours);
    hourPicker.setValue(hour);

    NumberPicker minutePicker = rootView.findViewById(R.id.npMinute);
    minutePicker.setMinValue(0);
    minutePicker.setMaxValue(59);
    minutePicker.setDisplayedValues(minutes);
    minutePicker.setValue(min);

    Spinner spnType = rootView.findViewById(R.id.spnType);

    ArrayAdapter<CharSequence> adapter =
        ArrayAdapter.createFromResource(
            requireContext(), R.array.AlarmType, android.R.layout.simple_spinner_item);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spnType.setAdapter(adapter);
    spnType.setOnItemSelectedListener(
        new SpinnerSelectListener(2, this));

    Spinner spnA = rootView.findViewById(R.id.spnA);
    Spinner spnB = rootView.findViewById(R.id.spnB);

    ArrayAdapter<CharSequence> adapter1 =
        ArrayAdapter.createFromResource(
            requireContext(), R.array.Stype, android.R.layout.simple_spinner_item);

    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spnA.setAdapter(adapter1);

    // spnB gets no adapter here. Each time spnA's selection changes, ScheduleTypeSelectListener
    // builds spnB's list from Stype1 when spnA is at position 0 and from Stype2 otherwise.
    spnA.setOnItemSelectedListener(new ScheduleTypeSelectListener(this, spnB));
    // Indexes 0 to 6 are the day views txtDay0 to txtDay6, 7 and 8 are the start and end date
    // fields, and 9 is the OK button.
    rootView.findViewById(R.id.txtDay0).setOnClickListener(new ScheduleSaveListener(this, 0));
    rootView.findViewById(R.id.txtDay1).setOnClickListener(new ScheduleSaveListener(this, 1));
    rootView.findViewById(R.id.txtDay2).setOnClickListener(new ScheduleSaveListener(this, 2));
    rootView.findViewById(R.id.txtDay3).setOnClickListener(new ScheduleSaveListener(this, 3));
    rootView.findViewById(R.id.txtDay4).setOnClickListener(new ScheduleSaveListener(this, 4));
    rootView.findViewById(R.id.txtDay5).setOnClickListener(new ScheduleSaveListener(this, 5));
    rootView.findViewById(R.id.txtDay6).setOnClickListener(new ScheduleSaveListener(this, 6));

    rootView.findViewById(R.id.txtStartDate).setOnClickListener(new ScheduleSaveListener(this, 7));
    rootView.findViewById(R.id.txtEndDate).setOnClickListener(new ScheduleSaveListener(this, 8));

    rootView.findViewById(R.id.btnOK).setOnClickListener(new ScheduleSaveListener(this, 9));

    if (scheduleId > 0) {
      Scheduler scheduler = Scheduler.findById(requireContext(), scheduleId);

      ownerId = scheduler.deviceId;
      // Hour and minute come from the stored start date's millisecond value, read in local time.
      Date time = new Time(scheduler.startDate.getTime());
      hourPicker.setValue(time.getHours());
      minutePicker.setValue(time.getMinutes());
      startDate = scheduler.startDate;
      endDate = scheduler.endDate;
      spnType.setSelection(scheduler.type);

      // spnB has no adapter yet, so this position waits until ScheduleTypeSelectListener sets the
      // new list and puts it back if the list is long enough.
      spnA.setSelection(scheduler.msgId);
      spnB.setSelection(scheduler.paramId);

      // txtDay0 holds Saturday, and the following views run through to Friday in txtDay6.
      rootView.findViewById(R.id.txtDay0).setSelected(scheduler.sat);
      rootView.findViewById(R.id.txtDay1).setSelected(scheduler.sun);
      rootView.findViewById(R.id.txtDay2).setSelected(scheduler.mon);
      rootView.findViewById(R.id.txtDay3).setSelected(scheduler.tue);
      rootView.findViewById(R.id.txtDay4).setSelected(scheduler.wen);
      rootView.findViewById(R.id.txtDay5).setSelected(scheduler.thu);
      rootView.findViewById(R.id.txtDay6).setSelected(scheduler.fri);

      TextView txtStartDate = rootView.findViewById(R.id.txtStartDate);
      String startDateText = scheduler.startDateText;

      // Stored text is "year-month-day ..."; the date part is converted and shown as year/month/day
      if (scheduler.startDateText != null) {
        // Example: "2021-03-21 08:30:00" splits to "2021-03-21", then to 2021, 3 and 21; these set
        // the Gregorian fields before the Persian year, month and day are read back.
        String text[] = scheduler.startDateText.split(" ");
        String text1 = text[0];
        String nums1[] = text1.split("-");
        PersianDate startD = new PersianDate();
        startD.setGrgYear(Integer.valueOf(nums1[0]));
        startD.setGrgMonth(Integer.valueOf(nums1[1]));
        startD.setGrgDay(Integer.valueOf(nums1[2]));

        startDateText = startD.getShYear() + "/" + startD.getShMonth() + "/" + startD.getShDay();
      }
      txtStartDate.setText(startDateText);

      TextView txtEndDate = rootView.findViewById(R.id.txtEndDate);
      String endDateText = "";

      if (scheduler.endDateText != null) {
        String text[] = scheduler.endDateText.split(" ");
        String text1 = text[0];
        String nums1[] = text1.split("-");
        PersianDate startD = new PersianDate();
        startD.setGrgYear(Integer.valueOf(nums1[0]));
        startD.setGrgMonth(Integer.valueOf(nums1[1]));
        startD.setGrgDay(Integer.valueOf(nums1[2]));

        endDateText = startD.getShYear() + "/" + startD.getShMonth() + "/" + startD.getShDay();
      }

      txtEndDate.setText(endDateText);
    }
    // Runs after loading so that the stored type sets panel visibility; for type 1 this marks all
    // seven days selected, over the stored day flags.
    updateWeekPanel();
    return rootView;
  }
}
