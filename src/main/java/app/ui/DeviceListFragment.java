/*
 * Lists the stored devices in a RecyclerView, shows a placeholder when there are none, and binds
 * the add button to ActionClickListener with code 5.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.test.ActionClickListener;
import app.db2.Device;
import app.ui.devices.DeviceListAdapter;

public class DeviceListFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public final ArrayList devices = new ArrayList<>();
    public View rootView;
    public DeviceListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_device_list, container, false);
        // devices is a field that outlives the view, so it is cleared before reloading; otherwise
        // each view recreation would append the devices again.
        devices.clear();
        devices.addAll(Device.loadAll(requireContext()));
        recyclerView =  rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_device_view);
        adapter = new DeviceListAdapter(getActivity(), devices, 0);
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Visibility follows Device.count, a separate query, not the size of the loaded list: a
        // count of 0 shows the placeholder, and any higher count hides it.
        emptyView.setVisibility((Device.count(requireContext()) > 0) ? View.GONE : View.VISIBLE);
        FloatingActionButton fab = rootView.findViewById(R.id.fabAddDevice);
        fab.setOnClickListener(new ActionClickListener(5, this));
        return rootView;
    }
}
