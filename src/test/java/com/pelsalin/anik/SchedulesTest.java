/*
 * Drives the schedule screens and the two background paths that send a due schedule as an SMS
 * command. Each test first adds an A400 panel through the add-device screen and opens the schedule
 * list from the settings menu. Schedules are then created either through the dialogs, with dates
 * set on the Persian picker's three number pickers, or inserted straight into the Scheduler table.
 * Checks read the list rows, the saved Scheduler records, the WorkManager work tagged with each
 * schedule id, and the last text recorded by Robolectric's SmsManager shadow. WorkManager runs on
 * a synchronous executor, so a work item runs inline as soon as its delay is marked met.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.pelsalin.anik.model.mAlarmSchedulerReceiver;
import com.pelsalin.anik.model.mWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.db2.Device;
import app.db2.Scheduler;

/**
 * Schedules (issue 9): list, add with the Persian date picker, edit, delete, and run when due
 * through WorkManager (mWorker) and through the AlarmManager receiver. The panel is an A400 at
 * 09121234567 with password 1234, so arm is "*AR1234".
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulesTest {

    /**
     * The application context shared by the database, WorkManager and the worker and receiver
     * built below.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance per test, so each test gets its own launcher.
     */
    private final AppLauncher ui = new AppLauncher();

    @Before
    public void setUp() {
        // The test WorkManager must be initialised before the app enqueues anything; the
        // synchronous executor makes work run on the test thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // After clearing, lastSms returns null until this test sends something.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();   // kept across tests
    }

    @Test
    public void addOnceAndWeekdayWithPickedPersianDates() throws Exception {
        openScheduleList();
        ui.steps("click fabAddDevice");
        // The first schedule keeps the default type and only a start date.
        pick("txtStartDate", 1405, 10, 1);
        // The field shows year/month/day without zero padding.
        assertEquals("1405/10/1", text(ui.findView("txtStartDate")));
        // spnType 2 makes the second schedule the chosen-days type, which takes an end date and
        // days.
        ui.steps("click btnOK; click fabAddDevice; select spnType 2");
        pick("txtStartDate", 1405, 10, 1);
        pick("txtEndDate", 1405, 12, 29);
        // txtDay0 and txtDay3 turn on sat and tue below, so the day views count from Saturday.
        ui.steps("click txtDay0; click txtDay3; click btnOK");

        Resources res = ui.top().getResources();
        // A row's action text is two arrays joined by a space; a new schedule starts on index 0 of
        // both.
        String arm = res.getStringArray(R.array.Stype)[0] + " " + res.getStringArray(R.array.Stype1)[0];
        String[] types = res.getStringArray(R.array.AlarmType);
        List<String> rows = rows();
        assertEquals(2, rows.size());
        assertEquals(arm + "|" + types[0], rows.get(0));
        // The row's type text uses the AlarmType entry at the spinner index chosen when the
        // schedule was added.
        assertEquals(arm + "|" + types[2], rows.get(1));

        ArrayList<Scheduler> saved = Scheduler.list(ctx);
        // The stored text is the Gregorian day for the picked Persian date, followed by a space
        // and the time.
        assertTrue(saved.get(0).startDateText.startsWith("2026-12-22 "));
        assertTrue(saved.get(1).endDateText.startsWith("2027-03-20 "));
        Scheduler weekday = saved.get(1);
        assertTrue(weekday.sat && weekday.tue);
        assertFalse(weekday.sun || weekday.mon || weekday.wen || weekday.thu || weekday.fri);
        for (Scheduler s : saved) {
            // Each saved schedule has one work item tagged with its id, waiting on its delay.
            assertEquals(WorkInfo.State.ENQUEUED, work(s.id).get(0).getState());
        }
    }

    @Test
    public void editShowsStoredPersianDatesAndReschedules() throws Exception {
        openScheduleList();
        // spnType 1 gives the type shown as AlarmType entry 1 below.
        ui.steps("click fabAddDevice; select spnType 1");
        pick("txtStartDate", 1405, 10, 1);
        pick("txtEndDate", 1406, 1, 15);
        ui.steps("click btnOK");
        assertEquals(1, rows().size());
        ui.steps("click imgEdit");
        // The edit dialog converts the stored Gregorian dates back to Persian text.
        assertEquals("1405/10/1", text(ui.findView("txtStartDate")));
        assertEquals("1406/1/15", text(ui.findView("txtEndDate")));
        // spnB 1 picks the second action parameter, which shows as Stype1 entry 1 and is saved as
        // paramId 1.
        ui.steps("select spnB 1; click btnOK");

        Resources res = ui.top().getResources();
        assertEquals(res.getStringArray(R.array.Stype)[0] + " " + res.getStringArray(R.array.Stype1)[1]
                + "|" + res.getStringArray(R.array.AlarmType)[1], rows().get(0));
        Scheduler s = Scheduler.list(ctx).get(0);
        assertEquals(1, s.paramId);
        List<WorkInfo> infos = work(s.id);
        // Saving an edit cancels the old work and enqueues new work under the same tag, so two
        // infos are listed.
        assertEquals(2, infos.size());
        assertEquals(1, count(infos, WorkInfo.State.CANCELLED));
        assertEquals(1, count(infos, WorkInfo.State.ENQUEUED));
    }

    @Test
    public void deleteRemovesRowAndCancelsItsWork() throws Exception {
        openScheduleList();
        ui.steps("click fabAddDevice");
        pick("txtStartDate", 1405, 10, 1);
        ui.steps("click btnOK");
        assertEquals(1, rows().size());
        int id = Scheduler.list(ctx).get(0).id;
        // Delete asks for confirmation first; yes removes the row and the record.
        ui.steps("click imgDelete; dialog yes");

        assertTrue(rows().isEmpty());
        assertTrue(Scheduler.list(ctx).isEmpty());
        // The earlier work item is kept in WorkManager's history but cancelled.
        assertEquals(WorkInfo.State.CANCELLED, work(id).get(0).getState());
    }

    /** Stored rows as the list reads them: a 24-hour time, and an end date kept without a start date. */
    @Test
    public void listShowsAfternoonTimesAndRowsKeepTheirEndDate() throws Exception {
        openScheduleList();
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(Calendar.HOUR_OF_DAY, 14);
        afternoon.set(Calendar.MINUTE, 30);
        // Start and end are today at 14:30; insert takes the time from the start's hour and
        // minute.
        insert(afternoon.getTime(), afternoon.getTime(), 0, 0, true);
        // Going back and reopening the list makes it reload from the database.
        ui.steps("back; click RowSchedule");
        rows();
        // 14:30 in the app's Persian digits, not 02:30
        assertEquals("۱۴:۳۰", text(((RecyclerView) ui.findView("recycler_view")).getChildAt(0).findViewById(R.id.txtTime)));

        Scheduler noStart = new Scheduler();
        noStart.endDate = daysFromToday(3);
        noStart.time = new Time(14, 30, 0);
        // Inserted straight into the table, with only an end date and a time.
        Scheduler stored = Scheduler.findById(ctx, Scheduler.insert(ctx, noStart));
        assertNull(stored.startDateText);
        // daysFromToday zeroes seconds and milliseconds, so the end date can compare equal after
        // being stored and read back.
        assertEquals(noStart.endDate, stored.endDate);
    }

    /** A once schedule for today at the current minute is due; one on a later date is not. */
    @Test
    public void dueScheduleSendsThroughWorkManagerOutOfRangeDoesNot() throws Exception {
        openScheduleList();
        // Accepting the picker unchanged gives the first schedule today's date, then a second once
        // schedule is started.
        ui.steps("click fabAddDevice; click txtStartDate; dialog yes; click btnOK; click fabAddDevice");
        // A later year, so this schedule is out of range today.
        pick("txtStartDate", 1410, 1, 1);
        ui.steps("click btnOK");
        ArrayList<Scheduler> saved = Scheduler.list(ctx);

        WorkInfo later = run(saved.get(1).id);
        assertNull(lastSms());
        // The worker returned Retry, so the work is enqueued again after one attempt and no SMS is
        // sent.
        assertEquals(WorkInfo.State.ENQUEUED, later.getState());
        assertEquals(1, later.getRunAttemptCount());

        run(saved.get(0).id);
        // Today's once schedule at the current minute sends the arm command, shown as number and
        // text.
        assertEquals("09121234567 *AR1234", lastSms());
    }

    @Test
    public void alarmManagerPathSendsDueScheduleOnly() throws Exception {
        openScheduleList();
        // paramId 2 turns this action into the HA command below, where paramId 0 gives AR.
        int due = insert(daysFromToday(0), daysFromToday(0), 0, 2, true);
        int later = insert(daysFromToday(1), daysFromToday(5), 0, 0, true);

        alarm(later);
        // An id of 0 means the intent has no schedule_id extra at all.
        alarm(0);
        assertNull(lastSms());
        alarm(due);
        assertEquals("09121234567 *HA1234", lastSms());
    }

    /** mWorker.doWork: date range (end day included), weekday flag, action to command, bad input. */
    @Test
    public void dueRules() throws Exception {
        openScheduleList();
        Date today = daysFromToday(0);
        // End date today still counts. msgId 3 with paramId 0 gives the R3 command ending in ON.
        assertTrue(doWork(insert(daysFromToday(-3), today, 3, 0, true)) instanceof ListenableWorker.Result.Success);
        assertEquals("09121234567 *R31234ON", lastSms());
        // msgId 2 with paramId 2 gives the R2 command ending in NF.
        assertTrue(doWork(insert(daysFromToday(-3), daysFromToday(2), 2, 2, true)) instanceof ListenableWorker.Result.Success);
        assertEquals("09121234567 *R21234NF", lastSms());

        Calendar end = Calendar.getInstance();
        // The current time minus one day, so the range ends yesterday.
        end.add(Calendar.DAY_OF_YEAR, -1);
        int[] blocked = {
                insert(daysFromToday(-3), end.getTime(), 0, 1, true),       // ended yesterday
                insert(daysFromToday(1), daysFromToday(3), 0, 1, true),      // starts tomorrow
                insert(daysFromToday(-3), daysFromToday(3), 0, 1, false)};   // today's weekday off
        for (int id : blocked) {
            assertTrue(doWork(id) instanceof ListenableWorker.Result.Retry);
        }
        // A missing schedule id also returns Retry.
        assertTrue(doWork(0) instanceof ListenableWorker.Result.Retry);
        // Unchanged since the last success, so no blocked run sent anything.
        assertEquals("09121234567 *R21234NF", lastSms());

        // Another model's device gets its own template, ECOMAX too.
        Device.insert(ctx, "Gate", "09127777777", "09127777777", "", "4321", "ecomax", "home", 1, -1, 1);
        // insert reads the device from ActiveDeviceStore; the SMS going to the second number shows
        // the new schedule belongs to device 2.
        com.pelsalin.anik.model.mshDevice.setActiveDeviceId(2);
        assertTrue(doWork(insert(daysFromToday(-3), today, 0, 0, true)) instanceof ListenableWorker.Result.Success);
        // The command keeps the same template and uses this device's own password.
        assertEquals("09127777777 *AR4321", lastSms());
    }

    // ---- helpers ----

    private void openScheduleList() throws Exception {
        ui.boot(false);
        ui.steps("click btnAddDevice; type edtName Home; type edtPhone 09121234567; type edtPassword 1234;"
                + " click imgA400; click imgHome; click btnOK; dialog yes");
        if (!(ui.top() instanceof HomeActivity)) ui.steps("back");   // seen once: the add screen stayed open
        // MenuFragment hides RowSchedule for every model the add screen offers; the click still reaches it.
        ui.steps("click imgSettings; click RowSchedule");
    }

    /** Opens the date picker of a field and picks a Persian date (month 1-12) as a user would. */
    private void pick(String field, int year, int month, int day) throws Exception {
        // Clicking the field opens its date picker dialog.
        ui.steps("click " + field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // Collected depth-first, so the list holds year, month and day in layout order.
        collect(dialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(year);
        // The month picker counts from 0, so month 1 is value 0.
        pickers.get(1).setValue(month - 1);
        pickers.get(2).setValue(day);
        ui.steps("dialog yes");
    }

    private static void collect(View v, List<NumberPicker> out) {
        // NumberPicker is itself a ViewGroup, so it is matched first and its inner views are not
        // walked.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Each shown row as "action|type". */
    private List<String> rows() throws Exception {
        // Waits up to 3000 ms until the RecyclerView has laid out one child per adapter item; only
        // laid-out children are read below.
        ui.settleUntil(() -> {
            RecyclerView shown = (RecyclerView) ui.findView("recycler_view");
            return shown.getChildCount() == shown.getAdapter().getItemCount();
        }, 3000);
        RecyclerView list = (RecyclerView) ui.findView("recycler_view");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row.findViewById(R.id.txtActionName)) + "|" + text(row.findViewById(R.id.txtType)));
        }
        return rows;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private List<WorkInfo> work(int id) throws Exception {
        // Schedule work is tagged with its schedule id as text.
        return WorkManager.getInstance(ctx).getWorkInfosByTag("" + id).get();
    }

    private static int count(List<WorkInfo> infos, WorkInfo.State state) {
        int n = 0;
        for (WorkInfo info : infos) if (info.getState() == state) n++;
        return n;
    }

    /** Lets WorkManager run the schedule's work as when its delay has passed. */
    private WorkInfo run(int id) throws Exception {
        WorkInfo info = work(id).get(0);
        // Marking the delay met makes the synchronous executor run the worker now.
        WorkManagerTestInitHelper.getTestDriver(ctx).setInitialDelayMet(info.getId());
        ui.settle(100);   // posts to the main thread run once a frame has laid the screen out
        // Read again after the run, so the state and attempt count reflect the outcome.
        return WorkManager.getInstance(ctx).getWorkInfoById(info.getId()).get();
    }

    private ListenableWorker.Result doWork(int id) throws Exception {
        // Builds mWorker directly, outside WorkManager's queue, with the schedule id as its only
        // input.
        mWorker worker = TestWorkerBuilder.from(ctx, mWorker.class, new SynchronousExecutor())
                .setInputData(new Data.Builder().putInt("schedule_id", id).build()).build();
        ListenableWorker.Result result = worker.doWork();
        ui.settle(100);   // posts to the main thread run once a frame has laid the screen out
        return result;
    }

    private void alarm(int id) throws Exception {
        Intent intent = new Intent(ctx, mAlarmSchedulerReceiver.class).setAction("SEND_SMS_ACTION");
        // An id of 0 sends no extra, which tests the receiver's handling of a missing id.
        if (id != 0) intent.putExtra("schedule_id", id);
        // As AlarmManager hands the alarm's broadcast to the manifest receiver (Robolectric only
        // routes broadcasts to receivers with an intent filter).
        new mAlarmSchedulerReceiver().onReceive(ctx, intent);
        ui.settle(100);   // posts to the main thread run once a frame has laid the screen out
    }

    /** A chosen-days schedule of the active device at the current minute: every day on, today as given. */
    private int insert(Date start, Date end, int msgId, int paramId, boolean todayOn) {
        Scheduler s = new Scheduler();
        s.deviceId = app.prefs.ActiveDeviceStore.getActiveDeviceId();
        s.startDate = start;
        s.endDate = end;
        // The time comes from the start date's hour and minute, so a start of now makes the
        // schedule due at the current minute.
        s.time = new Time(start.getHours(), start.getMinutes(), 0);
        // Type 2 is the chosen-days type, so the weekday flags decide.
        s.type = 2;
        s.sat = s.sun = s.mon = s.tue = s.wen = s.thu = s.fri = true;
        // Every day is on except today, which takes todayOn; default covers Friday.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SATURDAY: s.sat = todayOn; break;
            case Calendar.SUNDAY: s.sun = todayOn; break;
            case Calendar.MONDAY: s.mon = todayOn; break;
            case Calendar.TUESDAY: s.tue = todayOn; break;
            case Calendar.WEDNESDAY: s.wen = todayOn; break;
            case Calendar.THURSDAY: s.thu = todayOn; break;
            default: s.fri = todayOn; break;
        }
        s.msgId = msgId;
        s.paramId = paramId;
        // Returns the new row's id, which doWork and alarm pass on as schedule_id.
        return Scheduler.insert(ctx, s);
    }

    private static Date daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        // Keeps the current hour and minute but drops seconds and milliseconds before shifting by
        // whole days.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTime();
    }

    private static String lastSms() {
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // Destination and text joined by a space, or null if nothing was sent since setUp cleared
        // the shadow.
        return sms == null ? null : sms.getDestinationAddress() + " " + sms.getText();
    }
}
