/*
 * Lists every stored schedule in a RecyclerView. onCreateView inflates the layout and calls
 * loadSchedules, which reads all rows of the mScheduler table into the shared schedules list,
 * builds a DeviceListAdapter in mode 2 over it and wires the add button. Each load also points
 * DeviceListAdapter.refresher at this fragment.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db2.Device;
import app.db2.DeviceDbHelper;
import app.db2.Scheduler;
import app.test.ActionClickListener;
import app.ui.devices.DeviceListAdapter;

import com.pelsalin.anik.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ScheduleListFragment extends Fragment {
  public static final int NO_ID = 0;
  /**
   * Raw list handed to the adapter; loadSchedules clears and refills it, so it matches the table
   * as of the last load.
   */
  public final ArrayList schedules = new ArrayList();
  public DeviceListAdapter scheduleAdapter;

  public View rootView;
  public RecyclerView recyclerView;
  public TextView emptyView;

  /**
   * Needs rootView set, since it looks up the list, the empty view and the add button inside it.
   * Each call opens a fresh database connection and builds a new adapter.
   */
  public final void loadSchedules() {
    schedules.clear();

    ArrayList<Scheduler> schedulers = new ArrayList<>();

    SQLiteDatabase db = new DeviceDbHelper(requireContext()).getWritableDatabase();

    Cursor cursor =
        db.query(
            "mScheduler",
            new String[] {"*"},
            null,
            null,
            null,
            null,
            null);

    // An empty table makes moveToFirst false, so no Scheduler is read and the list stays empty.
    if (cursor.moveToFirst()) {
      do {
        schedulers.add(Scheduler.fromCursor(cursor));
      } while (cursor.moveToNext());
    }

    // All rows are copied into schedulers before the cursor and the database are closed.
    cursor.close();
    db.close();

    schedules.addAll(schedulers);

    recyclerView = rootView.findViewById(R.id.recycler_view);
    emptyView = rootView.findViewById(R.id.empty_device_view);
    FragmentActivity activity = getActivity();
    scheduleAdapter = new DeviceListAdapter(activity, schedules, 2);
    DeviceListAdapter.refresher = this;

    requireContext();
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(scheduleAdapter);
    // The empty view is hidden when Device.count reports at least one device and is shown
    // otherwise.
    if (Device.count(requireContext()) > 0) {
      emptyView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.VISIBLE);
    }

    FloatingActionButton fabAddDevice = rootView.findViewById(R.id.fabAddDevice);
    fabAddDevice.setOnClickListener(new ActionClickListener(9, this));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = layoutInflater.inflate(R.layout.fragment_schedule_list, container, false);
    loadSchedules();
    return rootView;
  }
}
