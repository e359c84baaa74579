/*
 * Feeds a RecyclerView with one row per device from the list given to the constructor, showing
 * each name and a kind icon. Each row offers edit, which asks the hosting BlankActivity to show a
 * NewDeviceFragment for that device's id. It also offers delete, which after a confirm dialog
 * removes the device from storage and from the same list, then redraws. The host activity is both
 * the dialog context and the fragment host, so it has to be a BlankActivity or the edit tap fails
 * on the cast.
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
import app.db2.Device;
import com.pelsalin.anik.fragment.NewDeviceFragment;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.MyViewHolder> {
    private List<Device> device_list;
    private Context context;
    public Activity activity;

    /**
     * The list is kept by reference, not copied, so removals made here are seen by whoever passed
     * it in; the activity also serves as the Context for strings and dialogs.
     */
    public DeviceAdapter(Activity activity, List<Device> device_list) {
        this.activity   = activity;
        this.context    = activity;
        this.device_list  = device_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_device, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Device device = device_list.get(position);

        holder.txtName.setText(device.getName());

        // Icon keys outside the five known ones, for example "garage", keep the not_select_icon
        // placeholder.
        int icon = R.drawable.not_select_icon;
        switch (device.getIcon()){
            case "home": icon = R.drawable.home_icon; break;
            case "store": icon = R.drawable.store_icon; break;
            case "factory": icon = R.drawable.factory_icon; break;
            case "villa": icon = R.drawable.villa_icon; break;
            case "office": icon = R.drawable.office_icon; break;
        }
        holder.imgIcon.setImageResource(icon);

        holder.imgEdit.setOnClickListener(view -> {
            // The lambda captures the device bound at this position, and each rebind sets a fresh
            // listener, so a recycled holder always edits the device it currently shows.
            Fragment fragment = new NewDeviceFragment(device.getId());
            ((BlankActivity) activity).showFragment(fragment);
        });


        holder.imgDelete.setOnClickListener(view -> {

            String msg = context.getString(R.string.AreYouDeleteDevice);

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("");
            alertDialog.setMessage(msg);
            alertDialog.setCancelable(false);

            alertDialog.setPositiveButton(context.getString(R.string.btnOK),
                            (dialog, which) -> {
                                // Storage is cleared first, then the same object is removed from
                                // the list by equality, and notifyDataSetChanged redraws every row
                                // since the removed position is not tracked.
                                Device.delete(context, device.getId());
                                device_list.remove(device);
                                notifyDataSetChanged();
                            });
            alertDialog.setNegativeButton(context.getString(R.string.Cancel),
                    (dialog, i) -> dialog.cancel());
            alertDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return device_list.size();
    }

    /**
     * Looks up the row's views once at creation so binding only sets text, images and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public ImageView imgIcon, imgEdit, imgDelete;
        LinearLayout box;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtDeviceName);
            imgIcon = view.findViewById(R.id.imgDeviceIcon);
            imgEdit = view.findViewById(R.id.imgEdit);
            imgDelete = view.findViewById(R.id.imgDelete);
            box = view.findViewById(R.id.box);
        }
    }
}
