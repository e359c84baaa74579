/*
 * Click listener for the schedule editor, picked by index: 0 to 6 toggle a weekday view, 7 and 8
 * open the date picker, and any other index saves. Saving reads the hour and minute pickers and
 * three spinners, then builds a new Scheduler or loads the edited one. It stamps the time onto the
 * fragment's start and end dates and sets the weekday flags by type. Finally it writes the
 * mScheduler row, registers mWorker for the start date and pops the back stack.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mWorker;
import app.db2.DeviceDbHelper;
import app.db2.Scheduler;
import androidx.work.WorkManager;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.sql.Time;
import java.util.Date;

public final class ScheduleSaveListener implements View.OnClickListener {
    public final int index;
    public final ScheduleEditFragment owner;

    public ScheduleSaveListener(ScheduleEditFragment scheduleEditFragment, int index) {
        this.index = index;
        this.owner = scheduleEditFragment;
    }

    @Override
    public final void onClick(View view) {
        ScheduleEditFragment schedFrag;
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // toggleDay is static and takes only the clicked view, so the owner fragment is
                // not used here.
                ScheduleEditFragment.toggleDay(view);
                return;
            }
            case 7: {
                // The clicked view is passed on, so one handler serves both date views.
                this.owner.showDatePicker(view);
                return;
            }
            case 8: {
                this.owner.showDatePicker(view);
                return;
            }
            default:
                // Save the schedule, register its worker and go back
                schedFrag = this.owner;
                int npHour = ((NumberPicker) schedFrag.rootView.findViewById(R.id.npHour)).getValue();
                int npMinute = ((NumberPicker) schedFrag.rootView.findViewById(R.id.npMinute)).getValue();
                Spinner spnA = schedFrag.rootView.findViewById(R.id.spnA);
                Spinner spnB = schedFrag.rootView.findViewById(R.id.spnB);
                Spinner spnType = schedFrag.rootView.findViewById(R.id.spnType);
                // Spinner positions are stored as they are, so msgId, paramId and type are
                // zero-based indexes.
                int msgId = spnA.getSelectedItemPosition();
                int paramId = spnB.getSelectedItemPosition();
                int type = spnType.getSelectedItemPosition();
                // A scheduleId of 0 means a new schedule. Otherwise the row is loaded, and its id
                // is the one reused for the update and the work tag.
                Scheduler newSched = schedFrag.scheduleId == 0 ? new Scheduler() : Scheduler.findById(schedFrag.requireContext(), schedFrag.scheduleId);
                // This is the deprecated java.sql.Time constructor taking hour, minute and second,
                // so the seconds are always 0.
                newSched.time = new Time(npHour, npMinute, 0);
                // startDate must be non-null, while endDate may be null. The fragment's own Date
                // objects are changed in place and then shared with the scheduler. For example,
                // with pickers at 7 and 30, any start time on a day becomes 07:30 on that day,
                // with the seconds left as they were.
                schedFrag.startDate.setHours(npHour);
                schedFrag.startDate.setMinutes(npMinute);
                if (schedFrag.endDate != null) {
                    schedFrag.endDate.setHours(npHour);
                    schedFrag.endDate.setMinutes(npMinute);
                }
                newSched.startDate = schedFrag.startDate;
                newSched.endDate = schedFrag.endDate;
                newSched.deviceId = schedFrag.ownerId;
                // type 1 sets every day and type 2 copies the selected state of the day views. Type
                // 0 (once) ends on its start day and, falling through, sets every day like type 1.
                switch (type) {
                    case 0:
                        // End and start then hold the same Date object.
                        newSched.endDate = newSched.startDate;
                    case 1: {
                        newSched.sat = true;
                        newSched.sun = true;
                        newSched.mon = true;
                        newSched.tue = true;
                        newSched.wen = true;
                        newSched.thu = true;
                        newSched.fri = true;
                        break;
                    }
                    case 2: {
                        newSched.sat = schedFrag.rootView.findViewById(R.id.txtDay0).isSelected();
                        newSched.sun = schedFrag.rootView.findViewById(R.id.txtDay1).isSelected();
                        newSched.mon = schedFrag.rootView.findViewById(R.id.txtDay2).isSelected();
                        newSched.tue = schedFrag.rootView.findViewById(R.id.txtDay3).isSelected();
                        newSched.wen = schedFrag.rootView.findViewById(R.id.txtDay4).isSelected();
                        newSched.thu = schedFrag.rootView.findViewById(R.id.txtDay5).isSelected();
                        // Types above 2 match no case and leave the day flags as the new or loaded
                        // Scheduler had them.
                        newSched.fri = schedFrag.rootView.findViewById(R.id.txtDay6).isSelected();
                    }
                }
                newSched.type = type;
                newSched.msgId = msgId;
                newSched.paramId = paramId;
                if (schedFrag.scheduleId != 0) {
                    Context mCtx = schedFrag.requireContext();
                    int mId = schedFrag.scheduleId;
                    DeviceDbHelper dbHelper = new DeviceDbHelper(mCtx);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = Scheduler.toContentValues(newSched);
                    db.update("mScheduler", values, "id=?", new String[]{String.valueOf(mId)});
                    db.close();
                    // On update the id comes from the loaded row. The work tagged with that id is
                    // cancelled before the worker is registered again for the new start.
                    Date newSchedTime = newSched.startDate;
                    int newSchedId = newSched.id;
                    newSchedTime.getYear();
                    newSchedTime.getMonth();
                    newSchedTime.getDay();
                    newSchedTime.getHours();
                    newSchedTime.getMinutes();
                    WorkManager taskQueue = WorkManager.getInstance(mCtx);
                    // The tag is the id in decimal, e.g. "12" for schedule 12, so only work
                    // registered under that tag is cancelled.
                    taskQueue.cancelAllWorkByTag("" + newSchedId);
                    mWorker.scheduleAt(mCtx, newSchedTime, newSchedId);
                } else {
                    Context mCtx2 = schedFrag.requireContext();
                    DeviceDbHelper dbHelper2 = new DeviceDbHelper(mCtx2);
                    SQLiteDatabase db2 = dbHelper2.getWritableDatabase();
                    long schedId = db2.insert("mScheduler", null, Scheduler.toContentValues(newSched));
                    db2.close();
                    // The row id returned by insert is narrowed to int and used both for the
                    // scheduler and as the worker's id.
                    newSched.id = (int) schedId;
                    mWorker.scheduleAt(mCtx2, newSched.startDate, (int) schedId);
                    // Storing the id makes a second save from the same fragment update this row
                    // instead of inserting another.
                    schedFrag.scheduleId = (int) schedId;
                }
                // The fragment must be hosted in BlankActivity, or this cast throws
                // ClassCastException.
                FragmentManager fragMgr = ((BlankActivity) schedFrag.getActivity()).getSupportFragmentManager();
                FragmentTransaction fragTrans = fragMgr.beginTransaction();
                // popBackStack is queued and returns to the previous back-stack entry; the
                // transaction begun above carries no operations.
                fragMgr.popBackStack();
                fragTrans.commit();
        }
    }
}
