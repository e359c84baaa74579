/*
 * Lists the devices returned by Device.loadAll in a RecyclerView and offers a button to add one.
 * Init copies them into the list handed to DeviceAdapter, sets a vertical linear layout, shows the
 * empty-list message when the database holds no devices, and makes the floating button open
 * NewDeviceFragment in the host activity.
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
import com.pelsalin.anik.adapter.DeviceAdapter;
import app.db2.Device;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends Fragment {

    View mView;

    private DeviceAdapter mAdapter;
    /**
     * Cleared and refilled in Init, so rebuilding the view does not duplicate entries.
     */
    private List<Device> device_list = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView noDeviceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_device_list, container, false);
        Init();

        return mView;
    }


    private void Init()
    {
        device_list.clear();
        device_list.addAll(Device.loadAll(getContext()));

        recyclerView = mView.findViewById(R.id.recycler_view);
        noDeviceView = mView.findViewById(R.id.empty_device_view);


        mAdapter = new DeviceAdapter(getActivity(), device_list);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(mAdapter);

        // Must run after noDeviceView is found, since it sets that view's visibility.
        toggleEmptyDevice();


        FloatingActionButton fab = mView.findViewById(R.id.fabAddDevice);
        // The cast requires the host to be BlankActivity; any other host throws ClassCastException
        // on tap.
        fab.setOnClickListener(view -> {
           ((BlankActivity)getActivity()).showFragmentWithTitle(new NewDeviceFragment(),getString(R.string.AddDevice));
        });

    }

    private void toggleEmptyDevice() {
        // Counts devices with a separate query rather than using the loaded list's size.
        if (Device.count(getContext()) > 0) {
            noDeviceView.setVisibility(View.GONE);
        } else {
            noDeviceView.setVisibility(View.VISIBLE);
        }
    }

}
