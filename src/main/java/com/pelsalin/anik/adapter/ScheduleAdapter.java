/*
 * Shows scheduled actions as rows of action name, type text and HH:mm time, each with edit and
 * delete. Edit asks the hosting BlankActivity to show a ScheduleFragment for the schedule id.
 * Delete confirms, removes the schedule through Scheduler.delete and then asks the static fragment
 * to Refresh, rather than editing this adapter's list. That static field has to be assigned by the
 * list screen for a deleted row to disappear.
 */
package com.pelsalin.anik.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import app.db2.Scheduler;
import com.pelsalin.anik.fragment.ScheduleFragment;
import com.pelsalin.anik.fragment.ScheduleListFragment;

import java.text.SimpleDateFormat;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.MyViewHolder> {
    private List<Scheduler> schedulerList;
    private Context context;
    public Activity activity;
    /**
     * Static, so one value is shared by every adapter instance; while it is null, deletes still
     * reach storage but nothing on screen is refreshed.
     */
    public static ScheduleListFragment fragment;

    public ScheduleAdapter(Activity activity, List<Scheduler> schedulerList) {
        this.activity   = activity;
        this.context    = activity;
        this.schedulerList  = schedulerList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_schedule, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 24-hour pattern, so a time of 7:05 PM renders as 19:05; a new formatter is made per bind
        // and uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        Scheduler scheduler = schedulerList.get(position);
        holder.txtActionName.setText(scheduler.ActionName());

        holder.txtType.setText(scheduler.TypeStr());

        holder.txtTime.setText(sdf.format(scheduler.getTime()));

        holder.imgEdit.setOnClickListener(view -> {
            Fragment fragment = new ScheduleFragment(scheduler.getId());
            ((BlankActivity) activity).showFragment(fragment);
        });


        holder.imgDelete.setOnClickListener(view -> {
            String msg = context.getString(R.string.AreYouDeleteSchedule);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("");
            alertDialog.setMessage(msg);
            alertDialog.setCancelable(false);

            alertDialog.setPositiveButton(context.getString(R.string.btnOK),
                    (dialog, which) -> {
                        // The whole Scheduler object is passed, not just the id as DeviceAdapter
                        // does; schedulerList itself is left untouched, so any change on screen
                        // comes from Refresh.
                        Scheduler.delete(context, scheduler);

                        // Update Schedule List
                        if(fragment != null)
                            fragment.Refresh();
                    });
            alertDialog.setNegativeButton(context.getString(R.string.Cancel),
                    (dialog, i) -> dialog.cancel());
            alertDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return schedulerList.size();
    }

    /**
     * Caches the row's views, looked up once at inflation.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtActionName, txtType, txtTime;
        public ImageView imgEdit, imgDelete;
        LinearLayout box;

        public MyViewHolder(View view) {
            super(view);
            txtActionName   = view.findViewById(R.id.txtActionName);
            txtType         = view.findViewById(R.id.txtType);
            txtTime         = view.findViewById(R.id.txtTime);
            imgEdit = view.findViewById(R.id.imgEdit);
            imgDelete = view.findViewById(R.id.imgDelete);
            box = view.findViewById(R.id.box);
        }
    }
}
