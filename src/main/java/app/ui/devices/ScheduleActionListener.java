package app.ui.devices;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.db2.Scheduler;

import app.ui.ScheduleEditFragment;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;

/**
 * A single listener class for both buttons of a schedule row; kind 0 asks before deleting, any
 * other kind opens the schedule editor.
 */
public final class ScheduleActionListener implements View.OnClickListener {
        public final int kind;
        public final DeviceListAdapter adapter;
        public final Scheduler schedule;

        public ScheduleActionListener(DeviceListAdapter deviceListAdapter, Scheduler schedule, int kind) {
            this.kind = kind;
            this.adapter = deviceListAdapter;
            this.schedule = schedule;
        }

        @Override
        public final void onClick(View view) {
            switch (this.kind) {
                // Deletion happens only if the positive button runs ConfirmActionListener with kind 1.
                case 0:
                    Context context = this.adapter.context;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("");
                    builder.setMessage(context.getString(R.string.AreYouDeleteSchedule));
                    builder.setCancelable(false);
                    builder.setPositiveButton(context.getString(R.string.btnOK), new ConfirmActionListener(this.adapter, this.schedule, 1));
                    builder.setNegativeButton(context.getString(R.string.Cancel), new DialogCancelListener(1));
                    builder.show();
                    return;

                // Opens the editor for this schedule's id inside the host activity.
                default:
                    ScheduleEditFragment fragment = new ScheduleEditFragment();
                    Bundle args = new Bundle();
                    args.putInt("schedule_id", this.schedule.id);
                    fragment.setArguments(args);
                    ((BlankActivity) this.adapter.hostActivity).showFragment(fragment);
                    return;
            }
        }
    }
