/*
 * Bottom sheet listing the devices from Device.loadAll through FavDeviceAdapter, with a divider
 * between rows and two links below. Each link opens a new BlankActivity after placing the fragment
 * to show and its toolbar title in BlankActivity's static fields, then closes the sheet. An
 * empty-list message is made visible only when loading found no devices.
 */
package com.pelsalin.anik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.adapter.FavDeviceAdapter;
import app.db2.Device;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class FavDeviceFragment extends BottomSheetDialogFragment {

    View mView;

    private FavDeviceAdapter mAdapter;
    /**
     * Filled in Init and passed to the adapter; rows come from this list.
     */
    private List<Device> device_list = new ArrayList<>();
    private RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_fav_device, container, false);
        Init();

        return mView;
    }


    private void Init()
    {
        // Cleared first so rebuilding the view reloads the devices rather than appending them.
        device_list.clear();
        device_list.addAll(Device.loadAll(getContext()));

        recyclerView = mView.findViewById(R.id.recycler_view);


        mAdapter = new FavDeviceAdapter(getActivity(), device_list);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);

        // The line_divider drawable replaces the decoration's default divider.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(mAdapter);


        mView.findViewById(R.id.txtDevicelist).setOnClickListener(this::DeviceList);
        mView.findViewById(R.id.txtAddDevice).setOnClickListener(this::AddDevice);

        // Only ever made visible here; with devices present the empty view keeps the visibility it
        // has in the layout.
        if (device_list.size()==0)
        {
            mView.findViewById(R.id.empty_device_view).setVisibility(View.VISIBLE);
        }

    }


    /**
     * The static fields are assigned before startActivity, so they already hold this fragment and
     * title when the new activity is launched; dismiss then closes this sheet.
     */
    void DeviceList(View view)
    {
        Intent intent = new Intent(getContext(), BlankActivity.class);
        BlankActivity.pendingFragment = new DeviceListFragment();
        BlankActivity.toolbarTitle = getString(R.string.DeviceList);
        startActivity(intent);
        dismiss();
    }

    /**
     * Same steps as DeviceList, with NewDeviceFragment and the AddDevice title.
     */
    void AddDevice(View view)
    {
        Intent intent = new Intent(getContext(), BlankActivity.class);
        BlankActivity.pendingFragment = new NewDeviceFragment();
        BlankActivity.toolbarTitle = getString(R.string.AddDevice);
        startActivity(intent);
        dismiss();
    }

}
