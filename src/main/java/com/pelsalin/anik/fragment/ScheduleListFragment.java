/*
 * Lists all stored schedule entries in a RecyclerView and opens ScheduleFragment to add a new one.
 * Init reloads the list from storage, builds a new adapter, registers this fragment on the
 * adapter's static field and sets the empty-view visibility. Refresh repeats all of Init.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.adapter.ScheduleAdapter;
import app.db2.Device;
import app.db2.Scheduler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListFragment extends Fragment {
    View mView ;
    private TextView noDeviceView;
    private RecyclerView recyclerView;

    /**
     * The same list object is cleared and refilled on each Init, so the adapter keeps its
     * reference to it.
     */
    private List<Scheduler> scheduleList = new ArrayList<>();
    private ScheduleAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         mView = inflater.inflate(R.layout.fragment_schedule_list, container, false);
        Init();
        return mView;
    }
    private void Init() {
        // Clearing first keeps Refresh from adding entries twice.
        scheduleList.clear();
        scheduleList.addAll(Scheduler.list(getContext()));
        recyclerView = mView.findViewById(R.id.recycler_view);
        noDeviceView = mView.findViewById(R.id.empty_device_view);
        mAdapter = new ScheduleAdapter(getActivity(), scheduleList);
        // A static field holds only one fragment, so the last fragment that ran Init is the one
        // registered.
        ScheduleAdapter.fragment =this;

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // The empty view depends on the device count, not on the schedule list, so it can stay
        // hidden while the list is empty.
        toggleEmptyDevice();

        FloatingActionButton fab = mView.findViewById(R.id.fabAddDevice);
        fab.setOnClickListener(v -> {
            // The no-argument constructor leaves schedule_id at 0, so the editor creates a new
            // entry.
            ScheduleFragment fragment = new ScheduleFragment();
            ((BlankActivity)getActivity()).showFragmentWithTitle(fragment,getString(R.string.Schedule));
        });
    }

    private void toggleEmptyDevice() {
        if (Device.count(getContext())>0) {
            noDeviceView.setVisibility(View.GONE);
        } else {
            noDeviceView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rebuilds the adapter and rereads storage rather than updating rows in place.
     */
    public void Refresh() {
        Init();
    }
}
