/*
 * Shows the stored device list in a bottom sheet. When the view is built, every device from
 * Device.loadAll is copied into the devices field, a DeviceListAdapter is built over that list and
 * attached to a vertical RecyclerView with a line divider, and the two menu entries get
 * MenuActionListener with codes 0 and 1. When nothing was loaded, an empty-state view is shown
 * instead.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelsalin.anik.R;

import app.db2.Device;
import app.ui.devices.DeviceListAdapter;

import java.util.ArrayList;

public class FavoriteDevicesFragment extends BottomSheetDialogFragment {
    public View rootView;
    public DeviceListAdapter adapter;

    public RecyclerView recyclerView;
    public final ArrayList<Device> devices = new ArrayList<>();

    public FavoriteDevicesFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_fav_device, container, false);

        // onCreateView can run again on the same fragment when its view is recreated, so the list
        // is cleared first; without this every device would appear twice.
        devices.clear();
        ArrayList<Device> ds = Device.loadAll(requireContext());
        devices.addAll(ds);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new DeviceListAdapter(getActivity(), devices, 1);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = getResources().getDrawable(R.drawable.line_divider);
        // A missing divider drawable stops view creation with IllegalArgumentException instead of
        // leaving the list without separators.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        rootView.findViewById(R.id.txtDevicelist).setOnClickListener(new MenuActionListener(this, 0));
        rootView.findViewById(R.id.txtAddDevice).setOnClickListener(new MenuActionListener(this, 1));

        // This method only ever makes the empty view visible; it never hides it again.
        if (devices.size() == 0)
            rootView.findViewById(R.id.empty_device_view).setVisibility(View.VISIBLE);

        return rootView;
    }
}
